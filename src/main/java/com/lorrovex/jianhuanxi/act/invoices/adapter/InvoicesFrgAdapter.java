/*
 * Supplies the invoice pager with one or two InvoicesFragment pages. Each page gets a bundle
 * holding an invoice type plus the from value, order id, saveOnly flag and amount given to the
 * constructor. getItem first looks for a fragment already attached under the tag the pager uses
 * for that position, and builds a new one only if none is found. startUpdate records the pager's
 * view id and context, which the tag lookup and fragment creation need, so it must run before
 * getItem.
 */
package com.lorrovex.jianhuanxi.act.invoices.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrovex.jianhuanxi.act.invoices.frg.InvoicesFragment;

public class InvoicesFrgAdapter extends FragmentPagerAdapter {
    private FragmentManager fm;
    private int viewGroupId;
    private Context mContext;
    private int from;
    private int orderId;
    private boolean saveOnly;
    private boolean personOnly;
    private String amount;

    /**
     * With this constructor from and orderId stay 0, both flags stay false and amount stays null,
     * so two pages are shown.
     */
    public InvoicesFrgAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
    }
    public InvoicesFrgAdapter(FragmentManager fm,int from, int orderId,boolean saveOnly, boolean personOnly,String amount) {
        super(fm);
        this.fm = fm;
        this.orderId = orderId;
        this.from = from;
        this.saveOnly = saveOnly;
        this.personOnly = personOnly;
        this.amount = amount;
    }

    @Override
    public Fragment getItem(int position) {
        // Reuses a fragment the FragmentManager already holds, for example one restored after
        // recreation, instead of creating a duplicate.
        Fragment fragment = findFragmentByTag(position);
        if(fragment == null) {
            Bundle bundle = new Bundle();
            // Stays 0 for any position other than 0 or 1; with getCount at most 2 that case does
            // not arise.
            Integer type = 0;
            switch (position){
                case 0:
                    type = 1;//公司
                    break;
                case 1:
                    type = 2;//个人
                    break;
            }
            // Position 0 gives type 1 and position 1 gives type 2; personOnly overrides this with
            // 2, because its single page sits at position 0.
            bundle.putInt("type",personOnly ? 2 :type);
            bundle.putInt("from",from);
            bundle.putBoolean("saveOnly",saveOnly);
            bundle.putInt("orderId",orderId);
            bundle.putString("amount",amount);
            // mContext comes from startUpdate; instantiate creates the fragment through its empty
            // constructor and attaches the bundle as its arguments.
            fragment = Fragment.instantiate(mContext, InvoicesFragment.class.getName(),
                    bundle);

        }
        return fragment;
    }
    @Override
    public int getCount() {
        // Matches the activity hiding its tabs: one page when personOnly, otherwise the company
        // and personal pages.
        return personOnly ? 1 : 2;
    }
    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
        // Stored for makeFragmentName; a pager with a different id would yield tags that never
        // match existing fragments.
        viewGroupId = container.getId();
        mContext = container.getContext();
    }
    public String makeFragmentName(long index) {
        // Builds the same tag the base adapter gives a page whose item id is its position, for
        // example "android:switcher:2131230999:1" for position 1 in a pager with that id.
        return "android:switcher:" + viewGroupId + ":" + index;
    }
    public Fragment findFragmentByTag(long btnId) {
        return this.fm.findFragmentByTag(makeFragmentName(btnId));
    }
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Any position other than 0 or 1 yields an empty title.
        String title = "";
        switch (position){
            case 0:
                title = "企业";
                break;
            case 1:
                title = "个人";
                break;
        }
        return title;
    }
}
