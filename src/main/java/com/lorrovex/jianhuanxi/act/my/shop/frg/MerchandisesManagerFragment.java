/*
 * Hosts the merchandise management screen: a header with a fixed title, and a TabLayout tied to a
 * ViewPager whose pages come from MerchandisesFrgAdapter. The selected page survives recreation.
 * onSaveInstanceState stores it under "curItem", and onActivityCreated reads it back, preferring
 * saved state over the "curItem" argument and falling back to 0. Header clicks reach onClick
 * through the listeners set up by the view binding.
 */
package com.lorrovex.jianhuanxi.act.my.shop.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.google.android.material.tabs.TabLayout;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.my.shop.adapter.MerchandisesFrgAdapter;
import com.lorrovex.jianhuanxi.base.BasePagerFragment;

public class MerchandisesManagerFragment extends BasePagerFragment implements View.OnClickListener {

    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    Unbinder unbinder;

    /**
     * Created in onActivityCreated, after the views are bound.
     */
    private MerchandisesFrgAdapter frgAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_shop_merchandises_manager, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.darkMode(getActivity(), true);
        StatusBarUtil.setPaddingSmart(getContext(), relIncHeadContent);
        txvIncHeadCenterTitle.setText("商品管理");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Using the child fragment manager ties the pages to this fragment, so they are restored
        // along with it.
        frgAdapter = new MerchandisesFrgAdapter(getChildFragmentManager());
        viewPager.setAdapter(frgAdapter);
        tabLayout.setupWithViewPager(viewPager);

        Bundle bundle = getArguments();
        int curItem = 0;
        // Saved state wins over the argument. For example, if the argument says 2 and the user
        // moved to 1, recreation returns to 1.
        if (savedInstanceState != null) {
            curItem = savedInstanceState.getInt("curItem", 0);
        } else if (bundle != null) {
            curItem = bundle.getInt("curItem", 0);
        }
        viewPager.setCurrentItem(curItem, false);
        // Pages within three of the current one stay alive, so moving between nearby tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void onDestroyView() {
        // Drops any Volley request registered under this fragment before its views are unbound.
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The check is needed because onSaveInstanceState can run after unbind has set viewPager
        // to null.
        if (viewPager != null) {
            outState.putInt("curItem", viewPager.getCurrentItem());
        }
    }

    @OnClick({R.id.imv_inc_head_left, R.id.txv_right})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                hideKeyboardBack();
                break;
            // The right header text is bound for clicks, but it does nothing here.
            case R.id.txv_right:
                break;
        }
    }
}
