/*
 * Runs the message centre: a header bar, and a TabLayout tied to a ViewPager whose page count
 * depends on the user's role type, plus a header action that marks every notification as read.
 * onCreate builds the pager and restores the selected tab, from saved state first and otherwise
 * from getArguments(). onSaveInstanceState writes the same "curItem" key. The read-all request
 * goes through VolleyHelper with this activity as both tag and callback, so responseSuccess and
 * responseFail receive its result, and onDestroy cancels whatever is still pending under that tag.
 * On success each tab whose view exists is told to refresh.
 */
package com.lorrovex.jianhuanxi.act.notifications;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.google.android.material.tabs.TabLayout;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.notifications.adapter.NotificationsFrgAdapter;
import com.lorrovex.jianhuanxi.act.notifications.frg.NotificationsFragment;
import com.lorrovex.jianhuanxi.base.BaseActivity;
import com.lorrovex.jianhuanxi.entity.BaseEntity;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.lorrovex.jianhuanxi.helper.UserHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * @Description 消息中心:系统消息、个人消息、代理消息(代理消息只有代理商可见),右上角全部标为已读
 */
public class NotificationsActivity extends BaseActivity implements View.OnClickListener {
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

    private NotificationsFrgAdapter frgAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        ButterKnife.bind(this);
        // The status bar is made immersive first; the header is then padded so it is not drawn
        // under the status bar.
        StatusBarUtil.immersive(this);
        StatusBarUtil.darkMode(this, true);
        StatusBarUtil.setPadding(this, relIncHeadContent);

        imvIncHeadLeft.setVisibility(View.VISIBLE);
        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText("消息中心");

        //角色类型2(代理商)才有代理消息
        int count = UserHelper.getRoleType(this).intValue() == 2 ? 3 : 2;
        // Role type 2 gets three pages, including the agent page; every other role gets two.
        frgAdapter = new NotificationsFrgAdapter(getSupportFragmentManager(), count);
        viewPager.setAdapter(frgAdapter);
        // Setting the limit to count - 1 keeps every page's view alive, for example limit 2 with 3
        // pages. That lets the refresh loop in responseSuccess find a view on each tab.
        viewPager.setOffscreenPageLimit(count - 1);
        tabLayout.setupWithViewPager(viewPager);

        int curItem = 0;
        Bundle bundle = getArguments();
        // Saved state takes priority over the launch arguments, and both default to the first tab.
        if (savedInstanceState != null) {
            curItem = savedInstanceState.getInt("curItem", 0);
        } else if (bundle != null) {
            curItem = bundle.getInt("curItem", 0);
        }
        // Passing false selects the tab without a scroll animation.
        viewPager.setCurrentItem(curItem, false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("curItem", viewPager.getCurrentItem());
    }

    @Override
    protected void onDestroy() {
        // Cancels requests tagged with this activity before teardown, so no response reaches a
        // destroyed screen.
        VolleyHelper.getVolleyHelper(this).cancelAll(this);
        super.onDestroy();
    }

    @OnClick({R.id.imv_inc_head_left, R.id.txv_right})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            //全部标为已读
            case R.id.txv_right:
                // The request code doubles as the routing key checked in responseSuccess and
                // responseFail.
                String url = HttpUrlHelper.getUrl(HttpUrlHelper.NOTIFICATIONS_READ_ALL);
                // Sends a PUT with a null body; this activity receives the callback.
                VolleyHelper.getVolleyHelper(this).putJsonObjectRequest(this, HttpUrlHelper.NOTIFICATIONS_READ_ALL, url, null, this);
                break;
        }
    }

    @Override
    public void responseSuccess(int requestCode, String json) {
        // The base class handles the response first; only the read-all code is handled here.
        super.responseSuccess(requestCode, json);
        if (requestCode == HttpUrlHelper.NOTIFICATIONS_READ_ALL) {
            // The reply is parsed as BaseEntity, and its message is shown as a toast.
            BaseEntity baseEntity = GsonHelper.getGsonHelper().fromJson(json, BaseEntity.class);
            ToastUtil.showShort(this, baseEntity.getMessage());
            //各页签重新获取消息
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                // Only NotificationsFragment instances with a created view are refreshed. The cast
                // assumes refresh_view in that view is a SmartRefreshLayout.
                if (fragment instanceof NotificationsFragment && fragment.getView() != null) {
                    ((SmartRefreshLayout) fragment.getView().findViewById(R.id.refresh_view)).autoRefresh();
                }
            }
        }
    }

    @Override
    public void responseFail(int requestCode, String result) {
        super.responseFail(requestCode, result);
        // On failure the raw result string is shown as it arrived.
        if (requestCode == HttpUrlHelper.NOTIFICATIONS_READ_ALL) {
            ToastUtil.showShort(this, result);
        }
    }
}
