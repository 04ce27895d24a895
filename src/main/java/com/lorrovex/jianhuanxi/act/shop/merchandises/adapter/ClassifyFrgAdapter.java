/*
 * Supplies one ClassifyListFragment page per category to a ViewPager. getItem reuses any fragment
 * the FragmentManager already holds under the tag from makeFragmentName. Otherwise it creates one
 * with the shop id and, except on page 0, the category id. startUpdate must run before getItem,
 * because it records the container id used in the tag and the Context used to create fragments.
 */
package com.lorrovex.jianhuanxi.act.shop.merchandises.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrovex.jianhuanxi.act.shop.merchandises.frg.ClassifyListFragment;
import com.lorrovex.jianhuanxi.entity.RpCategoriesEntity;

import java.util.ArrayList;
import java.util.List;

public class ClassifyFrgAdapter extends FragmentPagerAdapter {

    /**
     * Container view id captured in startUpdate; it forms part of each fragment tag.
     */
    private int viewGroupId;
    private ArrayList<RpCategoriesEntity.ResultBean> classifyBeans = new ArrayList<>();
    private FragmentManager fm;
    private Context mContext;
    private int shopId;

    public ClassifyFrgAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
    }

    public ClassifyFrgAdapter(FragmentManager fm, int shopId) {
        super(fm);
        this.fm = fm;
        this.shopId = shopId;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = findFragmentByTag(position);
        if (fragment == null) {
            RpCategoriesEntity.ResultBean resultBean = getAppointItem(position);
            if (resultBean != null) {
                Bundle bundle = new Bundle();
                // Page 0 gets no category id, so ClassifyListFragment falls back to -1 and sends
                // no category filter, listing every category.
                if (position != 0) {
                    bundle.putInt("categoryId", resultBean.getId());
                }
                bundle.putInt("shopId", shopId);
                fragment = Fragment.instantiate(mContext, ClassifyListFragment.class.getName(), bundle);
            } else {
                fragment = Fragment.instantiate(mContext, ClassifyListFragment.class.getName());
            }
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return classifyBeans.size();
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
        this.viewGroupId = container.getId();
        mContext = container.getContext();
    }

    public String makeFragmentName(long id) {
        // For container id 7 and position 2 this gives android:switcher:7:2, the tag form
        // FragmentPagerAdapter gives the fragments it adds.
        return "android:switcher:" + viewGroupId + ":" + id;
    }

    /**
     * 根据position查找相应的fragment
     */
    public Fragment findFragmentByTag(long position) {
        return fm.findFragmentByTag(makeFragmentName(position));
    }

    /**
     * 获取指定的数据
     */
    public RpCategoriesEntity.ResultBean getAppointItem(int position) {
        return classifyBeans.get(position);
    }

    public void addItems(List<RpCategoriesEntity.ResultBean> resultBeans) {
        // Replaces all categories; null input leaves the pager with zero pages.
        classifyBeans.clear();
        if (resultBeans != null) {
            classifyBeans.addAll(resultBeans);
        }
        notifyDataSetChanged();
    }
}
