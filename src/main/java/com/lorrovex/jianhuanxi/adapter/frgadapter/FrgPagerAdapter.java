/*
 * Supplies ViewPager pages created from fragment class names, each optionally given the argument
 * bundle at the same index. addItems replaces both lists and notifies the pager; getItem builds a
 * page on demand through the FragmentManager's FragmentFactory.
 */
package com.lorrovex.jianhuanxi.adapter.frgadapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 按 Fragment 类名创建页面的 ViewPager 适配器（FragmentPagerAdapter 会复用 FragmentManager 已恢复的页面）
 */
public class FrgPagerAdapter extends FragmentPagerAdapter {

    private final FragmentManager fm;
    private final ViewPager viewPager;
    /**
     * Page i uses frgNames.get(i) and, if present, bundles.get(i); the bundle list may be shorter
     * or null.
     */
    private final List<String> frgNames = new ArrayList<>();
    private final List<Bundle> bundles = new ArrayList<>();

    public FrgPagerAdapter(FragmentManager fm, ViewPager viewPager) {
        super(fm);
        this.fm = fm;
        this.viewPager = viewPager;
    }

    /**
     * 设置页面
     *
     * @param names   各页 Fragment 类名
     * @param bundles 各页参数，可为 null
     */
    public void addItems(List<String> names, List<Bundle> bundles) {
        frgNames.clear();
        this.bundles.clear();
        if (names != null) {
            frgNames.addAll(names);
        }
        if (bundles != null) {
            this.bundles.addAll(bundles);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The class is loaded by name with the pager's context class loader; FragmentPagerAdapter
        // calls getItem for a position only when the manager holds no fragment for it yet.
        Fragment fragment = fm.getFragmentFactory().instantiate(viewPager.getContext().getClassLoader(), frgNames.get(position));
        // Missing bundle entries give null arguments: three names with one bundle leave pages 1
        // and 2 without arguments.
        fragment.setArguments(position < bundles.size() ? bundles.get(position) : null);
        return fragment;
    }

    @Override
    public int getCount() {
        return frgNames.size();
    }
}
