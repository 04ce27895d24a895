/*
 * Backs a three-page ViewPager of IntegralListFragment and passes each page its index as the
 * status argument, so page 0 gets status 0, page 1 gets status 1 and so on. getItem reuses a
 * fragment the FragmentManager already holds under the pager's standard tag for that position, and
 * creates one only when the lookup misses. Both the tag and the creation depend on the container
 * id and context captured in startUpdate, which must have run first.
 */
package com.lorrovex.jianhuanxi.act.integral.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrovex.jianhuanxi.act.integral.frg.IntegralListFragment;

public class IntegralListFrgAdapter extends FragmentPagerAdapter {
    private Context mContext;
    private FragmentManager fm;

    private int viewGroupId;

    public IntegralListFrgAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = findFragmentByTag(position);
        if (fragment == null) {
            Bundle b = new Bundle();
            b.putInt("status", position);
            fragment = Fragment.instantiate(mContext, IntegralListFragment.class.getName(), b);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
        // Until the first startUpdate, viewGroupId is 0 and mContext is null.
        viewGroupId = container.getId();
        mContext = container.getContext();
    }

    // Same tag format FragmentPagerAdapter uses for the fragments it adds
    public String makeFragmentName(long id) {
        return "android:switcher:" + viewGroupId + ":" + id;
    }

    public Fragment findFragmentByTag(long id) {
        return fm.findFragmentByTag(makeFragmentName(id));
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        String cs = "";
        switch (position) {
            case 0:
                cs = "获取明细";
                break;
            case 1:
                cs = "退货明细";
                break;
            case 2:
                cs = "使用明细";
                break;
        }
        return cs;
    }
}
