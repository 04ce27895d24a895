/*
 * Shows the phone-and-password login screen and sends the login request. Lifecycle callbacks bind
 * the views, set up the header, and decide from the "isOut" argument whether the back arrow shows.
 * The login button and the keyboard's Done key both run requestLogin. It validates phone then
 * password, shows a progress bar and posts a JSON request tagged 2. The response callbacks act
 * only on tag 2: they dismiss the progress bar and either toast the error or save the login result
 * and finish the hosting activity.
 */
package com.lorrovex.jianhuanxi.act.login.frg;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.rongcloud.im.ui.activity.LoginActivity;

import com.android.volley.VolleyError;
import com.example.administrator.shawbeframe.controls.ClearEditText;
import com.example.administrator.shawbeframe.util.BooleanUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbeframe.util.WindowManagerUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.helper.HttpJSonHelper;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.lorrovex.jianhuanxi.util.SoftKeyboardUntil;
import com.youth.banner.WeakHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登陆的fragment
 */
public class LoginFragment extends BaseFragment implements View.OnClickListener, TextView.OnEditorActionListener {


    Unbinder unbinder;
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
    @BindView(R.id.edt_login_account)
    ClearEditText edtLoginAccount;
    @BindView(R.id.edt_login_password)
    ClearEditText edtLoginPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.txv_login_register)
    TextView txvLoginRegister;
    @BindView(R.id.txv_forget_password)
    TextView txvForgetPassword;
    @BindView(R.id.scroll_view_login)
    NestedScrollView scrollViewLogin;
    private String openId;
    private WeakHandler handler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            dismissProgressBar();
            return false;
        }
    });

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // Kept so onDestroyView can release the bindings; after unbind every @BindView field is
        // null again.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pads the header bar by the status bar height, and the right-hand header icon is not used
        // on this screen.
        StatusBarUtil.setPaddingSmart(getContext(), relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.user_login);
        edtLoginPassword.setOnEditorActionListener(this);
        SoftKeyboardUntil.resetSendMsgRl(getActivity(), scrollViewLogin);
        // With no arguments the back arrow keeps its layout visibility; with "isOut" true it is
        // hidden, so this screen cannot be backed out of from the header.
        Bundle bundle = getArguments();
        if (bundle != null) {
            boolean isOut = bundle.getBoolean("isOut", false);
            imvIncHeadLeft.setVisibility(isOut ? View.GONE : View.VISIBLE);
        }
    }

    @OnClick({R.id.imv_inc_head_left, R.id.txv_login_register, R.id.txv_forget_password, R.id.btn_login})
    @Override
    public void onClick(View v) {
        // Reached through the debouncing listeners attached by the view binding, for the four ids
        // in @OnClick; the default branch covers any other caller.
        switch (v.getId()) {
            case R.id.imv_inc_head_left: {
                hideKeyboardBack();
            }
            break;
            case R.id.txv_forget_password: {
                onSwitchFragment(ForgetPwFragment.class.getName(), null, true, true);
            }
            break;
            case R.id.txv_login_register: {
                onSwitchFragment(RegisterFragment.class.getName(), null, true, true);
            }
            break;
            case R.id.btn_login: {
                requestLogin();
            }
            break;
            default:
                break;
        }
    }

    /**
     * Returns "" as the failure value after showing a toast, so callers test the result with
     * isNoNull instead of re-validating.
     */
    private String getCurPhone() {
        String phone = edtLoginAccount.getText().toString().trim();
        if (BooleanUtil.isNoMobile(phone)) {
            ToastUtil.showShort(getContext(), R.string.input_correct_phone_number_please);
            return "";
        }
        return phone;
    }

    private String getCurPwd() {
        String pwd = edtLoginPassword.getText().toString().trim();
        // Length is checked after trimming: "12345" (5 chars) is rejected, "123456" and a 20-char
        // password pass, and 21 chars are rejected.
        if (BooleanUtil.isNull(pwd) || pwd.length() < 6 || pwd.length() > 20) {
            ToastUtil.showShort(getContext(), R.string.enter_6_20_letters_or_numbers_please);
            return "";
        }
        return pwd;
    }

    /**
     * The phone is checked first, and the password only if the phone passed, so a bad form shows
     * at most one toast. Tag 2 is what the response callbacks switch on, so it must match here and
     * there.
     */
    private void requestLogin() {
        String phone = getCurPhone();
        if (BooleanUtil.isNoNull(phone)) {
            String pwd = getCurPwd();
            if (BooleanUtil.isNoNull(pwd)) {
                showProgressBar("正在登录....");
                String url = HttpUrlHelper.getUrl(2);
                JSONObject jsonObject = HttpJSonHelper.getLoginJson(phone, pwd, null,null);
                VolleyHelper.getVolleyHelper(getContext()).postJsonObjectRequest(this,
                        2, url, jsonObject, this);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels this fragment's pending requests before the views are unbound, so a late
        // response cannot reach dismissProgressBar or read edtLoginAccount after those fields are
        // nulled.
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void responseError(Object tag, VolleyError error) {
        super.responseError(tag, error);
        // The tag is unboxed to int, so a non-Integer tag would throw ClassCastException here.
        switch ((int) tag) {
            case 2: {
                dismissProgressBar();
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void responseFail(int flag, String error) {
        super.responseFail(flag, error);
        switch (flag) {
            case 2: {
                dismissProgressBar();
                // The error string from the response callback is shown as it is, after the
                // progress bar is removed.
                ToastUtil.showShort(getContext(), error);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void responseSuccess(int flag, String response) {
        super.responseSuccess(flag, response);
        switch (flag) {
            case 2: {
                dismissProgressBar();
                try {
                    // Saves the trimmed account text with the response's "result" object (null if
                    // that key is absent). A JSONException is only printed, and the activity is
                    // finished either way.
                    LoginActivity.saveLogin(getContext(), edtLoginAccount.getText().toString().trim(),
                            new JSONObject(response).optJSONObject("result"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                getActivity().finish();
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void responseSuccessJson(Object tag, JSONObject response) {
        // Every tag, 2 included, is forwarded as its JSON text to responseSuccessString.
        switch ((int) tag) {
            default: {
                responseSuccessString(tag, response.toString());
            }
            break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME Done action is consumed (returns true) after hiding the keyboard and
        // starting the same login path as the button. Other actions return false so the editor
        // handles them normally.
        boolean res = false;
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE: {
                WindowManagerUtil.hideSoftKeyboard(getActivity());
                requestLogin();
                res = true;
            }
            break;
            default:
                break;
        }
        return res;
    }
}
