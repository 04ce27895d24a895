/*
 * Password-change screen: the user types the old password and the new one twice, and the fragment
 * posts them when the complete button is tapped or the confirm field fires the keyboard's next
 * action. Request id 72 both builds the URL and routes the reply to responseSuccess or
 * responseFail, and either reply dismisses the progress bar shown at send time. A reply that
 * parses is toasted and the fragment falls back. Views are bound in onCreateView and configured in
 * onViewCreated and onActivityCreated. Pending requests are cancelled before the views are unbound
 * in onDestroyView.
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
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.entity.BaseEntity;
import com.lorrovex.jianhuanxi.helper.HttpJSonHelper;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.lorrovex.jianhuanxi.util.SoftKeyboardUntil;

import org.json.JSONObject;

/**
 * @Description: 重置密码
 */
public class ChangePwFragment extends BaseFragment implements View.OnClickListener, TextView.OnEditorActionListener {

    Unbinder unbinder;
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.edt_enter_password)
    ClearEditText edtEnterPassword;
    @BindView(R.id.edt_enter_password_again)
    ClearEditText edtEnterPasswordAgain;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.edt_enter_old_password)
    ClearEditText edtEnterOldPassword;
    @BindView(R.id.scroll_view_forget)
    NestedScrollView scrollViewForget;

    public ChangePwFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_pw, container, false);
        // Binding before the view is returned lets onViewCreated and onActivityCreated use the
        // annotated fields.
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
        txvIncHeadCenterTitle.setText("密码修改");
        SoftKeyboardUntil.resetSendMsgRl(getActivity(), scrollViewForget);
        // Only the confirm field gets this listener, so the next action on the other fields is not
        // handled here.
        edtEnterPasswordAgain.setOnEditorActionListener(this);
    }

    @OnClick({R.id.imv_inc_head_left, R.id.btn_complete})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_inc_head_left:// 后退
                hideKeyboardBack();
                break;
            case R.id.btn_complete:// 完成
                requestResetPassword();
                break;
        }
    }

    /**
     * 取得用户输入的新密码
     *
     * @return
     */
    private String getNewPwd() {
        // 输入的密码
        String password = edtEnterPassword.getText().toString().trim();
        // Length is checked on the trimmed text, so 6 to 20 characters inclusive pass: "  abcde "
        // trims to 5 and is rejected, while "abcdef" passes.
        if (BooleanUtil.isNull(password) || password.length() < 6 || password.length() > 20) {
            ToastUtil.showShort(getContext(), R.string.enter_6_20_letters_or_numbers_please);
            // An empty string tells requestResetPassword that validation failed and a toast has
            // already been shown, so nothing is sent.
            return "";
        }
        // 再次输入的密码
        String passwordAgain = edtEnterPasswordAgain.getText().toString().trim();
        // Both entries are trimmed before comparing, so a trailing space on one of them alone does
        // not cause a mismatch.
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
        // 获取新密码
        String password = getNewPwd();
        // The progress bar is shown only when a request is actually sent, which keeps it paired
        // with the dismiss in responseSuccess or responseFail.
        if (BooleanUtil.isNoNull(password)) {
            showProgressBar();
            // The cases in responseSuccess and responseFail must use this same id, otherwise the
            // reply is ignored and the progress bar stays up.
            int requestId = 72;
            String requestUrl = HttpUrlHelper.getUrl(requestId);
            // The old password is passed exactly as typed, while the new one is the trimmed value
            // returned by getNewPwd.
            JSONObject requestObj = HttpJSonHelper.getChangePasswordJson(edtEnterOldPassword.getText().toString(),password);
            // The fragment is passed as the first argument, the same object onDestroyView hands to
            // cancelAll, and also as the callback target for the reply.
            VolleyHelper.getVolleyHelper(getContext()).postJsonObjectRequest(this, requestId, requestUrl, requestObj, this);
        }
    }

    @Override
    public void onDestroyView() {
        // Requests are cancelled before unbinding, so a late reply does not reach handlers that
        // touch views whose fields are about to be nulled.
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        // Unbinding a second time throws IllegalStateException from the binding class.
        unbinder.unbind();
    }

    @Override
    public void responseFail(int requestId, String result) {
        super.responseFail(requestId, result);
        switch (requestId) {
            case 72:
                dismissProgressBar();
                break;
        }
    }

    @Override
    public void responseSuccess(int requestId, String response) {
        super.responseSuccess(requestId, response);
        switch (requestId) {
            case 72:
                BaseEntity baseEntity = GsonHelper.getGsonHelper().fromJson(response, BaseEntity.class);
                dismissProgressBar();
                // Only a reply that parses shows the message and leaves the screen; otherwise the
                // progress bar is hidden and the user stays here.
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
        boolean flag = false;//非法动作码（默认）
        // Returning true consumes the action. Any other action returns false and is left to the
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {//动作为键盘的下一步动作
            flag = true;//合法
            // The keyboard is hidden first, and the request then follows the same
            // validate-and-send path as the complete button.
            WindowManagerUtil.hideSoftKeyboard(getActivity());
            requestResetPassword();
        }
        return flag;
    }
}
