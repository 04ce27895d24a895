/*
 * Shows a tabbed list screen whose title and pages depend on an integer "from" in the launch
 * arguments, where 1 means store members and 2 means team management. onCreate reads "from", hands
 * it to the pager adapter and restores the selected tab. onSaveInstanceState stores that tab so a
 * recreated screen reopens on it. The right header icon opens a search page inside OtherActivity
 * and passes the same "from" along.
 */
package com.lorrovex.jianhuanxi.act.integral;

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
import com.lorrovex.jianhuanxi.act.integral.adapter.InferiorsListFrgAdapter;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.act.search.frg.SearchFragment;
import com.lorrovex.jianhuanxi.base.BaseActivity;

public class InferiorsListActivity extends BaseActivity implements View.OnClickListener {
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
    private InferiorsListFrgAdapter frgAdapter;
    /**
     * Set once in onCreate from the arguments and read again in onClick; it stays 0 when no
     * arguments were passed.
     */
    private int from;//1店铺会员  2 团队管理 


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.darkMode(this, true);
        StatusBarUtil.setPadding(this, relIncHeadContent);
        imvIncHeadLeft.setVisibility(View.VISIBLE);
        imvIncHeadRight.setVisibility(View.VISIBLE);
        imvIncHeadRight.setImageResource(R.mipmap.search_black);
        //------------------extra recv------------------------
        Bundle extra = getArguments();
        // Any value but 1 gives the team management title, including the 0 used when the arguments
        // are absent; for example from=2 and a missing bundle both show 团队管理.
        from = (extra != null) ? extra.getInt("from") : 0;//1店铺会员  2 团队管理
        String title = (from == 1) ? "店铺会员" : "团队管理";
        txvIncHeadCenterTitle.setText(title);
        frgAdapter = new InferiorsListFrgAdapter(getSupportFragmentManager(), from);
        viewPager.setAdapter(frgAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Saved state takes priority over the launch argument, so after a rotation the tab the
        // user last chose is kept rather than the one first requested.
        int item = 0;
        if (savedInstanceState != null) {
            item = savedInstanceState.getInt("curItem", 0);
        } else if (extra != null) {
            item = extra.getInt("curItem", 0);
        }
        // Passing false jumps straight to the page without a scroll animation.
        viewPager.setCurrentItem(item, false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("curItem", viewPager.getCurrentItem());
    }

    @OnClick({R.id.imv_inc_head_left, R.id.imv_inc_head_right})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            case R.id.imv_inc_head_right:
                Bundle bundle = new Bundle();
                // curRecordType is always 2 from this screen, while "from" is forwarded unchanged
                // so the search keeps the same list kind.
                bundle.putInt("curRecordType", 2);
                bundle.putInt("from", from);//1店铺会员  2 团队管理
                onSwitchActivityToOtherFragment(OtherActivity.class, SearchFragment.class.getName(), bundle);
                break;
            default:
                break;
        }
    }
}
