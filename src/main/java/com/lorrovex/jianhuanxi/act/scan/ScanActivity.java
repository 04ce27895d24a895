/*
 * Shows a page with only the shared header: the back icon is visible, the right icon hidden, and
 * the title set to "扫一扫". onCreate sets and binds the layout, then applies immersive status bar
 * and dark mode and pads the header. The back icon is the only click handled, and it calls
 * onBackPressed.
 */
package com.lorrovex.jianhuanxi.act.scan;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.base.BaseActivity;

/**
 * @Description 扫一扫(首页右上角二维码入口打开)
 * 替身页面:扫码需要摄像头,即一台设备;本项目只在Robolectric下运行,没有摄像头,
 * 所以这里只是一个带标题和返回的普通页面,不做扫码。
 */
public class ScanActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        ButterKnife.bind(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.darkMode(this, true);
        // Padding follows the immersive call, so the header sits below the status bar.
        StatusBarUtil.setPadding(this, relIncHeadContent);

        imvIncHeadLeft.setVisibility(View.VISIBLE);
        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText("扫一扫");
    }

    @OnClick({R.id.imv_inc_head_left})
    @Override
    public void onClick(View v) {
        // Other ids fall through without action.
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
        }
    }
}
