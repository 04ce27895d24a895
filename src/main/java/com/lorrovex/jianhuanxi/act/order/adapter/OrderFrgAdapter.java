/*
 * Shows five pages of order lists in a pager, each page an OrderListFragment built with a status
 * value and the isTemp flag. startUpdate records the container id and context, which getItem then
 * uses to find a fragment the pager has already added before it creates a new one. Page titles
 * follow the same position order.
 */
package com.lorrovex.jianhuanxi.act.order.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrovex.jianhuanxi.act.order.frg.OrderListFragment;

public class OrderFrgAdapter extends FragmentPagerAdapter {
    private FragmentManager fm;
    private Context mContext;
    private int viewGroupId;
    private boolean isTemp;



    public OrderFrgAdapter(FragmentManager fm, boolean isTemp) {
        super(fm);
        this.fm = fm;
        this.isTemp = isTemp;
    }

    @Override
    public Fragment getItem(int position) {
        // Reuses a fragment the FragmentManager already holds under this position's tag, so a
        // restored page is not created a second time.
        Fragment fragment = findFragmentByTag(position);
        if (fragment == null) {
            Bundle bundle = new Bundle();
            Integer status = null;
            switch (position) {
                case 0:
                    // Page 0 gets -123, while pages 1 to 4 pass their own index as the status.
                    status = -123;
                    break;
                case 1:
                    status = 1;
                    break;
                case 2:
                    status = 2;
                    break;
                case 3:
                    status = 3;
                    break;
                case 4:
                    status = 4;
                    break;
            }
            bundle.putInt("status", status);
            bundle.putBoolean("isTemp", isTemp);
            // mContext is set in startUpdate, which the pager calls before it asks for items.
            fragment = Fragment.instantiate(mContext, OrderListFragment.class.getName(), bundle);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must match the five cases in getItem and getPageTitle.
        return 5;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
        // The container id makes up part of every fragment tag, so it must be known before getItem
        // looks a fragment up.
        viewGroupId = container.getId();
        mContext = container.getContext();
    }

    // Same tag format FragmentPagerAdapter uses for the fragments it adds.
    public String makeFragmentName(long itemId) {
        // With container id 7 and position 2, this gives "android:switcher:7:2".
        return "android:switcher:" + viewGroupId + ":" + itemId;
    }

    public Fragment findFragmentByTag(long itemId) {
        return fm.findFragmentByTag(makeFragmentName(itemId));
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Any position outside 0 to 4 gets an empty title.
        String title = "";
        switch (position) {
            case 0:
                title = "全部";
                break;
            case 1:
                title = "未付款";
                break;
            case 2:
                title = "未发货";
                break;
            case 3:
                title = "未收货";
                break;
            case 4:
                title = "已完成";
                break;
        }
        return title;
    }
}
