/*
 * Supplies a ViewPager with four StatisticOrderListFragment pages and a tab title for each page.
 * Each page gets a "type" argument naming its period. Before creating a page, getItem looks in the
 * FragmentManager for one already stored under the tag FragmentPagerAdapter gives its pages, so a
 * restored page is reused. startUpdate must run before getItem, because it records the container
 * id used in that tag and the context used to instantiate new pages.
 */
package com.lorrovex.jianhuanxi.act.my.shop.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrovex.jianhuanxi.act.my.shop.frg.StatisticOrderListFragment;

public class StatisticOrderListFrgAdapter extends FragmentPagerAdapter {

    /**
     * Kept so findFragmentByTag can look up pages that already exist.
     */
    private FragmentManager fm;
    /**
     * Set in startUpdate; until then it is 0 and mContext is null.
     */
    private int viewGroupId;
    private Context mContext;

    public StatisticOrderListFrgAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
    }

    @Override
    public Fragment getItem(int i) {
        // A fragment found under the pager's tag is returned as is, keeping its original
        // arguments.
        Fragment fragment = findFragmentByTag(i);
        if (fragment == null) {
            Bundle bundle = new Bundle();
            String type = null;
            // Positions 0 to 3 map to all, day, week and month.
            switch (i) {
                case 0:
                    type = "all";
                    break;
                case 1:
                    type = "day";
                    break;
                case 2:
                    type = "week";
                    break;
                case 3:
                    type = "month";
                    break;
            }
            bundle.putString("type", type);
            fragment = Fragment.instantiate(mContext, StatisticOrderListFragment.class.getName(),
                    bundle);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
        viewGroupId = container.getId();
        mContext = container.getContext();
    }

    /**
     * Builds the same tag FragmentPagerAdapter uses for its pages; for example, container id 7 and
     * item 2 give "android:switcher:7:2".
     */
    public String makeFragmentName(long i) {
        return "android:switcher:" + viewGroupId + ":" + i;
    }

    public Fragment findFragmentByTag(long i) {
        return fm.findFragmentByTag(makeFragmentName(i));
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        String title = "";
        // Positions follow the same order as the type values in getItem.
        switch (position) {
            case 0:
                title = "全部";
                break;
            case 1:
                title = "本日";
                break;
            case 2:
                title = "本周";
                break;
            case 3:
                title = "本月";
                break;
        }
        return title;
    }
}
