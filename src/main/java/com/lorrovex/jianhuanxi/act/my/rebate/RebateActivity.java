/*
 * Shows an allowance screen in one of three modes (consumer-sales, activity or share), chosen by
 * the "isXxz" and "isTemp" arguments, with a balance header above a tabbed list pager. onCreate
 * reads the arguments, styles the header, decides whether the withdraw button shows, and builds a
 * RebateFrgAdapter with the same mode flags, id and mid. Each load hook sends two requests: the
 * wallet under request code 85 and the commission summary under 105. responseSuccess routes on
 * those codes to fill the balance views and keep balanceAvailable, which either withdraw control
 * then passes to WithdrawsFragment with the mode flags and id.
 */
package com.lorrovex.jianhuanxi.act.my.rebate;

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
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.google.android.material.tabs.TabLayout;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.my.rebate.adapter.RebateFrgAdapter;
import com.lorrovex.jianhuanxi.act.my.rebate.frg.WithdrawsFragment;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.base.BaseActivity;
import com.lorrovex.jianhuanxi.entity.RpCommissionSummaryEntity;
import com.lorrovex.jianhuanxi.entity.RpWalletEntity;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.lorrovex.jianhuanxi.helper.UserHelper;

/**
 * 津贴：分享津贴、消销赚津贴、活动津贴
 */
public class RebateActivity extends BaseActivity implements View.OnClickListener {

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
    private RebateFrgAdapter frgAdapter;
    /**
     * Both mode flags come only from the launch arguments and default to false, so launching
     * without arguments gives share mode.
     */
    private boolean isXxz; //是否是消销赚
    private boolean isTemp; //活动
    /**
     * Passed to the pager and to the withdraw screen, and added as a path segment to the wallet
     * URL in consumer-sales mode.
     */
    private int id; //ID
    /**
     * Used as the merchandise_id filter of the summary URL and passed to the pager; it is not
     * forwarded when opening withdraw.
     */
    private int mid; //商品ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rebate);
        ButterKnife.bind(this);

        //系统栏
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPadding(this, relIncHeadContent);

        //标题
        txvIncHeadCenterTitle.setTextColor(getResources().getColor(R.color.white));
        relIncHeadContent.setBackgroundColor(getResources().getColor(R.color.color_43aaf2));
        txvRight.setTextColor(getResources().getColor(R.color.white));
        txvRight.setText("提现");
        imvIncHeadLeft.setImageResource(R.mipmap.icon_back_white);
        imvIncHeadLeft.setVisibility(View.VISIBLE);
        imvIncHeadRight.setVisibility(View.GONE);

        // Saved state takes priority over the launch arguments, so recreating the activity reopens
        // the tab that was showing; with neither bundle the pager starts on tab 0.
        Bundle bundle = savedInstanceState != null ? savedInstanceState :
                (getArguments() != null ? getArguments() : null);
        int curItem = bundle != null ? bundle.getInt("curItem", 0) : 0;

        Bundle args = getArguments();
        if (args != null) {
            isXxz = args.getBoolean("isXxz");
            isTemp = args.getBoolean("isTemp");
            id = args.getInt("id");
            mid = args.getInt("mid");
        }

        // This method only ever switches the withdraw button on, never off, so any one condition
        // shows it: a role type other than 2 with purse withdrawal enabled, consumer-sales mode
        // with merchandise withdrawal enabled, or activity mode in the title branch below.
        if (UserHelper.getRoleType(this).intValue() != 2 && UserHelper.isEnablePurseWithdraw(this)) { //角色类型2不显示提现
            txvRight.setVisibility(View.VISIBLE);
        }
        if (isXxz && UserHelper.isEnableUserMerchandiseWithdraw(this)) {
            txvRight.setVisibility(View.VISIBLE);
        }

        frgAdapter = new RebateFrgAdapter(getSupportFragmentManager(), isXxz, isTemp, id, mid);
        viewPager.setAdapter(frgAdapter);
        // A limit of 3 keeps every page of this pager alive off-screen (three pages, or two in
        // activity mode), so switching tabs does not recreate the list fragments.
        viewPager.setOffscreenPageLimit(3); //三页
        tabLayout.setupWithViewPager(viewPager);
        // Passing false jumps straight to the restored tab without the scroll animation.
        viewPager.setCurrentItem(curItem, false);

