/*
 * Base activity for the app: it is listed in AppManager from onCreate to onDestroy, turns network
 * callbacks into responseSuccess and responseFail by request code, and splits onResume into
 * onFirstLoad and onNoFirstLoad. Navigation puts a Bundle into the Intent under KEY_BUNDLE, which
 * getArguments reads back in the started activity, plus a fragment class name under
 * KEY_FRAGMENT_NAME when asked. Fragment switching adds pages to one container, finds the topmost
 * visible one and lets it intercept back presses. isResume, set in onResume and cleared in
 * onPause, is passed to the progress dialog calls.
 */
package com.lorrovex.jianhuanxi.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.example.administrator.shawbeframe.dialog.ProgressBarDialog;
import com.example.administrator.shawbeframe.helper.KeyHelper;
import com.example.administrator.shawbeframe.listener.FrgFallBackListener;
import com.example.administrator.shawbeframe.listener.SwitchFrgListener;
import com.example.administrator.shawbeframe.manager.AppManager;
import com.example.administrator.shawbeframe.util.WindowManagerUtil;
import com.example.administrator.shawbevolley.listener.ResponseListener;
import com.lorrovex.jianhuanxi.R;

import org.json.JSONObject;

import java.util.List;

/**
 * @Description 应用 Activity 基类：登记到 AppManager，网络回调转为 responseSuccess / responseFail，
 * 首次显示回调 onFirstLoad、之后每次回到前台回调 onNoFirstLoad，页面跳转、加载框，
 * 以及承载 Fragment 的切换与回退（SwitchFrgListener）
 */
public class BaseActivity extends AppCompatActivity implements ResponseListener, ResponseHelper.Receiver, SwitchFrgListener {

    /**
     * 是否已经加载过
     */
    private boolean isLoaded = false;
    /**
     * 是否处于前台
     */
    private boolean isResume = false;

    /**
     * Added here and removed in onDestroy, so AppManager lists the activity between those two
     * callbacks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        // isLoaded lives in the instance, so a recreated activity (e.g. after rotation) runs
        // onFirstLoad again; within one instance the first resume calls onFirstLoad and every
        // later one calls onNoFirstLoad.
        if (!isLoaded) {
            isLoaded = true;
            onFirstLoad();
        } else {
            onNoFirstLoad();
        }
    }

    @Override
    protected void onPause() {
        isResume = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 是否处于前台（可安全提交 Fragment 事务）
     */
    public boolean isResume() {
        return isResume;
    }

    /**
     * 第一次显示时加载
     */
    public void onFirstLoad() {

    }

    /**
     * 非第一次显示时加载（从其他界面返回）
     */
    public void onNoFirstLoad() {

    }

    /**
     * 跳转时传入的数据
     */
    public Bundle getArguments() {
        Intent intent = getIntent();
        // Reads the bundle stored by onSwitchActivity and the related methods; null when the
        // activity was started without one.
        return intent != null ? intent.getBundleExtra(KeyHelper.getKey(KeyHelper.KEY_BUNDLE)) : null;
    }

    //region [ 网络回调 ]
    @Override
    public void responseSuccessJson(Object resultTag, JSONObject jsonObject) {
        // JSON results are turned into a string so both response forms follow one path; a null
        // object becomes a null string.
        responseSuccessString(resultTag, jsonObject != null ? jsonObject.toString() : null);
    }

    @Override
    public void responseSuccessString(Object resultTag, String response) {
        // Responses arriving while the activity is finishing are dropped, so subclasses do not
        // update a closing screen.
        if (isFinishing()) return;
        // This activity is passed as the Receiver whose responseSuccess and responseFail receive
        // the outcome.
        ResponseHelper.dispatchString(this, resultTag, response, this);
    }

    @Override
    public void responseError(Object resultTag, VolleyError volleyError) {
        if (isFinishing()) return;
        ResponseHelper.dispatchError(this, resultTag, volleyError, this);
    }

    /**
     * 请求成功（code 为 0）
     *
     * @param requestCode 请求码
     * @param json        响应的 json 字符串
     */
    @Override
    public void responseSuccess(int requestCode, String json) {

    }

    /**
     * 请求失败
     *
     * @param requestCode 请求码
     * @param result      服务端返回的提示信息或网络错误提示
     */
    @Override
    public void responseFail(int requestCode, String result) {

    }
    //endregion

    //region [ 页面跳转 ]
    public <T> void onSwitchActivity(Class<T> cls, final Bundle bundle) {
        onSwitchActivity(cls, bundle, false);
    }

    /**
     * 跳转Activity
     *
     * @param bl 是否关闭当前Activity
     */
    public <T> void onSwitchActivity(Class<T> cls, final Bundle bundle, boolean bl) {
        // The bundle is attached under KEY_BUNDLE even when null; with bl true the current
        // activity is finished through AppManager after the new one is started.
        Intent intent = new Intent();
        intent.setClass(this, cls);
        intent.putExtra(KeyHelper.getKey(KeyHelper.KEY_BUNDLE), bundle);
        startActivity(intent);
        if (bl) {
            AppManager.getAppManager().finishActivity(this);
        }
    }

