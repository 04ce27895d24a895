/*
 * Base for pages in a ViewPager: every setUserVisibleHint call is forwarded to a two-argument
 * hook, together with whether the view exists. isInit is true from onViewCreated until
 * onDestroyView, so a hint delivered before the view is built reaches the hook with isInit false.
 */
package com.lorrovex.jianhuanxi.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * @Description ViewPager 中的 Fragment 基类：页面切换时回调 setUserVisibleHint(是否可见, 视图是否已创建)
 * （FragmentPagerAdapter 先设置可见性、后创建视图的局限性的处理）
 */
public class BasePagerFragment extends BaseFragment {

    /**
     * 视图是否已创建
     */
    private boolean isInit = false;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isInit = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A subclass that gets isVisibleToUser true with isInit false has no view yet, and can
        // wait for the view before loading.
        setUserVisibleHint(isVisibleToUser, isInit);
    }

    /**
     * 页面可见性变化
     *
     * @param isVisibleToUser 是否对用户可见
     * @param isInit          视图是否已创建
     */
    public void setUserVisibleHint(boolean isVisibleToUser, boolean isInit) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isInit = false;
    }
}
