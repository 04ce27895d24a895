/*
 * Displays the user's points summary above a tabbed pager of points detail pages, with a header
 * link to the points rules page. onCreate styles the header, attaches the adapter and restores the
 * selected tab. onFirstLoad then sends the summary request tagged 105, and responseSuccess fills
 * the four summary text views when a reply with that tag arrives. onSaveInstanceState keeps the
 * current tab for recreation, and a failed request gets only the base class handling.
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

import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.util.BooleanUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.google.android.material.tabs.TabLayout;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.integral.adapter.IntegralListFrgAdapter;
import com.lorrovex.jianhuanxi.act.url.UrlActivity;
import com.lorrovex.jianhuanxi.base.BaseActivity;
import com.lorrovex.jianhuanxi.entity.RpCommissionSummaryEntity;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.lorrovex.jianhuanxi.helper.UrlLinkHelper;

public class IntegralListActivity extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.txv_remain_integral)
    TextView txvRemainIntegral;
    @BindView(R.id.txv_integral_available)
    TextView txvIntegralAvailable;
    @BindView(R.id.txv_integral_expect)
    TextView txvIntegralExpect;
    @BindView(R.id.txv_integral_lock)
    TextView txvIntegralLock;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private IntegralListFrgAdapter frgAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_list);
        ButterKnife.bind(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPadding(this, relIncHeadContent);
        // The header is restyled with white text, a white back icon and a blue bar, and unlike
        // InferiorsListActivity it does not switch the status bar to dark mode.
        txvIncHeadCenterTitle.setTextColor(getResources().getColor(R.color.white));
        relIncHeadContent.setBackgroundColor(getResources().getColor(R.color.color_43aaf2));
        imvIncHeadLeft.setImageResource(R.mipmap.icon_back_white);
        txvRight.setTextColor(getResources().getColor(R.color.white));
        imvIncHeadLeft.setVisibility(View.VISIBLE);
        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText("积分明细");
        txvRight.setText("积分规则");
        txvRight.setVisibility(View.VISIBLE);
        frgAdapter = new IntegralListFrgAdapter(getSupportFragmentManager());
        viewPager.setAdapter(frgAdapter);
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not destroy and recreate their views.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        int item = 0;
        Bundle extra = getArguments();
        // Saved state takes priority over the launch argument, so a recreated screen returns to
        // the tab the user had open.
        if (savedInstanceState != null) {
            item = savedInstanceState.getInt("curItem", 0);
        } else if (extra != null) {
            item = extra.getInt("curItem", 0);
        }
        viewPager.setCurrentItem(item, false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("curItem", viewPager.getCurrentItem());
    }

    @Override
    public void onFirstLoad() {
        // The base runs first, then the summary request is sent; its reply arrives later in
        // responseSuccess, not here.
        super.onFirstLoad();
        requestCommissionSummary();
    }

    @OnClick({R.id.imv_inc_head_left, R.id.txv_right})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            case R.id.txv_right:
                // The rules link comes from UrlLinkHelper, and the page opens only if isUrl
                // accepts it; otherwise the tap does nothing.
                String url = UrlLinkHelper.getIntegralRule(this);
                if (BooleanUtil.isUrl(url)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    onSwitchActivity(UrlActivity.class, bundle, false);
                }
                break;
            default:
                break;
        }

    }

    /**
     *  获取各个积分汇总
     */
    private void requestCommissionSummary() {
        // The same id 105 both selects the URL and tags the request, which is how responseSuccess
        // recognises the reply. This activity serves as both the context and the listener.
        String paramsUrl = HttpUrlHelper.getUrl(105);
        VolleyHelper.getVolleyHelper(this)
                .getJsonObjectRequest(this, Integer.valueOf(105), paramsUrl, this);
    }

    @Override
    public void responseFail(int httpId, String response) {
        // Only the base handling runs here, so the summary views keep whatever text they already
        // show.
        super.responseFail(httpId, response);
    }

    @Override
    public void responseSuccess(int httpId, String response) {
        super.responseSuccess(httpId, response);
        // Replies with other ids pass through the base class only and leave the summary untouched.
        if (httpId == 105) {
            RpCommissionSummaryEntity integralEntity = GsonHelper.getGsonHelper().fromJson(response, RpCommissionSummaryEntity.class);
            // A null entity or a null result leaves the views as they were.
            if (integralEntity != null) {
                RpCommissionSummaryEntity.ResultBean resultBean = integralEntity.getResult();
                if (resultBean != null) {
                    // Concatenating with "" turns each value into a String for setText, whatever
                    // its declared type.
                    txvRemainIntegral.setText("" + resultBean.getTotalIntegral());
                    txvIntegralExpect.setText("" + resultBean.getTotalIntegral());
                    txvIntegralAvailable.setText("" + resultBean.getAvailableIntegral());
                    txvIntegralLock.setText("" + resultBean.getLockedIntegral());
                }
            }
        }
    }
}
