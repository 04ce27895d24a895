/*
 * Inflates the activity_other layout when the activity is created, then hands this activity to
 * StatusBarUtil.immersive to adjust the status bar.
 */
package com.lorrovex.jianhuanxi.act.other;

import android.os.Bundle;

import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.base.BaseFragmentActivity;

public class OtherActivity extends BaseFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other);
        StatusBarUtil.immersive(this);
    }
}
