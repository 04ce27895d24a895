/*
 * Base fragment for screens whose hosting activity implements SwitchFrgListener: it binds that
 * listener on attach, forwards fragment switch and back requests to it, and offers activity launch
 * and progress bar helpers. The opposite platform checks in the two onAttach overloads let only
 * one of them call onCurrentAttach. initBroadcast registers a local receiver for one action,
 * delivers matching intents to the overridable moduleFragmentBroadcastReceiver hook, and
 * onDestroyView unregisters it. Launch helpers store the fragment tag under KeyHelper.getKey(1)
 * and the bundle under KeyHelper.getKey(0).
 */
package com.example.administrator.shawbeframe.frg;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.administrator.shawbeframe.dialog.ProgressBarDialog;
import com.example.administrator.shawbeframe.helper.KeyHelper;
import com.example.administrator.shawbeframe.listener.FrgFallBackListener;
import com.example.administrator.shawbeframe.listener.SwitchFrgListener;
import com.example.administrator.shawbeframe.manager.AppManager;

public class ModuleFragment extends Fragment implements FrgFallBackListener {

    /**
     * Set in onCurrentAttach and cleared in onDetach; while null, switch and back requests are
     * ignored.
     */
    private SwitchFrgListener switchFrgListener;
    /**
     * Together with localBroadcastManager, non-null only between initBroadcast and onDestroyView.
     */
    private ModuleFragmentBroadcastReceiver broadcastReceiver;
    private LocalBroadcastManager localBroadcastManager;

