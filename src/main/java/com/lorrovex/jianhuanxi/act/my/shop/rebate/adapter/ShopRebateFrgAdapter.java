/*
 * Supplies the two pages of a ViewPager, earnings first and returns second, each a
 * ShopRebateFragment that receives its status through a "status" argument. startUpdate records the
 * container's id and context before pages are created. getItem first looks for a fragment already
 * added under the tag "android:switcher:<containerId>:<position>" and builds a new one only when
 * none exists.
 */
package com.lorrovex.jianhuanxi.act.my.shop.rebate.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrovex.jianhuanxi.act.my.shop.rebate.frg.ShopRebateFragment;

public class ShopRebateFrgAdapter extends FragmentPagerAdapter {

    private Context mContext;
    private FragmentManager fm;
    private int viewGroupId;

    public ShopRebateFrgAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
    }

    @Override
    public Fragment getItem(int i) {
        Fragment fragment = findFragmentByTag(i);
        if (fragment == null) {
            Bundle bundle = new Bundle();
            // Position 0 maps to status 1 and position 1 to -1; any other position would keep 0.
            int status = 0;
            switch (i) {
                case 0:
                    status = 1;
                    break;
                case 1:
                    status = -1;
                    break;
            }
            bundle.putInt("status", status);
            fragment = Fragment.instantiate(mContext, ShopRebateFragment.class.getName(), bundle);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        super.startUpdate(container);
        // getItem needs these two values, viewGroupId for the tag lookup and mContext to create
        // the fragment.
        viewGroupId = container.getId();
        mContext = container.getContext();
    }

    public String makeFragmentName(long id) {
        // For container id 100 and page 1 this yields "android:switcher:100:1".
        return "android:switcher:" + viewGroupId + ":" + id;
    }

    public Fragment findFragmentByTag(long id) {
        return fm.findFragmentByTag(makeFragmentName(id));
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        String title = "";
        switch (position) {
            case 0:
                title = "津贴明细";
                break;
            case 1:
                title = "退款明细";
                break;
        }
        return title;
    }
}
