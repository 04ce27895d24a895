/*
 * Main screen hosting four tabs (首页, 商品, 购物车, 我的) in a ViewPager tied to a TabLayout. onCreate
 * picks the starting tab, registers a local broadcast receiver, and on first creation only also
 * checks the server version and may open NotificationsActivity. The version reply arrives in
 * responseSuccess and can show the update dialog. Through IndexActListener, callers switch tabs,
 * pass data to a tab's fragment or read the tab bar height, and onDestroy cancels this activity's
 * requests and unregisters the receiver.
 */
package com.lorrovex.jianhuanxi.act.index;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.shawbeframe.update.dialog.ApkUpdatePromptDialog;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.VersionUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.google.android.material.tabs.TabLayout;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.index.adapter.IndexFrgAdapter;
import com.lorrovex.jianhuanxi.act.notifications.NotificationsActivity;
import com.lorrovex.jianhuanxi.base.BaseActivity;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.lorrovex.jianhuanxi.helper.UserHelper;
import com.lorrovex.jianhuanxi.listener.IndexActListener;
import com.lorrovex.jianhuanxi.listener.IndexFrgRefreshListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 首页:首页、商品、购物车、我的 四个tab
 * 接收的参数(Bundle):
 * curItemId 要显示的tab(1首页 2商品 3购物车 4我的),
 * openNotifications 从推送通知进入,打开消息中心(值为消息中心的tab)
 * 广播(action为本类名):typeSwitch 344 登出后跳回首页tab
 * 打开时检查新版本(/misc/mobile_version),有新版本时弹出更新提示
 */
public class IndexActivity extends BaseActivity implements IndexActListener {

    /**
     * 登出
     */
    private static final int TYPE_SWITCH_LOGOUT = 344;

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    private IndexFrgAdapter frgAdapter;
    private LocalBroadcastManager localBroadcastManager;
    private IndexBroadcastReceiver broadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        ButterKnife.bind(this);
        StatusBarUtil.immersive(this);

        frgAdapter = new IndexFrgAdapter(getSupportFragmentManager());
        viewPager.setAdapter(frgAdapter);
        // With four pages, a limit of 3 keeps every tab's fragment attached once created, so the
        // tag lookup in onNavigationItem(int, Object) can reach any tab, not only neighbours of
        // the current one.
        viewPager.setOffscreenPageLimit(3); //四页都保留
        tabLayout.setupWithViewPager(viewPager);

        Bundle bundle = getArguments();
        // Saved state wins over the launch bundle, so a recreated activity returns to the tab it
        // was showing.
        int curItem = 0;
        if (savedInstanceState != null) {
            curItem = savedInstanceState.getInt("curItem", 0);
        } else if (bundle != null && bundle.containsKey("curItemId")) {
            // curItemId is 1-based while pager positions are 0-based: curItemId 4 gives position
            // 3, the 我的 tab.
            curItem = bundle.getInt("curItemId") - 1;
        }
        // Clamped to 0..3: curItemId 0 gives -1 and becomes 0, curItemId 9 gives 8 and becomes 3.
        viewPager.setCurrentItem(Math.max(0, Math.min(curItem, frgAdapter.getCount() - 1)), false);

        initBroadcast();

        // Skipped on recreation, such as after rotation, so the version check is not repeated.
        if (savedInstanceState == null) {
            requestNewVersion();
        }

        // Only on a fresh launch with a token present; the openNotifications value becomes
        // NotificationsActivity's curItem.
        if (savedInstanceState == null && bundle != null && bundle.containsKey("openNotifications")
                && UserHelper.isTokenNoNull(this)) {
            Bundle args = new Bundle();
            args.putInt("curItem", bundle.getInt("openNotifications"));
            onSwitchActivity(NotificationsActivity.class, args);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("curItem", viewPager.getCurrentItem());
    }

    /**
     * 检查新版本
     */
    private void requestNewVersion() {
        String url = HttpUrlHelper.getUrl(HttpUrlHelper.NEW_VERSION);
        VolleyHelper.getVolleyHelper(this).getJsonObjectRequest(this, HttpUrlHelper.NEW_VERSION, url, this);
    }

    /**
     * 服务端的版本高于当前版本时弹出更新提示(下载见 ApkUpdatePromptDialog)
     */
    @Override
    public void responseSuccess(int requestCode, String json) {
        super.responseSuccess(requestCode, json);
        if (requestCode == HttpUrlHelper.NEW_VERSION) {
            JSONObject result = null;
            try {
                // Malformed JSON leaves result null, so no dialog is shown.
                result = new JSONObject(json).optJSONObject("result");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // optInt gives 0 when version_code is absent, so such a reply does not prompt.
            if (result != null && result.optInt("version_code") > VersionUtil.getVersionCode(this)) {
                ApkUpdatePromptDialog.showApkUpdatePromptDialog(this, getSupportFragmentManager(), isResume(),
                        result.optInt("version_code"), result.optInt("force"), R.mipmap.ic_launcher,
                        result.optString("download_url"), result.optString("version_name"), result.optString("change_info"));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests tagged with this activity so no reply is handled after it is
        // destroyed.
        VolleyHelper.getVolleyHelper(this).cancelAll(this);
        if (localBroadcastManager != null && broadcastReceiver != null) {
            localBroadcastManager.unregisterReceiver(broadcastReceiver);
        }
        super.onDestroy();
    }

    /**
     * 注册跳转指令广播(action为本类名)
     */
    private void initBroadcast() {
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        broadcastReceiver = new IndexBroadcastReceiver();
        // The action is this class's fully qualified name, so a sender must build its Intent with
        // IndexActivity.class.getName().
        localBroadcastManager.registerReceiver(broadcastReceiver, new IntentFilter(IndexActivity.class.getName()));
    }

    /**
     * 切换tab
     *
     * @param code 0首页 1商品 2购物车 3我的
     */
    @Override
    public void onNavigationItem(int code) {
        // Jumps without animation; code is the 0-based pager position.
        viewPager.setCurrentItem(code, false);
    }

    /**
     * 切换tab,并把数据交给该tab的fragment刷新(如首页点击分类,到商品tab显示该分类)
     */
    @Override
    public void onNavigationItem(int code, Object object) {
        // Refreshes the target tab first, then switches; if that fragment is not found or does not
        // implement IndexFrgRefreshListener, only the switch happens.
        Fragment fragment = frgAdapter.findFragmentByTag(code);
        if (fragment instanceof IndexFrgRefreshListener) {
            ((IndexFrgRefreshListener) fragment).frgRefresh(object);
        }
        onNavigationItem(code);
    }

    /**
     * 底部tab栏的高度
     */
    @Override
    public int curTabLayoutHeight() {
        // Returns 0 until the tab bar has been laid out.
        return tabLayout.getHeight();
    }

    /**
     * 跳转指令接收
     */
    private class IndexBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra gives -1, which matches no case.
            int typeSwitch = intent.getIntExtra("typeSwitch", -1);
            if (typeSwitch == TYPE_SWITCH_LOGOUT) {
                onNavigationItem(0);
            }
        }
    }
}