        // isXxz is tested first, so if both flags were set the consumer-sales title wins here.
        if (isXxz) {
            txvIncHeadCenterTitle.setText("消销赚津贴");
        } else if (isTemp) {
            txvIncHeadCenterTitle.setText("活动津贴");
            txvRight.setVisibility(View.VISIBLE);
        } else {
            txvIncHeadCenterTitle.setText("分享津贴");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate to reopen the same tab.
        outState.putInt("curItem", viewPager.getCurrentItem());
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        // onNoFirstLoad sends the same pair of requests, so the balances are fetched again on
        // every call of either hook.
        requestWallet();
        requestCommissionSummary();
    }

    @Override
    public void onNoFirstLoad() {
        super.onNoFirstLoad();
        requestWallet();
        requestCommissionSummary();
    }

    //请求钱包
    private void requestWallet() {
        // The share URL is the default. The isTemp check comes after isXxz, so with both flags set
        // the activity URL replaces the consumer-sales one and the "/id" suffix is dropped; for
        // example, id 7 in consumer-sales mode only gives URL 102 plus "/7".
        String url = HttpUrlHelper.getUrl(95);
        if (isXxz) {
            url = HttpUrlHelper.getUrl(102);
            url += "/" + id;
        }
        if (isTemp) {
            url = HttpUrlHelper.getUrl(116);
        }
        VolleyHelper.getVolleyHelper(this).getJsonObjectRequest(this, 85, url, this);
    }

    //请求佣金总览
    private void requestCommissionSummary() {
        // In consumer-sales mode the summary is filtered by merchandise: mid 12 appends
        // "?equal[merchandise_id]=12". As with the wallet, isTemp overrides this when both flags
        // are set.
        String url = HttpUrlHelper.getUrl(105);
        if (isXxz) { //是否是商品提现
            url = HttpUrlHelper.getUrl(107);
            url += "?equal[merchandise_id]=" + mid;
        }
        if (isTemp) { //是否是活动提现
            url = HttpUrlHelper.getUrl(119);
        }
        // Code 105 selects the summary case in responseSuccess; the wallet request uses 85.
        VolleyHelper.getVolleyHelper(this).getJsonObjectRequest(this, 105, url, this);
    }

    @Override
    public void responseSuccess(int requestCode, String response) {
        super.responseSuccess(requestCode, response);
        // Both cases parse with Gson and leave the views unchanged when the entity or its result
        // is null.
        switch (requestCode) {
            case 105: //佣金总览
                RpCommissionSummaryEntity commissionSummaryEntity = GsonHelper.getGsonHelper().fromJson(response, RpCommissionSummaryEntity.class);
                if (commissionSummaryEntity != null) {
                    RpCommissionSummaryEntity.ResultBean resuletEntity = commissionSummaryEntity.getResult();
                    if (resuletEntity != null) {
                        txvBalanceTotal.setText("" + resuletEntity.getTotalAmount());
                        txvBalanceExpect.setText("" + resuletEntity.getTotalAmount());
                    }
                }
                break;
            case 85: //钱包信息
                RpWalletEntity walletEntity = GsonHelper.getGsonHelper().fromJson(response, RpWalletEntity.class);
                if (walletEntity != null && walletEntity.getResult() != null) {
                    // Kept as the raw string so the withdraw screen gets exactly what the wallet
                    // returned; it stays null until a wallet response arrives.
                    balanceAvailable = walletEntity.getResult().getBalanceAvailable();
                    txvBalanceAvailable.setText("" + walletEntity.getResult().getBalanceAvailable());
                    txvBalanceLock.setText("" + walletEntity.getResult().getBalanceLocked());
                }
                break;
        }
    }

    private String balanceAvailable; //可用额度

    @Override
    public void responseFail(int requestCode, String response) {
        super.responseFail(requestCode, response);
    }

    @OnClick({R.id.imv_inc_head_left, R.id.txv_right, R.id.txv_withdraws})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            case R.id.txv_right: //提现
            case R.id.txv_withdraws: //提现
                // The header button and the in-page withdraw control open the same screen with the
                // current mode flags, id and last known available balance.
                Bundle args = new Bundle();
                args.putBoolean("isXxz", isXxz);
                args.putBoolean("isTemp", isTemp);
                args.putString("balance_available", balanceAvailable); //可用额度
                args.putInt("id", id);
                onSwitchActivityToOtherFragment(OtherActivity.class, WithdrawsFragment.class.getName(), args);
                break;
        }
    }

    @BindView(R.id.txv_balance_available)
    TextView txvBalanceAvailable;
    @BindView(R.id.txv_balance_lock)
    TextView txvBalanceLock;
    @BindView(R.id.txv_balance_total)
    TextView txvBalanceTotal;
    @BindView(R.id.txv_balance_expect)
    TextView txvBalanceExpect;
}
