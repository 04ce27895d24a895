/*
 * Supplies three InferiorsListFragment pages to a ViewPager. Each page is built with a status
 * argument equal to its index and a from value given in the constructor. getItem first looks for a
 * fragment the FragmentManager already holds under the pager's own tag for that position, and
 * instantiates a new one only when none is found. startUpdate records the container id and context
 * that this tag and the instantiation need, so it must have run before getItem is called.
 */
package com.lorrovex.jianhuanxi.act.integral.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrovex.jianhuanxi.act.integral.frg.InferiorsListFragment;

public class InferiorsListFrgAdapter extends FragmentPagerAdapter {
    private Context mContext;
    private FragmentManager fm;

    private int viewGroupId;

    private int from;

    /**
     * from is copied unchanged into every page's arguments.
     */
    public InferiorsListFrgAdapter(FragmentManager fm, int from) {
        super(fm);
        this.fm = fm;
        this.from = from;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = findFragmentByTag(position);
        if (fragment == null) {
            Bundle b = new Bundle();
            Integer status = null;
            // Positions 0, 1 and 2 map to statuses 0, 1 and 2, matching getCount.
            switch (position) {
                case 0:
                    status = 0;
                    break;
                case 1:
                    status = 1;
                    break;
                case 2:
                    status = 2;
                    break;
            }
            b.putInt("status", status);
            b.putInt("from", from);
            fragment = Fragment.instantiate(mContext, InferiorsListFragment.class.getName(), b);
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
        // The container id is part of each page's tag, so lookups match only fragments added to
        // this pager.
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
                cs = "全部";
                break;
            case 1:
                cs = "已成交";
                break;
            case 2:
                cs = "今日新增";
                break;
        }
        return cs;
    }
}
