/*
 * Base fragment that turns network callbacks and visibility changes into simple hooks. String and
 * JSON success results and Volley errors go through ResponseHelper, which calls back
 * responseSuccess or responseFail with an integer request code. onResume and onHiddenChanged
 * choose between onFirstLoad, fired once per view, and onNoFirstLoad, fired on each later reshow.
 * onDestroyView resets the flag, so a rebuilt view counts as new.
 */
package com.lorrovex.jianhuanxi.base;

import com.android.volley.VolleyError;
import com.example.administrator.shawbeframe.frg.ModuleFragment;
import com.example.administrator.shawbevolley.listener.ResponseListener;

import org.json.JSONObject;

/**
 * @Description 应用 Fragment 基类：网络回调转为 responseSuccess / responseFail，
 * 首次显示回调 onFirstLoad，之后每次重新显示（回到前台，或由隐藏变为显示）回调 onNoFirstLoad
 */
public class BaseFragment extends ModuleFragment implements ResponseListener, ResponseHelper.Receiver {

    /**
     * 当前视图是否已经加载过
     */
    private boolean isLoaded = false;

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after a view is built always loads. Later resumes reload only when the
        // fragment is not hidden, so a hidden tab stays quiet.
        if (!isLoaded) {
            isLoaded = true;
            onFirstLoad();
        } else if (!isHidden()) {
            onNoFirstLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // isResumed leaves a reshow that happens during a pause to onResume, which reports it
        // then. isLoaded skips any show before the first load.
        if (!hidden && isLoaded && isResumed()) {
            onNoFirstLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 视图重建后重新作为第一次加载
        isLoaded = false;
    }

    /**
     * 第一次显示时加载
     */
    public void onFirstLoad() {

    }

    /**
     * 非第一次显示时加载（返回、重新显示）
     */
    public void onNoFirstLoad() {

    }

    @Override
    public void responseSuccessJson(Object resultTag, JSONObject jsonObject) {
        // A null object becomes a null string, which fails to parse in dispatchString and is
        // reported through responseFail as a data error.
        responseSuccessString(resultTag, jsonObject != null ? jsonObject.toString() : null);
    }

    @Override
    public void responseSuccessString(Object resultTag, String response) {
        // Responses that arrive after detaching are dropped, so the hooks only run while there is
        // a host and a context.
        if (!isAdded()) return;
        ResponseHelper.dispatchString(getContext(), resultTag, response, this);
    }

    @Override
    public void responseError(Object resultTag, VolleyError volleyError) {
        if (!isAdded()) return;
        ResponseHelper.dispatchError(getContext(), resultTag, volleyError, this);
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
}
