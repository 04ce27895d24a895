/*
 * Hosts a tabbed pager of order lists for shop sales statistics. onCreate binds the views, fills
 * the title bar, connects the pager to StatisticOrderListFrgAdapter and the tab strip to the
 * pager, then selects the starting tab. onSaveInstanceState writes the current page under the same
 * curItem key, so a recreated activity returns to that page.
 */
package com.lorrovex.jianhuanxi.act.my.shop;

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
import com.lorrovex.jianhuanxi.act.my.shop.adapter.StatisticOrderListFrgAdapter;
import com.lorrovex.jianhuanxi.base.BaseActivity;

/**
 * @Description 店铺销售统计的订单列表:全部、本日、本周、本月
 * 参数 curItem 当前tab
 */
public class StatisticOrderListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private StatisticOrderListFrgAdapter frgAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.darkMode(this, true);
        StatusBarUtil.setPadding(this, relIncHeadContent);

        // The shared header layout shows the back arrow and hides the right icon here.
        imvIncHeadLeft.setVisibility(View.VISIBLE);
        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText("销售统计");

        frgAdapter = new StatisticOrderListFrgAdapter(getSupportFragmentManager());
        viewPager.setAdapter(frgAdapter);
        // Up to three pages on each side of the current one stay loaded, so swiping among nearby
        // tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(3);
        // Called after setAdapter so the tabs are built from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);

        int curItem = 0;
        Bundle bundle = getArguments();
        // Saved state wins over the launch arguments: opened with curItem 2, moved to tab 0, then
        // recreated, the pager shows tab 0.
        if (savedInstanceState != null) {
            curItem = savedInstanceState.getInt("curItem", 0);
        } else if (bundle != null) {
            curItem = bundle.getInt("curItem", 0);
        }
        viewPager.setCurrentItem(curItem, false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("curItem", viewPager.getCurrentItem());
    }

    @OnClick({R.id.imv_inc_head_left})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
        }
    }
}
