/*
 * Shared helpers for the login screens: a countdown timer that drives the "get code" TextView
 * during the resend wait, and a handler for the send-SMS reply. ForgetPwFragment creates the
 * timer, disables the button and starts the timer when it sends the SMS request. It then passes
 * the same timer to sendSmsResponse when the reply arrives. A reply that parses with the success
 * code leaves the timer running and toasts the server message; anything else resets it.
 */
package com.lorrovex.jianhuanxi.act.login;

import android.text.TextUtils;
import android.widget.TextView;

import com.example.administrator.shawbeframe.controls.CustomCountDownTimer;
import com.example.administrator.shawbeframe.frg.ModuleFragment;
import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.base.ResponseHelper;
import com.lorrovex.jianhuanxi.entity.BaseEntity;

/**
 * @Description: 登录模块，主持人
 */

public class LoginPresenter {

    /**
     * Only onFinish re-enables txvCode, so a caller that disables the view before start() keeps it
     * unclickable for the whole countdown. A non-empty hint replaces the default seconds suffix,
     * and a non-empty text replaces the get_code label on finish.
     */
    public static class CountDownTimer extends CustomCountDownTimer {
        private TextView txvCode;
        private String text, hint;

        public CountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public CountDownTimer(TextView txvCode, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.txvCode = txvCode;
        }

        public CountDownTimer(TextView txvCode, String text, String hint, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.txvCode = txvCode;
            this.text = text;
            this.hint = hint;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (TextUtils.isEmpty(hint)) {
                // Integer division drops the fraction: with 42,300 ms left the label reads "42"
                // followed by the default suffix.
                txvCode.setText(millisUntilFinished / 1000 + "秒后可再次获取");
            } else {
                txvCode.setText(millisUntilFinished / 1000 + hint);
            }
        }

        @Override
        public void onFinish() {
            txvCode.setEnabled(true);
            if (TextUtils.isEmpty(text)) {
                // With no custom text the finish label falls back to the get_code string resource.
                txvCode.setText(R.string.get_code);
            } else {
                txvCode.setText(text);
            }
        }
    }

    /**
     * 处理短信发送回应结果
     *
     * @param moduleFragment 基础brickFragment
     * @param countDownTimer 倒计时实例
     * @param response       响应结果json字符串
     */
    public static void sendSmsResponse(ModuleFragment moduleFragment, CustomCountDownTimer countDownTimer, String response) {
        // Gson returns null for an empty response, so that case, a parse failure and a non-success
        // code all take the reset branch.
        BaseEntity baseEntity = GsonHelper.getGsonHelper().fromJson(response, BaseEntity.class);
        if (baseEntity != null && baseEntity.getCode() == ResponseHelper.CODE_SUCCESS) {
            // 已发送：倒计时继续，提示服务端的信息
            ToastUtil.showShort(moduleFragment.getContext(), baseEntity.getMessage());
        } else {
            // 发送失败：结束倒计时，可重新获取
            countDownTimer.reset();
        }
    }
}
