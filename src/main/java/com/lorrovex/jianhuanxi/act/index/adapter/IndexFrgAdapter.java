/*
 * Supplies the four home tabs' fragments and titles to a ViewPager. startUpdate records the
 * container's id and context; getItem needs the context to instantiate fragments, and
 * findFragmentByTag needs the id to rebuild the tag FragmentPagerAdapter gives each page. That
 * lets IndexActivity reach an existing tab fragment by its position.
 */
package com.lorrovex.jianhuanxi.act.index.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrovex.jianhuanxi.act.index.frg.IndexMainFragment;
import com.lorrovex.jianhuanxi.act.index.frg.IndexMerchandisesFragment;
import com.lorrovex.jianhuanxi.act.index.frg.IndexMyFragment;
import com.lorrovex.jianhuanxi.act.index.frg.IndexShopCartFragment;

/**
 * @Description 首页的四个tab:首页、商品、购物车、我的
 */
public class IndexFrgAdapter extends FragmentPagerAdapter {
    private FragmentManager fm;
    private Context mContext;
    /**
     * Stays 0 until the first startUpdate, so a lookup before then builds a tag with 0 in place of
     * the container's id.
     */
    private int viewGroupId;

    public IndexFrgAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
    }

    @Override
    public Fragment getItem(int position) {
        // An already-added fragment for this position is reused rather than created a second time.
        Fragment fragment = findFragmentByTag(position);
        if (fragment == null) {
            String fragmentName;
            switch (position) {
                case 1:
                    fragmentName = IndexMerchandisesFragment.class.getName();
                    break;
                case 2:
                    fragmentName = IndexShopCartFragment.class.getName();
                    break;
                case 3:
                    fragmentName = IndexMyFragment.class.getName();
                    break;
                // Position 0 and any position outside 1..3 get IndexMainFragment.
                default:
                    fragmentName = IndexMainFragment.class.getName();
                    break;
            }
            // mContext comes from startUpdate, so this relies on the pager calling startUpdate
            // before asking for items.
            fragment = Fragment.instantiate(mContext, fragmentName, null);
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

    // Same tag format FragmentPagerAdapter uses for the fragments it adds
    public String makeFragmentName(long id) {
        // For container id 5 and position 2 this gives android:switcher:5:2.
        return "android:switcher:" + viewGroupId + ":" + id;
    }

    public Fragment findFragmentByTag(long id) {
        return fm.findFragmentByTag(makeFragmentName(id));
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside 0..3 get an empty title.
        String title = "";
        switch (position) {
            case 0:
                title = "首页";
                break;
            case 1:
                title = "商品";
                break;
            case 2:
                title = "购物车";
                break;
            case 3:
                title = "我的";
                break;
        }
        return title;
    }
}
