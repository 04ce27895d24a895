/*
 * Supplies the notification tabs of a pager. getItem reuses a fragment already registered under
 * the pager's tag for that position, or else creates a NotificationsFragment with a type argument
 * of position plus one. startUpdate must run before getItem, since it records the container id
 * used in the tag and the context used to instantiate.
 */
package com.lorrovex.jianhuanxi.act.notifications.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrovex.jianhuanxi.act.notifications.frg.NotificationsFragment;

public class NotificationsFrgAdapter extends FragmentPagerAdapter {
    private FragmentManager fm;
    private int viewGroupId;
    private Context mContext;
    private int count;

    public NotificationsFrgAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
    }

    public NotificationsFrgAdapter(FragmentManager fm, int count) {
        super(fm);
        this.fm = fm;
        this.count = count;
    }

    @Override
    public Fragment getItem(int position) {
        // Looking up the tag first returns the fragment already attached, instead of building a
        // second instance for the same page.
        Fragment frg = findFragmentByTag(position);
        if (frg == null) {
            Bundle bundle = new Bundle();
            Integer type = null;
            switch (position) {
                case 0:
                    type = 1;
                    break;
                case 1:
                    type = 2;
                    break;
                case 2:
                    type = 3;
                    break;
                default:
                    break;
            }
            // Position 0 gives type 1, position 1 gives 2 and position 2 gives 3, matching the
            // adapter's URL and order branches.
            bundle.putInt("type", type);
            frg = Fragment.instantiate(mContext, NotificationsFragment.class.getName(), bundle);
        }
        return frg;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
        this.viewGroupId = container.getId();
        mContext = container.getContext();
    }

    public String makeFragmentName(long id) {
        // Matches FragmentPagerAdapter's tag layout; for example, container id 42 and position 1
        // give android:switcher:42:1.
        return "android:switcher" + ":" + viewGroupId + ":" + id;
    }

    public Fragment findFragmentByTag(long id) {
        return fm.findFragmentByTag(makeFragmentName(id));
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        String tabTitle = "";
        switch (position) {
            case 0:
                tabTitle = "系统消息";
                break;
            case 1:
                tabTitle = "个人消息";
                break;
            case 2:
                tabTitle = "代理消息";
                break;
            default:
                break;
        }
        return tabTitle;
    }
}
