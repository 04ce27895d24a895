/*
 * Login screen activity: sets the login layout as its content, then calls StatusBarUtil.immersive
 * on itself so the status bar is styled for that layout.
 */
package com.lorrovex.jianhuanxi.act.login;

import android.os.Bundle;

import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.base.BaseFragmentActivity;

/**
 * @Description: 登录界面
 */
public class LoginActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        StatusBarUtil.immersive(this);
    }
}
