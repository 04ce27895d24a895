/*
 * Shows a shop's rebate details as tabbed pages. A ShopRebateFrgAdapter supplies the fragments to
 * a ViewPager that the TabLayout mirrors, under a header whose back icon closes the screen. The
 * selected tab is written in onSaveInstanceState and read back in onCreate, so it survives
 * recreation.
 */
package com.lorrovex.jianhuanxi.act.my.shop.rebate;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.google.android.material.tabs.TabLayout;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.my.shop.rebate.adapter.ShopRebateFrgAdapter;
import com.lorrovex.jianhuanxi.base.BaseActivity;

/**
 * 店铺返现明细页
 *
 */
public class ShopRebateActivity extends BaseActivity implements View.OnClickListener {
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

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    private ShopRebateFrgAdapter frgAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_rebate_list);
        ButterKnife.bind(this);

        // The status bar is drawn over the content in dark mode, and the header gets top padding
        // so the status bar does not cover it.
        StatusBarUtil.immersive(this);
        StatusBarUtil.darkMode(this, true);
        StatusBarUtil.setPadding(this, relIncHeadContent);

        imvIncHeadLeft.setVisibility(View.VISIBLE);
        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText("店铺津贴明细");

        frgAdapter = new ShopRebateFrgAdapter(getSupportFragmentManager());
        viewPager.setAdapter(frgAdapter);
        // Keeps up to two pages on each side of the current one alive instead of rebuilding them
        // while swiping.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);

        Bundle bundle = this.getArguments();

        // Saved state wins over the arguments, so a recreated screen returns to the tab the user
        // left; with neither, the first tab is shown.
        int curItem = 0;
        if (savedInstanceState != null) {
            curItem = savedInstanceState.getInt("curItem", 0);
        } else if (bundle != null) {
            curItem = bundle.getInt("curItem", 0);
        }
        // Passing false skips the scroll animation to the starting tab.
        viewPager.setCurrentItem(curItem, false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate.
        outState.putInt("curItem", viewPager.getCurrentItem());
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
    }

    @Override
    @OnClick({R.id.imv_inc_head_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                this.onBackPressed();
                break;
        }
    }
}
