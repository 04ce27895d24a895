package cn.rongcloud.im.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.rongcloud.im.im.IMManager;

import com.android.volley.VolleyError;
import com.example.administrator.shawbeframe.helper.KeyHelper;
import com.example.administrator.shawbeframe.util.BooleanUtil;
import com.example.administrator.shawbeframe.util.SharePreferenceUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.example.administrator.shawbevolley.listener.ResponseListener;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.helper.HttpJSonHelper;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;

import org.json.JSONObject;

/**
 * @Description 登录界面：手机号与密码登录商城，同时登录聊天。
 * 传入 gotoMall 为 true 时登录后回到商城，否则进入会话界面
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener, ResponseListener {
    private EditText edtPhone;
    private EditText edtPassword;
    private Button btnLogin;
    private String phone;
    /**
     * 登录后是否回到商城
     */
    private boolean gotoMall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_login);
        ((TextView) findViewById(R.id.txv_inc_head_center_title)).setText(R.string.user_login);
        findViewById(R.id.imv_inc_head_left).setOnClickListener(this);
        edtPhone = findViewById(R.id.edt_chat_login_phone);
        edtPassword = findViewById(R.id.edt_chat_login_password);
        btnLogin = findViewById(R.id.btn_chat_login);
        btnLogin.setOnClickListener(this);
        Bundle bundle = getIntent().getBundleExtra(KeyHelper.getKey(KeyHelper.KEY_BUNDLE));
        gotoMall = bundle != null && bundle.getBoolean("gotoMall", false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                finish();
                break;
            case R.id.btn_chat_login:
                requestLogin();
                break;
        }
    }

    private void requestLogin() {
        String curPhone = edtPhone.getText().toString().trim();
        if (BooleanUtil.isNoMobile(curPhone)) {
            ToastUtil.showShort(this, getString(R.string.input_correct_phone_number_please));
            return;
        }
        String pwd = edtPassword.getText().toString().trim();
        if (pwd.length() < 6 || pwd.length() > 20) {
            ToastUtil.showShort(this, getString(R.string.enter_6_20_letters_or_numbers_please));
            return;
        }
        phone = curPhone;
        btnLogin.setEnabled(false);
        String url = HttpUrlHelper.getUrl(HttpUrlHelper.LOGIN);
        JSONObject jsonObject = HttpJSonHelper.getLoginJson(phone, pwd, null, null);
        VolleyHelper.getVolleyHelper(this).postJsonObjectRequest(this, HttpUrlHelper.LOGIN, url, jsonObject, this);
    }

    @Override
    public void responseSuccessJson(Object resultTag, JSONObject jsonObject) {
        btnLogin.setEnabled(true);
        JSONObject result = jsonObject.optJSONObject("result");
        if (jsonObject.optInt("code", -1) != 0 || result == null) {
            ToastUtil.showShort(this, jsonObject.optString("message", "登录失败"));
            return;
        }
        saveLogin(this, phone, result);
        setResult(RESULT_OK);
        if (!gotoMall) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    /**
     * 保存登录结果（本界面与商城的 LoginFragment 共用）：商城的 token、用户id、手机号，并登录聊天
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
    }

    @Override
    public void responseSuccessString(Object resultTag, String response) {
    }

    @Override
    public void responseError(Object resultTag, VolleyError volleyError) {
        btnLogin.setEnabled(true);
        ToastUtil.showShort(this, "登录失败");
    }

    @Override
    protected void onDestroy() {
        VolleyHelper.getVolleyHelper(this).cancelAll(this);
        super.onDestroy();
    }
}
