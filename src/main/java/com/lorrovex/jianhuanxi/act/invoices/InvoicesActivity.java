/*
 * Runs the invoice screen. It inflates its layout, binds the views, styles the status bar and
 * header, then reads an order id, a from value, two flags and an amount through getArguments(). It
 * hands all of these to an InvoicesFrgAdapter, which fills the ViewPager and, through it, the
 * tabs. When personOnly is set the tabs are hidden and the adapter supplies a single page. The
 * left header image returns through onBackPressed.
 */
package com.lorrovex.jianhuanxi.act.invoices;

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
import com.lorrovex.jianhuanxi.act.invoices.adapter.InvoicesFrgAdapter;
import com.lorrovex.jianhuanxi.base.BaseActivity;

public class InvoicesActivity extends BaseActivity implements
        View.OnClickListener{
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

    private InvoicesFrgAdapter frgAdapter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        // Binding must happen before the next lines, because setPaddingSmart and the header setup
        // below use bound fields that are null until this call fills them.
        ButterKnife.bind(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.darkMode(this,true);
        StatusBarUtil.setPaddingSmart(this, relIncHeadContent);

        imvIncHeadLeft.setVisibility(View.VISIBLE);
        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText("发票管理");
        // These values are not used by the activity itself; they are only forwarded to the
        // adapter, and amount may be null.
        int orderId = getArguments().getInt("orderId");
        int from = getArguments().getInt("from");
        boolean saveOnly = getArguments().getBoolean("saveOnly");
        boolean personOnly = getArguments().getBoolean("personOnly");
        // Hiding the tabs alone does not reduce the pages; the adapter's getCount also returns 1
        // for personOnly and forces type 2, so the one page left is the personal form.
        if (personOnly){
            tabLayout.setVisibility(View.GONE);
        }
        String amount = getArguments().getString("amount");
        frgAdapter = new InvoicesFrgAdapter(getSupportFragmentManager(),from,orderId,saveOnly,personOnly,amount);
        viewPager.setAdapter(frgAdapter);
        // Called after setAdapter so the tabs are built from the adapter's getPageTitle, giving
        // "企业" and "个人", or one tab when personOnly.
        tabLayout.setupWithViewPager(viewPager);

    }


    @OnClick(R.id.imv_inc_head_left)
    @Override
    public void onClick(View v) {
        // Only the left header image is wired to this method by @OnClick, so any other id falls
        // through with no action.
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
        }
    }
}
