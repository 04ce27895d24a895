/*
 * Provides the five tabs of the shop's sales orders, each one a ShopOrderListFragment whose
 * "status" argument selects the orders. getItem first reuses a fragment the FragmentManager
 * already holds under the pager's tag for that position, and creates one only if none is found.
 * startUpdate records the container id and context that both the tag lookup and the creation need,
 * so it must run before getItem.
 */
package com.lorrovex.jianhuanxi.act.my.shop.order.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrovex.jianhuanxi.act.my.shop.order.frg.ShopOrderListFragment;

/**
 * @Description 店铺销售订单的tab:全部(-123)、待付款(1)、待发货(2)、待收货(3)、已完成(4)
 */
public class ShopOrderFrgAdapter extends FragmentPagerAdapter {
    private FragmentManager fm;
    private Context mContext;
    /**
     * Set in startUpdate; it is part of the tag that findFragmentByTag looks up.
     */
    private int viewGroupId;

    public ShopOrderFrgAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
    }

    @Override
    public Fragment getItem(int position) {
        // A fragment restored by the FragmentManager keeps its original arguments and is returned
        // as is.
        Fragment fragment = findFragmentByTag(position);
        if (fragment == null) {
            Bundle bundle = new Bundle();
            // Position 0, and any position outside 1 to 4, keeps the default of -123; position 3,
            // for example, gives status 3.
            int status = -123;
            switch (position) {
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
            // mContext is the pager container's context captured in startUpdate.
            fragment = Fragment.instantiate(mContext, ShopOrderListFragment.class.getName(), bundle);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // The count of five matches the positions covered by the status switch in getItem and by
        // getPageTitle.
        return 5;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
        viewGroupId = container.getId();
        mContext = container.getContext();
    }

    // Same tag format FragmentPagerAdapter uses for the fragments it adds.
    public String makeFragmentName(long itemId) {
        return "android:switcher:" + viewGroupId + ":" + itemId;
    }

    public Fragment findFragmentByTag(long itemId) {
        return fm.findFragmentByTag(makeFragmentName(itemId));
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0 to 4 gets an empty title.
        String title = "";
        switch (position) {
            case 0:
                title = "全部";
                break;
            case 1:
                title = "待付款";
                break;
            case 2:
                title = "待发货";
                break;
            case 3:
                title = "待收货";
                break;
            case 4:
                title = "已完成";
                break;
        }
        return title;
    }
}
