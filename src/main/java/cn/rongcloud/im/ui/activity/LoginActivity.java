package cn.rongcloud.im.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import cn.rongcloud.im.im.IMManager;

import com.example.administrator.shawbeframe.helper.KeyHelper;
import com.example.administrator.shawbeframe.util.SharePreferenceUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;

import org.json.JSONObject;

/**
 * @Description 登录界面：商城的登录界面（LoginFragment，可注册、找回密码），登录商城的同时登录聊天。
 * 传入 gotoMall 为 true 时登录后回到商城，否则进入会话界面
 */
public class LoginActivity extends com.lorrovex.jianhuanxi.act.login.LoginActivity {
    /**
     * 登录后是否回到商城
     */
    private boolean gotoMall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra(KeyHelper.getKey(KeyHelper.KEY_BUNDLE));
        gotoMall = bundle != null && bundle.getBoolean("gotoMall", false);
    }

    /**
     * 登录成功：告知调用方，未传 gotoMall 时进入会话界面（LoginFragment 随后关闭本界面）
     */
    private void onLogin() {
        setResult(RESULT_OK);
        if (!gotoMall) {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    /**
     * 保存登录结果（LoginFragment 登录成功时调用）：商城的 token、用户id、手机号，并登录聊天
     *
     * @param phone  登录的手机号
     * @param result 登录响应的 result
     */
    public static void saveLogin(Context context, String phone, JSONObject result) {
        //商城登录信息
        VolleyHelper.getVolleyHelper(context).refreshToken(context, result.optString("token"));
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putLong(KeyHelper.getKey(KeyHelper.KEY_USER_ID), result.optLong("id", -1L))
                .apply();
        SharePreferenceUtil.setPrefString(context, KeyHelper.getKey(KeyHelper.KEY_USER_PHONE), phone);
        //聊天登录信息
        IMManager.getInstance().login(context, result.optString("id"), result.optString("im_token"));
        if (context instanceof LoginActivity) {
            ((LoginActivity) context).onLogin();
        }
    }
}
