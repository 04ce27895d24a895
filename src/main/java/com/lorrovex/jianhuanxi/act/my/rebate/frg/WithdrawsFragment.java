/*
 * Collects a withdrawal amount and payout details, for either a bank card or Alipay, and posts
 * them. The arguments supply the available balance and the isXxz, isTemp and id values that pick
 * the endpoint and go into the request. On first load the saved payout details are fetched and
 * filled in. Clicks switch which payout section is visible, and that visibility decides the pay
 * type sent. Responses arrive in responseSuccess keyed by request code: 88 fills the form, and 87
 * shows the result and closes the activity with RESULT_OK.
 */
package com.lorrovex.jianhuanxi.act.my.rebate.frg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.shawbeframe.controls.ClearEditText;
import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.entity.BaseEntity;
import com.lorrovex.jianhuanxi.entity.RpWithdrawInfosEntity;
import com.lorrovex.jianhuanxi.helper.HttpJSonHelper;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.lorrovex.jianhuanxi.helper.UserHelper;

import org.json.JSONObject;

/**
 * 提现页
 */
public class WithdrawsFragment extends BaseFragment implements View.OnClickListener
{

    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.txv_min_balance_available)
    TextView txvMinBalanceAvailable;
    @BindView(R.id.edt_money)
    ClearEditText edtMoney;
    @BindView(R.id.edt_cardholder)
    ClearEditText edtCardholder;
    @BindView(R.id.edt_bank_name)
    ClearEditText edtBankName;
    @BindView(R.id.edt_bank_branch)
    ClearEditText edtBankBranch;
    @BindView(R.id.edt_bank_account)
    ClearEditText edtBankAccount;
    @BindView(R.id.txv_balance_available)
    TextView txvBalanceAvailable;
    Unbinder unbinder;
    @BindView(R.id.edt_alipay_name)
    ClearEditText edtAlipayName;
    @BindView(R.id.edt_alipay_account)
    ClearEditText edtAlipayAccount;
    @BindView(R.id.ll_alipay_content)
    LinearLayout llAlipayContent;
    @BindView(R.id.ll_bank_content)
    LinearLayout llBankContent;
    // 可用余额
    private String balanceAvailable;
    /**
     * isXxz and isTemp choose the withdrawal endpoint, with isTemp taking precedence; id goes into
     * the request body.
     */
    private boolean isXxz;
    private boolean isTemp;

    private int id;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_withdraw, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.darkMode(getActivity(), true);
        StatusBarUtil.setPaddingSmart(getContext(), relIncHeadContent);
        txvIncHeadCenterTitle.setText("立即提现");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            // The balance is kept as text, shown as it is, and copied unchanged into the amount
            // field by the all-in button.
            balanceAvailable = bundle.getString("balance_available");
            txvBalanceAvailable.setText("" + balanceAvailable);
            isXxz = bundle.getBoolean("isXxz");
            isTemp = bundle.getBoolean("isTemp");
            id = bundle.getInt("id");
        }
        // The minimum comes from UserHelper as a string and is shown as it is; requestWithdraw
        // parses the same string.
        txvMinBalanceAvailable.setText(UserHelper.getMinimumWithdrawAmount(getContext()));
    }

    @Override
    public void onFirstLoad()
    {
        super.onFirstLoad();
        // Fills in the payout fields from the server once, on first load.
        requestWithdrawInfos();
    }

    @Override
    public void onDestroyView()
    {
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 获取各个提现方式下的详细信息
     */
    private void requestWithdrawInfos()
    {
        String url = HttpUrlHelper.getUrl(88);
        // Request code 88 matches the branch in responseSuccess that fills the form.
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, 88, url, this);
    }

    /**
     * 提现请求
     */
    private void requestWithdraw()
    {
        // An empty or non-numeric amount returns with no message and no request.
        if (TextUtils.isEmpty(edtMoney.getText().toString()))
        {
            return;
        }
        float money;
        try
        {
            money = Float.valueOf(edtMoney.getText().toString());
        } catch (NumberFormatException e)
        {
            return;
        }
        float minimum;
        try
        {
            // If the stored minimum is not a number, NEGATIVE_INFINITY lets any amount pass the
            // check.
            minimum = Float.valueOf(UserHelper.getMinimumWithdrawAmount(getContext()));
        } catch (NumberFormatException e)
        {
            minimum = Float.NEGATIVE_INFINITY;
        }
        // Example: with a minimum of "100", an amount of 50 shows the toast and stops, while 100
        // goes ahead, since only a strictly smaller amount is rejected.
        if (money < minimum)
        {
            ToastUtil.showShort(getContext(), "最小提现金额为：" + UserHelper.getMinimumWithdrawAmount
                    (getContext()));
            return;
        }
        String payType = "";
        // The pay type follows whichever section is visible, checking bank first; if neither is
        // visible, an empty type is sent.
        if (llBankContent.getVisibility() == View.VISIBLE)
        {
            payType = "bankcard";
        } else if (llAlipayContent.getVisibility() == View.VISIBLE)
        {
            payType = "alipay";
        }

        // The progress bar is dismissed in both responseSuccess and responseFail.
        showProgressBar();
        // isTemp is checked last, so it overrides isXxz.
        String url = HttpUrlHelper.getUrl(97);
        if (isXxz)
        {
            url = HttpUrlHelper.getUrl(104);
        }
        if (isTemp)
        {
            url = HttpUrlHelper.getUrl(118);
        }
        // The amount is sent as the typed text, not the parsed float, and both the Alipay and bank
        // fields go into every request, whichever type is chosen.
        JSONObject jsonObject = HttpJSonHelper.getWithdraw(edtMoney.getText().toString(), payType,
                edtAlipayName.getText().toString(), edtAlipayAccount.getText().toString(),
                edtBankName.getText().toString(), edtBankBranch.getText().toString(),
                edtBankAccount.getText().toString(), edtCardholder.getText().toString(), "", id);
        // Request code 87 leads to the success branch that finishes the activity.
        VolleyHelper.getVolleyHelper(getContext()).postJsonObjectRequest(this, 87, url, jsonObject, this);
    }

    @Override
    public void responseFail(int requestCode, String message)
    {
        dismissProgressBar();
        super.responseFail(requestCode, message);
    }

    @Override
    public void responseSuccess(int requestCode, String response)
    {
        dismissProgressBar();
        super.responseSuccess(requestCode, response);
        switch (requestCode)
        {
            // Any success response shows the server message, then closes the activity with
            // RESULT_OK.
            case 87:
                BaseEntity baseEntity = GsonHelper.getGsonHelper().fromJson(response, BaseEntity.class);
                ToastUtil.showShort(getContext(), baseEntity.getMessage());
                // 提现成功，返回 RESULT_OK
                Intent intent = new Intent();
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                break;
            case 88:
                RpWithdrawInfosEntity infosEntity = GsonHelper.getGsonHelper().fromJson(response,
                        RpWithdrawInfosEntity.class);
                // Fields are filled only when both the entity and its result parse; otherwise the
                // form keeps what was typed.
                if (infosEntity != null)
                {
                    RpWithdrawInfosEntity.ResultBean result = infosEntity.getResult();
                    if (result != null)
                    {
                        edtAlipayAccount.setText(result.getAlipayAccount());
                        edtAlipayName.setText(result.getAlipayName());
                        edtBankAccount.setText(result.getBankAccount());
                        edtBankBranch.setText(result.getBankBranch());
                        edtBankName.setText(result.getBank());
                        edtCardholder.setText(result.getCardholder());
                    }
                }

                break;
        }
    }

    @OnClick({R.id.imv_inc_head_left, R.id.txv_money_all_in, R.id.txv_bank_show, R.id.txv_alipay_show, R.id
            .txv_confirm})
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.imv_inc_head_left:
                onFallBack();
                break;
            case R.id.txv_money_all_in:
                // Copies the available balance text exactly; the minimum is checked only on
                // confirm.
                edtMoney.setText("" + balanceAvailable);
                break;
            case R.id.txv_confirm:
                requestWithdraw();
                break;
            // Showing one payout section hides the other, and requestWithdraw reads that to choose
            // the pay type.
            case R.id.txv_bank_show:
                llAlipayContent.setVisibility(View.GONE);
                llBankContent.setVisibility(View.VISIBLE);
                break;
            case R.id.txv_alipay_show:
                llAlipayContent.setVisibility(View.VISIBLE);
                llBankContent.setVisibility(View.GONE);
                break;
        }
    }
}
