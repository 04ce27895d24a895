/*
 * Password-recovery screen: the user requests an SMS code for a phone number, then enters the code
 * and a new password twice and submits. The code button sends request 3, disables itself and
 * starts a 60-second countdown. The reply goes through LoginPresenter.sendSmsResponse, and a
 * failed send resets the timer. Submitting checks the phone and code, then the password, and posts
 * request 6 behind a progress bar that either reply dismisses. onDestroyView cancels pending
 * requests and the timer before it unbinds the views.
 */
package com.lorrovex.jianhuanxi.act.login.frg;

import android.os.Bundle;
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

import com.example.administrator.shawbeframe.controls.ClearEditText;
import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.util.BooleanUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbeframe.util.WindowManagerUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.login.LoginPresenter;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.entity.BaseEntity;
import com.lorrovex.jianhuanxi.helper.HttpJSonHelper;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.lorrovex.jianhuanxi.util.SoftKeyboardUntil;

import org.json.JSONObject;

/**
 * @Description: 忘记密码
 */
public class ForgetPwFragment extends BaseFragment implements View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * Binding made in onCreateView; released last in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.edt_register_phone)
    ClearEditText edtRegisterPhone;
    @BindView(R.id.txv_register_get_verification)
    TextView txvRegisterGetVerification;
    @BindView(R.id.edt_register_verification)
    ClearEditText edtRegisterVerification;
    @BindView(R.id.edt_enter_password)
    ClearEditText edtEnterPassword;
    @BindView(R.id.edt_enter_password_again)
    ClearEditText edtEnterPasswordAgain;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.scroll_view_forget)
    NestedScrollView scrollViewForget;
    // 发送间隔倒计时：60秒
    private LoginPresenter.CountDownTimer countDownTimer;
    /**
     * Written on every getSmsCode call. requestResetPassword reads it only after getSmsCode
     * returned a non-empty code, when it holds a phone that passed the mobile check.
     */
    private String curPhone;// 手机号

    public ForgetPwFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forget_pw, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.darkMode(getActivity(), true);
        StatusBarUtil.setPaddingSmart(getContext(), relIncHeadContent);
        // The shared header keeps only its back arrow and title on this screen.
        imvIncHeadRight.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.find_password);
        SoftKeyboardUntil.resetSendMsgRl(getActivity(), scrollViewForget);
        // Only the confirm field submits on the keyboard's next action. The timer is built after
        // this, once txvRegisterGetVerification is bound, because it updates that view.
        edtEnterPasswordAgain.setOnEditorActionListener(this);
        // 初始化倒计时器
        countDownTimer = new LoginPresenter.CountDownTimer(txvRegisterGetVerification, 60000, 1000);
    }

    @OnClick({R.id.imv_inc_head_left, R.id.txv_register_get_verification, R.id.btn_complete})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_inc_head_left:// 后退
                hideKeyboardBack();
                break;
            case R.id.txv_register_get_verification:// 发送验证码
                // 移动电话
                String mobile = edtRegisterPhone.getText().toString();
                if (BooleanUtil.isNull(mobile) || BooleanUtil.isNoMobile(mobile)) {
                    ToastUtil.showShort(getContext(), R.string.input_correct_phone_number_please);
                    return;
                }
                int requestId = 3;
                String requestUrl = HttpUrlHelper.getUrl(requestId);
                JSONObject requestObj = HttpJSonHelper.getSendSmsJson(mobile, "1002", null);
                // The fragment is both the first argument, the same object later given to
                // cancelAll, and the callback target.
                VolleyHelper.getVolleyHelper(getContext()).postJsonObjectRequest(this, requestId, requestUrl, requestObj, this);
                // The button is disabled and the countdown starts when the request is queued, not
                // when the reply arrives, so taps during the 60 seconds send nothing. The timer's
                // onFinish re-enables the button.
                view.setEnabled(false);
                // It counts 60000 ms in 1000 ms steps, so each tick shows whole seconds left:
                // 42,300 ms shows "42".
                countDownTimer.start();
                break;
            case R.id.btn_complete:// Fragment重置密码
                requestResetPassword();
                break;
        }
    }

    /**
     * 取得短信验证码
     *
     * @return 短信验证码
     */
    private String getSmsCode() {
        // The phone is read again at submit time, so the reset uses the number in the field now,
        // which may differ from the one the code was sent to.
        curPhone = edtRegisterPhone.getText().toString().trim();
        if (BooleanUtil.isNull(curPhone) || BooleanUtil.isNoMobile(curPhone)) {
            ToastUtil.showShort(getContext(), R.string.input_correct_phone_number_please);
            return "";
        }
        // 短信验证码
        String smsCode = edtRegisterVerification.getText().toString().trim();
        // Only emptiness is checked; the code's format is not checked here.
        if (BooleanUtil.isNull(smsCode)) {
            ToastUtil.showShort(getContext(), R.string.the_verifying_code_cannot_be_empty);
            return "";
        }
        return smsCode;
    }

    /**
     * 取得用户输入的新密码
     *
     * @return 密码
     */
    private String getNewPwd() {
        // 输入的密码
        String password = edtEnterPassword.getText().toString().trim();
        if (BooleanUtil.isNull(password) || password.length() < 6 || password.length() > 20) {
            ToastUtil.showShort(getContext(), R.string.enter_6_20_letters_or_numbers_please);
            return "";
        }
        // 再次输入的密码
        String passwordAgain = edtEnterPasswordAgain.getText().toString().trim();
        if (!password.equals(passwordAgain)) {
            ToastUtil.showShort(getContext(), R.string.input_password_no_equals);
            return "";
        }
        return password;
    }

    /**
     * 请求重置用户密码
     */
    private void requestResetPassword() {
        // 获取短信验证码
        String smsCode = getSmsCode();
        // Phone and code are checked before the passwords, so only the first failed check shows a
        // toast.
        if (BooleanUtil.isNoNull(smsCode)) {
            // 获取新密码
            String password = getNewPwd();
            // The progress bar appears only when both checks pass and a request is really sent.
            if (BooleanUtil.isNoNull(password)) {
                showProgressBar();
                // The cases in responseSuccess and responseFail must use this same id to dismiss
                // the progress bar.
                int requestId = 6;
                String requestUrl = HttpUrlHelper.getUrl(requestId);
                JSONObject requestObj = HttpJSonHelper.getResetPasswordJson(curPhone, password);
                VolleyHelper.getVolleyHelper(getContext()).postJsonObjectRequest(this, requestId, requestUrl, requestObj, this);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Requests are cancelled first, so no reply handler runs against views about to be
        // unbound.
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        // The timer holds its own reference to the code button, so it is cancelled here to stop
        // ticks and onFinish from writing to the view after teardown.
        countDownTimer.cancel();
        unbinder.unbind();
    }

    @Override
    public void responseFail(int requestId, String result) {
        super.responseFail(requestId, result);
        switch (requestId) {
            case 3:// 发送手机验证码
                // A transport failure on the SMS send lets the user request a code again.
                countDownTimer.reset();
                break;
            case 6:
                // Only the progress bar is cleared; the entered values stay so the user can retry.
                dismissProgressBar();
                break;
        }
    }

    @Override
    public void responseSuccess(int requestId, String response) {
        super.responseSuccess(requestId, response);
        switch (requestId) {
            case 3:// 发送手机验证码
                // On success the countdown keeps running; a parse failure or a non-success code
                // resets it inside sendSmsResponse.
                LoginPresenter.sendSmsResponse(this, countDownTimer, response);
                break;
            case 6:
                BaseEntity baseEntity = GsonHelper.getGsonHelper().fromJson(response, BaseEntity.class);
                dismissProgressBar();
                // Only a reply that parses shows the message and leaves the screen; otherwise the
                // user stays on the form.
                if (baseEntity != null) {
                    ToastUtil.showShort(getContext(), baseEntity.getMessage());
                    onFallBack();
                }
                break;
        }
    }

    /**
     * 监听键盘上的下一步
     *
     * @param v
     * @param actionId 动作码
     * @param event
     * @return
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean flag = false;// 非法动作码（默认）
        // Returning true consumes the action. Any other action returns false and is left to the
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {// 动作为键盘的下一步动作
            flag = true;// 合法
            WindowManagerUtil.hideSoftKeyboard(getActivity());
            // Same path as the complete button: phone, code and password checks, then the request.
            requestResetPassword();
        }
        return flag;
    }
}
