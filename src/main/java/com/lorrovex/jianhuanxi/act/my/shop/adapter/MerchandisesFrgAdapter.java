/*
 * Supplies the three merchandise tabs of a ViewPager: a MerchandisesFragment per page, with the
 * "type" argument all, no_empty or empty and a matching title. getItem first asks the
 * FragmentManager for a fragment already stored under this pager's tag for the position, and
 * builds a new one only when none is found. The container id and context it needs come from
 * startUpdate, which the pager calls before it asks for items.
 */
package com.lorrovex.jianhuanxi.act.my.shop.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrovex.jianhuanxi.act.my.shop.frg.MerchandisesFragment;

public class MerchandisesFrgAdapter extends FragmentPagerAdapter {
    private FragmentManager fm;
    private int viewGroupId;
    private Context mContext;

    public MerchandisesFrgAdapter(FragmentManager fm) {
        super(fm);
        this.fm=fm;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment=findFragmentByTag(position);
        // A position outside 0 to 2 would get a null type, but getCount limits positions to those
        // three.
        if (fragment==null){
            Bundle bundle=new Bundle();
            String type=null;
            switch (position){
                case 0:
                    type="all";
                    break;
                case 1:
                    type="no_empty";
                    break;
                case 2:
                    type="empty";
                    break;
            }
            bundle.putString("type",type);
            fragment=Fragment.instantiate(mContext, MerchandisesFragment.class.getName(), bundle);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }
    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        super.startUpdate(container);
        // The saved container id builds tags of the form "android:switcher:<container
        // id>:<position>". FragmentPagerAdapter uses this form with getItemId, which defaults to
        // the position, so fragments restored from an earlier state are found and reused.
        viewGroupId=container.getId();
        mContext=container.getContext();
    }
    public String makeFragmentName(long viewId) {
        return "android:switcher:" + viewGroupId + ":" + viewId;
    }
    public Fragment findFragmentByTag(long position){
        return fm.findFragmentByTag(makeFragmentName(position));
    }
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        String title="";
        switch (position){
            case 0:
                title="全部商品";
                break;
            case 1:
                title="有库存";
                break;
            case 2:
                title="无库存";
                break;
        }
        return title;
    }
}
