/*
 * Supplies the RebateActivity pager's list pages: three tabs (earnings details, return details,
 * withdrawal records), or two tabs (earnings details, withdrawal records) in activity mode. Each
 * page is a RebateListFragment whose "status" argument is its position, along with the mode flags,
 * id and mid. startUpdate records the container id and context, and getItem uses both to find an
 * existing fragment by tag or create a new one.
 */
package com.lorrovex.jianhuanxi.act.my.rebate.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrovex.jianhuanxi.act.my.rebate.frg.RebateListFragment;

public class RebateFrgAdapter extends FragmentPagerAdapter {
    private int viewGroupId;
    private FragmentManager fm;
    private Context mContext;
    private boolean isXxz, isTemp;
    private int id,mid;

    /**
     * Leaves both flags false and both ids 0, which gives the three-tab share layout.
     */
    public RebateFrgAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
    }

    public RebateFrgAdapter(FragmentManager fm, boolean isXxz, boolean isTemp, int id, int mid) {
        super(fm);
        this.fm = fm;
        this.isXxz = isXxz;
        this.isTemp = isTemp;
        this.id = id;
        this.mid = mid;
    }

    @Override
    public Fragment getItem(int position) {
        // Reuses a fragment the manager already holds under the tag FragmentPagerAdapter gives its
        // pages; for a container id of 7 and position 1 that tag is "android:switcher:7:1".
        Fragment fragment = findFragmentByTag(position);
        if (fragment == null) {
            Bundle args = new Bundle();
            // status equals the tab position, so status 1 is the withdrawal-records tab in
            // activity mode and the returns tab otherwise.
            args.putInt("status", position);
            args.putBoolean("isXxz", isXxz);
            args.putBoolean("isTemp", isTemp);
            args.putInt("id", id);
            args.putInt("mid", mid);
            fragment = Fragment.instantiate(mContext, RebateListFragment.class.getName(), args);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return isTemp ? 2 : 3;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
        // Stored here because getItem needs both the container id for the tag and the context for
        // instantiation, and it only runs after this.
        viewGroupId = container.getId();
        mContext = container.getContext();
    }

    public String makeFragmentName(long viewId) {
        return "android:switcher:" + viewGroupId + ":" + viewId;
    }

    public Fragment findFragmentByTag(long viewId) {
        return fm.findFragmentByTag(makeFragmentName(viewId));
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        String title = "";
        switch (position) {
            case 0:
                title = "收益明细";
                break;
            case 1:
                title = isTemp ? "提现记录" : "退货明细";
                break;
            case 2:
                title = "提现记录";
                break;
        }
        return title;
    }
}
