package com.lorrovex.jianhuanxi.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.example.administrator.shawbeframe.helper.KeyHelper;
import com.example.administrator.shawbeframe.util.BooleanUtil;

/**
 * @Description 承载 Fragment 的 Activity 基类：显示跳转时指定的 Fragment
 * （intent 中 keyFragmentName 为 Fragment 类名，keyBundle 为其参数，
 * 由 onSwitchActivityToOtherFragment 传入），Fragment 之间的切换见 onSwitchFragment
 */
public class BaseFragmentActivity extends BaseActivity {

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (savedInstanceState == null) {
            String frgName = getFragmentName();
            if (BooleanUtil.isNoNull(frgName)) {
                showFragment(frgName, getArguments());
            }
        }
    }

    /**
     * 跳转时指定的 Fragment 类名
     */
    protected String getFragmentName() {
        Intent intent = getIntent();
        return intent != null ? intent.getStringExtra(KeyHelper.getKey(KeyHelper.KEY_FRAGMENT_NAME)) : null;
    }
}
