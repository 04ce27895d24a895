/*
 * Base dialog fragment that binds its hosting activity as a SwitchFrgListener, forwards fragment
 * switch requests to it, launches activities with a fragment tag and bundle extras, and drives
 * ProgressBarDialog. The two onAttach overloads have opposite platform checks, so only one of them
 * calls onCurrentAttach, and onDetach clears the listener again. The flags stored by
 * setCanceledOnTouchOutside and setIsOnKeyListener are read only in onActivityCreated, so they
 * must be set before the dialog is shown. Show and dismiss are guarded by isShowing, so repeated
 * calls do nothing.
 */
package com.example.administrator.shawbeframe.frg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.administrator.shawbeframe.dialog.ProgressBarDialog;
import com.example.administrator.shawbeframe.helper.KeyHelper;
import com.example.administrator.shawbeframe.listener.SwitchFrgListener;
import com.example.administrator.shawbeframe.manager.AppManager;

public class ModuleDialogFragment extends DialogFragment implements DialogInterface.OnKeyListener{

    /**
     * Copied to the dialog in onActivityCreated; the default false keeps taps outside the dialog
     * from cancelling it.
     */
    private boolean isCanceledOnTouchOutside=false;
    /**
     * Only when true does onActivityCreated register this fragment as key listener, letting onKey
     * and isOnKey decide back presses.
     */
    private boolean isOnKeyListener=false;
    private SwitchFrgListener switchListener;      //切换fragment监听事件

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the back key is decided here; returning true consumes the event so the dialog is
        // not cancelled, and false for other keys keeps the dialog's default key handling.
        if(keyCode== KeyEvent.KEYCODE_BACK){
            return isOnKey();
        }else{
            return false;
        }
    }

    /**
     * Default true, so with the key listener enabled back never closes the dialog; a subclass
     * returns false to let back cancel it.
     */
    public boolean isOnKey(){
        return true;
    }

    /**
     * Applies the stored flags to the dialog that exists by now; changing them later does not
     * reach the current dialog.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Dialog dialog=getDialog();
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        if(isOnKeyListener){
            dialog.setOnKeyListener(this);
        }
    }

    /**
     * fragment与activity产生关联 是fragment和activity产生关联的开始，
     * 只有当fragment与activity产生关联时才能获得activity中的数据资源，
     * 因此如果fragment中需要和activity共用数据资源，应在该函数内为数据资源赋值
     *
     * @param activity
     */
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // On API 23 and above this overload binds the listener and the Activity overload skips it.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            onCurrentAttach(activity);
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API 23 only this overload binds the listener.
        if(Build.VERSION.SDK_INT< Build.VERSION_CODES.M){
            onCurrentAttach(activity);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Dropping the reference releases the host activity; the switch helpers check for null and
        // then ignore requests.
        if(switchListener!=null){
            switchListener=null;
        }
    }

    protected void onCurrentAttach(Context activity){

        // A host that does not implement SwitchFrgListener makes attach fail with a
        // RuntimeException.
        if (activity instanceof SwitchFrgListener) {
            switchListener = (SwitchFrgListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement SwitchFrgListener");
        }
    }

    /**
     *  判断对话框是否显示
     */
    public boolean isShowing(){

        // No dialog yet, or one already destroyed, counts as not showing.
        return getDialog()!=null&&getDialog().isShowing();
    }

    /**
     * 显示对话框
     * @param manager
     * @param tag
     * @param useShow   是否使用show形式显示
     */
    public void show(FragmentManager manager, String tag, boolean useShow) {
        // Returning early when already showing keeps the same instance from being added twice.
        if(manager==null||isShowing()){
            return;
        }

        // useShow true goes through DialogFragment.show; otherwise a manual transaction is
        // committed with commitAllowingStateLoss, which still runs after the activity saved its
        // state.
        if(useShow) {
            show(manager, tag);
        }else{
            FragmentTransaction ft = manager.beginTransaction();
            // An already added instance is only shown, because adding the same fragment again
            // throws IllegalStateException.
            if (!isAdded()) {
                ft.add(this, tag);
            } else {
                ft.show(this);
            }
            ft.commitAllowingStateLoss();
        }

    }

    public void dismiss(boolean bl){
        // true takes the normal dismiss, false the state-loss variant; both are guarded by
        // isShowing.
        if(bl){
            dismiss();
        }else{
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void dismiss() {
        // Makes dismiss a no-op when the dialog is not showing.
        if(isShowing()) {
            super.dismiss();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        if(isShowing()) {
            super.dismissAllowingStateLoss();
        }
    }

    /**
     * 对话框是否在屏幕中其他位置点击消失
     */
    public void setCanceledOnTouchOutside(boolean bl){
        isCanceledOnTouchOutside=bl;
    }

    public void setIsOnKeyListener(boolean bl){
        isOnKeyListener=bl;
    }

    /**
     * 收起软键盘
     */
    public void hideKeyboard(){

        if(getDialog()!=null){
            View view = getDialog().getWindow().peekDecorView();
            // peekDecorView gives null if the window has no decor yet, and the token is needed to
            // name the window whose input is hidden.
            if(view != null && view.getWindowToken() != null){
                InputMethodManager public_mgr = (InputMethodManager)getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                public_mgr.hideSoftInputFromWindow(view.getWindowToken(),0);
            }
        }
    }

    /**
     * 切换Fragment
     *
     * @param flag
     * @param bundle
     */
    public void onSwitchFragment(String flag, Bundle bundle, boolean addFlag) {
        // Defaults isAnim to true and isRemoveTop to false.
        onSwitchFragment(flag, bundle, addFlag, true, false);
    }

    public void onSwitchFragment(String flag, Bundle bundle, boolean addFlag,
                                 boolean isAnim) {
        onSwitchFragment(flag, bundle, addFlag, isAnim, false);
    }

    public void onSwitchFragment(String flag, Bundle bundle, boolean addFlag,
                                 boolean isAnim, boolean isRemoveTop) {
        // Before attach or after onDetach the request is dropped silently.
        if (switchListener != null) {
            switchListener.onSwitchFragment(flag, bundle, addFlag, isAnim,
                    isRemoveTop);
        }
    }

    public <T> void onSwitchActivityToOtherFragment(Class<T> cls,
                                                    final String fragmentTag, final Bundle bundle)
    {

        onSwitchActivityToOtherFragment(cls, fragmentTag, bundle, false);
    }

    public <T> void onSwitchActivityToOtherFragment(Class<T> cls,
                                                    final String fragmentTag, final Bundle bundle, boolean bl) {

        // The target activity reads the tag under KeyHelper.getKey(1) and the bundle under
        // KeyHelper.getKey(0); with bl true the current host is finished through AppManager after
        // the start.
        Intent intent = new Intent();
        intent.setClass(getContext(), cls);
        intent.putExtra(KeyHelper.getKey(1),
                fragmentTag);
        intent.putExtra(KeyHelper.getKey(0), bundle);
        startActivity(intent);

        if (bl) {
            AppManager.getAppManager().finishActivity(getActivity());
        }
    }

    public <T> void onSwitchActivity(Class<T> cls, final Bundle bundle,
                                     boolean bl) {
        Intent intent = new Intent();
        intent.setClass(getContext(), cls);
        intent.putExtra(KeyHelper.getKey(0), bundle);
        startActivity(intent);
        if (bl) {
            AppManager.getAppManager().finishActivity(getActivity());
        }
    }

    public <T> void onSwitchActivity(Class<T> cls, final Bundle bundle) {
        onSwitchActivity(cls, bundle, false);
    }

    public <T> void onSwitchActivityForResult(Class<T> cls,
                                              final int requestCode, final Bundle bundle) {

        // The result comes back to this fragment's onActivityResult with the same requestCode;
        // without a context nothing is launched.
        if (getContext() != null) {
            Intent intent = new Intent();
            intent.setClass(getContext(), cls);
            intent.putExtra(KeyHelper.getKey(0), bundle);
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 跳转Activity并在Activity中加载指定Fragment,有返回值
     *
     * @param cls         Activity
     * @param requestCode
     * @param fragmentTag Fragment标示
     * @param bundle
     *
     * @param <T>
     */
    public <T> void onSwitchActivityToOtherFragmentForResult(Class<T> cls,
                                                             final int requestCode, final String fragmentTag, final Bundle bundle)
    {

        if (getContext() != null) {
            Intent intent = new Intent();
            intent.setClass(getContext(), cls);
            intent.putExtra(KeyHelper.getKey(1),
                    fragmentTag);
            intent.putExtra(KeyHelper.getKey(0), bundle);
            startActivityForResult(intent, requestCode);
        }
    }


    public void showProgressBar(String message, boolean isCanceledOnTouchOutside) {
        // The class name is the tag, so each fragment class addresses its own progress dialog, and
        // isResumed tells ProgressBarDialog whether the fragment is resumed.
        ProgressBarDialog.showProgressBar(getContext(), getFragmentManager(), getClass().getName(), isResumed(), message, isCanceledOnTouchOutside);
    }

    /**
     * 显示加载进度条
     */
    public void showProgressBar() {
        // No message, and taps outside do not cancel.
        showProgressBar(null, false);
    }

    public void showProgressBar(String message) {
        showProgressBar(message, false);
    }

    /**
     * 关闭对话框
     */
    public void dismissProgressBar() {
        // Uses the same class-name tag as showProgressBar so it finds the dialog that method
        // showed.
        ProgressBarDialog.dismissProgressBar(getFragmentManager(), getClass().getName(), isResumed());
    }

}
