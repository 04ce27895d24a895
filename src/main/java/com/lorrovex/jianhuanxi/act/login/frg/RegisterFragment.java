/*
 * Shows the registration form and drives two requests: sending an SMS code (tag 3) and registering
 * (tag 4). The verification button validates the phone, posts the SMS request, disables itself and
 * starts a shared countdown timer. A failed SMS request resets the timer, and a successful one is
 * handed to LoginPresenter with that timer. The register button and the password field's Done key
 * run requestRegister. It validates phone, password, password repeat and SMS code in that order
 * before posting. An "openId" argument, when present, is passed into the register request.
 */
package com.lorrovex.jianhuanxi.act.login.frg;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.lorrovex.jianhuanxi.act.url.UrlActivity;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.entity.BaseEntity;
import com.lorrovex.jianhuanxi.helper.HttpJSonHelper;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.lorrovex.jianhuanxi.util.SoftKeyboardUntil;

import org.json.JSONObject;

/**
 * 注册界面的fragment
 */
public class RegisterFragment extends BaseFragment implements View.OnClickListener, TextView.OnEditorActionListener {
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
    @BindView(R.id.edt_register_phone)
    ClearEditText edtRegisterPhone;
    @BindView(R.id.edt_register_code)
    ClearEditText edtRegisterCode;
    @BindView(R.id.txv_register_get_verification)
    TextView txvRegisterGetVerification;
    @BindView(R.id.rel_register_code)
    RelativeLayout relRegisterCode;
    @BindView(R.id.edt_register_password)
    ClearEditText edtRegisterPassword;
    @BindView(R.id.edt_register_password_again)
    ClearEditText edtRegisterPasswordAgain;
    @BindView(R.id.edt_recommend_code)
    ClearEditText edtRecommendCode;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.txv_agreement_hint)
    TextView txvAgreementHint;
    @BindView(R.id.txv_agreement)
    TextView txvAgreement;
    @BindView(R.id.scroll_view_register)
    NestedScrollView scrollViewRegister;
    /**
     * Created in onActivityCreated and used by the verification click, the SMS callbacks and
     * onDestroyView, so those all depend on onActivityCreated having run.
     */
    private LoginPresenter.CountDownTimer countDownTimer;


    /**
     * Read from the "openId" argument; stays null when there are no arguments.
     */
    private String openId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setPaddingSmart(getContext(), relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.immediately_register);
        SoftKeyboardUntil.resetSendMsgRl(getActivity(), scrollViewRegister);
        edtRegisterPassword.setOnEditorActionListener(this);
        // Bound to the verification text view with a 60000 ms span and a 1000 ms step.
        countDownTimer = new LoginPresenter.CountDownTimer(txvRegisterGetVerification, 60000L, 1000L);

        Bundle bundle = getArguments();
        if (bundle != null) {
            openId = bundle.getString("openId");
        }

    }

    @Override
    public void onDestroyView() {
        // Stops the countdown and cancels this fragment's requests before unbinding, so neither
        // can touch the views after their fields are nulled.
        countDownTimer.cancel();
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick({R.id.imv_inc_head_left, R.id.imv_inc_head_right, R.id.txv_register_get_verification,
            R.id.btn_register, R.id.txv_agreement})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The right header icon is hidden in onViewCreated, so this case does nothing.
            case R.id.imv_inc_head_right:
                break;
            case R.id.imv_inc_head_left: {
                hideKeyboardBack();
            }
            break;
            case R.id.txv_register_get_verification: {
                // With a valid phone, the SMS request goes out under tag 3. The button is disabled
                // and the countdown started right away, without waiting for the response; a
                // failure reply undoes this through countDownTimer.reset in responseFail.
                String phone = getCurPhone();
                if (BooleanUtil.isNoNull(phone)) {
                    String url = HttpUrlHelper.getUrl(3);
                    JSONObject jsonObject = HttpJSonHelper.getSendSmsJson(phone, "1001", null);
                    VolleyHelper.getVolleyHelper(getContext()).postJsonObjectRequest(this,
                            3, url, jsonObject, this);
                    v.setEnabled(false);
                    countDownTimer.start();
                }
            }
            break;
            case R.id.btn_register: {
                requestRegister();
            }
            break;
            case R.id.txv_agreement: {
                Bundle bundle = new Bundle();
                String url = HttpUrlHelper.getUrl(5);
                bundle.putString("url", url);
                onSwitchActivity(UrlActivity.class, bundle);
            }
            break;
            default:
                break;
        }
    }

    private String getCurPhone() {
        String phone = edtRegisterPhone.getText().toString().trim();
        if (BooleanUtil.isNoMobile(phone)) {
            ToastUtil.showShort(getContext(), R.string.input_correct_phone_number_please);
            return "";
        }
        return phone;
    }

    /**
     * Returns "" as the failure value after a toast. Length rules match the login screen: 6 to 20
     * characters after trimming.
     */
    private String getCurPwd() {
        String pwd = edtRegisterPassword.getText().toString().trim();
        if (BooleanUtil.isNull(pwd) || pwd.length() < 6 || pwd.length() > 20) {
            ToastUtil.showShort(getContext(), R.string.enter_6_20_letters_or_numbers_please);
            return "";
        }
        return pwd;
    }

    /**
     * Rechecks the first password through getCurPwd. "abc123" against "abc124" shows the mismatch
     * toast and returns "". In requestRegister it runs only after getCurPwd has passed, so the
     * inner call raises no second toast.
     */
    private String getCurPwdAgain() {
        String pwdAgain = edtRegisterPasswordAgain.getText().toString().trim();
        if (BooleanUtil.isNull(pwdAgain) || !TextUtils.equals(getCurPwd(), pwdAgain)) {
            ToastUtil.showShort(getContext(), R.string.input_password_no_equals);
            return "";
        }
        return pwdAgain;
    }

    private String getCurSmsCode() {
        String smsCode = edtRegisterCode.getText().toString().trim();
        if (BooleanUtil.isNull(smsCode)) {
            ToastUtil.showShort(getContext(), R.string.the_verifying_code_cannot_be_empty);
            return "";
        }
        return smsCode;
    }

    private String getCurRecommendCode() {
        String recommend = edtRecommendCode.getText().toString().trim();
        if (BooleanUtil.isNull(recommend)) {
            return "";
        } else {
            return recommend;
        }
    }

    /**
     * Each check runs only if the one before it passed, so at most one toast shows. The order is
     * phone, password, repeat, then SMS code.
     */
    private void requestRegister() {
        String phone = getCurPhone();
        if (BooleanUtil.isNoNull(phone)) {
            String pwd = getCurPwd();
            if (BooleanUtil.isNoNull(pwd) && BooleanUtil.isNoNull(getCurPwdAgain())) {
                String smsCode = getCurSmsCode();
                if (BooleanUtil.isNoNull(smsCode)) {
                    showProgressBar();
                    String url = HttpUrlHelper.getUrl(4);
                    JSONObject jsonObject = HttpJSonHelper.getRegisterJson(phone, pwd, smsCode, openId,
                            BooleanUtil.isNoNull(openId) ? Integer.valueOf(0) : null);
                    VolleyHelper.getVolleyHelper(getContext()).postJsonObjectRequest(this,
                            4, url, jsonObject, this);
                }
            }
        }
    }


    @Override
    public void responseFail(int flag, String error) {
        super.responseFail(flag, error);
        switch (flag) {
            // Only the SMS request resets the countdown on failure. A failed register request just
            // removes the progress bar.
            case 3: {
                countDownTimer.reset();
            }
            break;
            case 4: {
                dismissProgressBar();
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
            case 3: {
                // LoginPresenter interprets the SMS reply and is given the timer so it can act on
                // the countdown.
                LoginPresenter.sendSmsResponse(this, countDownTimer, response);
            }
            break;
            case 4: {
                // The body is parsed into BaseEntity before the progress bar is dismissed. If
                // parsing yields null, the screen stays open without a toast; otherwise the server
                // message is shown and the screen goes back.
                BaseEntity baseEntity = GsonHelper.getGsonHelper().fromJson(response, BaseEntity.class);
                dismissProgressBar();
                if (baseEntity != null) {
                    ToastUtil.showShort(getContext(), baseEntity.getMessage());
                    hideKeyboardBack();
                }
            }
            break;
            default:
                break;
        }
    }


    /**
     * Attached only to the first password field. Done hides the keyboard, runs the same
     * registration path as the button, and returns true to consume the action.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean res = false;
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE: {
                WindowManagerUtil.hideSoftKeyboard(getActivity());
                requestRegister();
                res = true;
            }
            break;
            default:
                break;
        }
        return res;
    }
}