    public ModuleFragment() {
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

    /**
     * 绑定切换Fragment监听
     * @param activity
     */
    protected void onCurrentAttach(Context activity){
        // A host that does not implement SwitchFrgListener makes attach fail with a
        // RuntimeException.
        if (activity instanceof SwitchFrgListener) {
            this.switchFrgListener = (SwitchFrgListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement SwitchFrgListener");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);



    }

    /**
     * Needs a context, so call it while attached; each call makes a new receiver for the one given
     * action, and onDestroyView unregisters it.
     */
    public void initBroadcast(String action){

        localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(action);
        intentFilter.setPriority(Integer.MAX_VALUE);
        broadcastReceiver =new ModuleFragmentBroadcastReceiver();
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Empty by default; subclasses override it to handle intents whose action was passed to
     * initBroadcast.
     */
    protected void moduleFragmentBroadcastReceiver(Context context, Intent intent){

    }

    public void sendBroadcast(Intent intent){
        // LocalBroadcastManager delivers only to receivers registered in this process, such as
        // those added by initBroadcast.
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (switchFrgListener != null) {
            switchFrgListener = null;
        }

    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view goes stops delivery to a fragment without a view; nulling
        // both lets initBroadcast run again for a recreated view.
        if(broadcastReceiver!=null &&localBroadcastManager!=null){
            localBroadcastManager.unregisterReceiver(broadcastReceiver);
            localBroadcastManager=null;
            broadcastReceiver=null;
        }


        super.onDestroyView();
    }

    /**
     * 回退Fragment
     *
     * @return true拦截停留当前Fragment false销毁fragment
     */
    @Override
    public boolean isFallBack() {
        // false lets back handling remove this fragment; per the Javadoc, a subclass returns true
        // to stay on it.
        return false;
    }

    /**
     * 切换Fragment
     *
     * @param fragmentTag
     * @param bundle
     * @param isAnim
     */
    public void onSwitchFragment(String fragmentTag, Bundle bundle, boolean isAnim) {
        // Defaults isRemoveAnim to true and removeCurFrgFlag to false.
        onSwitchFragment(fragmentTag, bundle, isAnim, true, false);
    }

    public void onSwitchFragment(String fragmentTag, Bundle bundle, boolean isAnim, boolean isRemoveAnim) {
        onSwitchFragment(fragmentTag, bundle, isAnim, isRemoveAnim, false);
    }

    public void onSwitchFragment(String fragmentTag, Bundle bundle, boolean isAnim, boolean isRemoveAnim, boolean removeCurFrgFlag) {

        // Before attach or after onDetach the request is dropped silently.
        if (switchFrgListener != null) {
            switchFrgListener.onSwitchFragment(fragmentTag, bundle, isAnim, isRemoveAnim, removeCurFrgFlag);
        }
    }

    public void hideKeyboardBack(){

        if(switchFrgListener!=null){
            // The keyboard is hidden before falling back, both through the host.
            switchFrgListener.hideCurrentKeyboard();
            switchFrgListener.fallBack();
        }
    }

    /**
     * 点击回退fragment
     */
    public void onFallBack() {

        if (switchFrgListener != null) {
            switchFrgListener.fallBack();
        }
    }

    public <T> void onSwitchActivityToOtherFragment(Class<T> cls, final String fragmentTag,final Bundle bundle,boolean bl){

        // Starts the new activity first, then with bl true finishes the current host through
        // AppManager.
        onSwitchActivityToOtherFragment(cls,fragmentTag,bundle);
        if (bl) {
            AppManager.getAppManager().finishActivity(getActivity());
        }
    }


    /**
     * 跳转Activity并在Activity中加载指定Fragment
     *
     * @param cls         Activity
     * @param fragmentTag Fragment标识
     * @param bundle      传输数据
     * @param <T>
     */
    public <T> void onSwitchActivityToOtherFragment(Class<T> cls, final String fragmentTag,final Bundle bundle) {

        Intent intent = new Intent();
        intent.setClass(getContext(), cls);
        // The target activity reads the tag under KeyHelper.getKey(1) and the bundle under
        // KeyHelper.getKey(0).
        intent.putExtra(KeyHelper.getKey(1), fragmentTag);
        intent.putExtra(KeyHelper.getKey(0), bundle);
        startActivity(intent);
    }


    public <T> void onSwitchActivity(Class<T> cls, final Bundle bundle,boolean bl) {
        Intent intent = new Intent();
        intent.setClass(getContext(), cls);
        intent.putExtra(KeyHelper.getKey(0), bundle);
        startActivity(intent);
        // With bl true the current host is finished through AppManager after the start.
        if (bl) {
            AppManager.getAppManager().finishActivity(getActivity());
        }
    }

    public <T> void onSwitchActivity(Class<T> cls, final Bundle bundle) {
        onSwitchActivity(cls,bundle,false);
    }

    /**
     * 跳转Activity并返回值
     *
     * @param cls         Activity
     * @param requestCode
     * @param bundle      传输数据
     * @param <T>
     */
    public <T> void onSwitchActivityForResult(Class<T> cls, final int requestCode, final Bundle bundle) {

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
     * @param <T>
     */
    public <T> void onSwitchActivityToOtherFragmentForResult(Class<T> cls,final int requestCode, final String fragmentTag,  final Bundle bundle) {

        if (getContext() != null) {
            Intent intent = new Intent();
            intent.setClass(getContext(), cls);
            intent.putExtra(KeyHelper.getKey(1), fragmentTag);
            intent.putExtra(KeyHelper.getKey(0), bundle);
            startActivityForResult(intent, requestCode);
        }
    }



    public void showProgressBar(String  message,boolean isCanceledOnTouchOutside){
        // The class name is the tag, so each fragment class addresses its own progress dialog, and
        // isResumed tells ProgressBarDialog whether the fragment is resumed.
        ProgressBarDialog.showProgressBar(getContext(),getFragmentManager(),getClass().getName(),isResumed(),message,isCanceledOnTouchOutside);
    }

    /**
     * 显示加载进度条
     */
    public void showProgressBar(){
        // No message, and taps outside do not cancel.
        showProgressBar(null,false);
    }

    public void showProgressBar(String  message){
        showProgressBar(message,false);
    }

    /**
     * 关闭对话框
     */
    public void dismissProgressBar(){
        // Uses the same class-name tag as showProgressBar so it finds the dialog that method
        // showed.
        ProgressBarDialog.dismissProgressBar(getFragmentManager(),getClass().getName(),isResumed());
    }


    /**
     * 广播数据接收
     */
    private class ModuleFragmentBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The inner class is non-static, so it reaches the enclosing fragment's hook directly.
            moduleFragmentBroadcastReceiver(context,intent);
        }
    }

}