    /**
     * 跳转Activity并返回值
     */
    public <T> void onSwitchActivityForResult(Class<T> cls, final int requestCode, final Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        intent.putExtra(KeyHelper.getKey(KeyHelper.KEY_BUNDLE), bundle);
        // The result comes back to onActivityResult with the given requestCode.
        startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转Activity并在Activity中加载指定Fragment
     *
     * @param cls         Activity
     * @param fragmentTag Fragment类名
     * @param bundle      传输数据
     */
    public <T> void onSwitchActivityToOtherFragment(Class<T> cls, final String fragmentTag, final Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        // Adds the fragment class name under its own key, next to the bundle under the key
        // getArguments reads.
        intent.putExtra(KeyHelper.getKey(KeyHelper.KEY_FRAGMENT_NAME), fragmentTag);
        intent.putExtra(KeyHelper.getKey(KeyHelper.KEY_BUNDLE), bundle);
        startActivity(intent);
    }
    //endregion

    //region [ 加载框 ]
    public void showProgressBar() {
        showProgressBar(null);
    }

    public void showProgressBar(String message) {
        // The class name serves as the dialog tag, so show and dismiss from the same activity
        // address the same dialog; the current isResume flag is passed along.
        ProgressBarDialog.showProgressBar(this, getSupportFragmentManager(), getClass().getName(), isResume(), message, false);
    }

    public void dismissProgressBar() {
        ProgressBarDialog.dismissProgressBar(getSupportFragmentManager(), getClass().getName(), isResume());
    }
    //endregion

    //region [ Fragment 切换 ]

    /**
     * 承载 Fragment 的容器：布局中的 fl_content，没有时为内容根布局
     */
    protected int getFragmentContainerId() {
        // Falls back to the window content root when the layout has no fl_content.
        return findViewById(R.id.fl_content) != null ? R.id.fl_content : android.R.id.content;
    }

    /**
     * 当前显示的 Fragment（有界面且未隐藏，不含对话框）
     */
    protected Fragment getCurrentFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Walks from the end of the manager's list, so the most recently added fragment that has a
        // view, is shown and is not a dialog is returned; null when none qualifies.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.isAdded() && !fragment.isHidden() && fragment.getView() != null
                    && !(fragment instanceof DialogFragment)) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * 在容器中显示指定的 Fragment
     *
     * @param frgName Fragment类名
     * @param data    Fragment参数
     */
    protected void showFragment(String frgName, Bundle data) {
        FragmentManager manager = getSupportFragmentManager();
        // Added with its class name as tag, kept off the back stack and committed at once, so it
        // exists when this method returns, even after state has been saved.
        Fragment fragment = manager.getFragmentFactory().instantiate(getClassLoader(), frgName);
        fragment.setArguments(data);
        manager.beginTransaction()
                .add(getFragmentContainerId(), fragment, frgName)
                .commitNowAllowingStateLoss();
    }

    @Override
    public void onSwitchFragment(String frgName, Bundle data, boolean isAddToBackStack, boolean hideCurrent) {
        onSwitchFragment(frgName, data, isAddToBackStack, hideCurrent, false);
    }

    @Override
    public void onSwitchFragment(String frgName, Bundle data, boolean isAddToBackStack, boolean hideCurrent, boolean isRemoveCurrent) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment current = getCurrentFragment();
        Fragment fragment = manager.getFragmentFactory().instantiate(getClassLoader(), frgName);
        fragment.setArguments(data);
        FragmentTransaction transaction = manager.beginTransaction();
        // Removing takes precedence over hiding, so with both flags true the current fragment is
        // removed; with both false it stays visible under the new one.
        if (current != null) {
            if (isRemoveCurrent) {
                transaction.remove(current);
            } else if (hideCurrent) {
                transaction.hide(current);
            }
        }
        transaction.add(getFragmentContainerId(), fragment, frgName);
        // The entry is named after the class, and fallBack pops it, which undoes this add and
        // brings back a hidden or removed previous fragment.
        if (isAddToBackStack) {
            transaction.addToBackStack(frgName);
        }
        // Runs later on the main thread and tolerates state already saved, at the cost of the
        // change being lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 回退：有回退栈时回到上一个 Fragment，否则关闭当前界面
     */
    @Override
    public void fallBack() {
        FragmentManager manager = getSupportFragmentManager();
        // Pops one fragment while any back-stack entry exists; with an empty stack the activity
        // itself is closed through AppManager.
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            AppManager.getAppManager().finishActivity(this);
        }
    }

    @Override
    public void hideCurrentKeyboard() {
        WindowManagerUtil.hideSoftKeyboard(this);
    }

    /**
     * 返回键：当前 Fragment 拦截时停留
     */
    @Override
    public void onBackPressed() {
        Fragment current = getCurrentFragment();
        // A fragment implementing FrgFallBackListener whose isFallBack returns true consumes the
        // back press; otherwise default handling runs, which pops the fragment back stack before
        // finishing.
        if (current instanceof FrgFallBackListener && ((FrgFallBackListener) current).isFallBack()) {
            return;
        }
        super.onBackPressed();
    }
    //endregion
}
