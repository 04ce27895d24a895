/*
 * Shows one invoice form, for a company or a person depending on the type argument, and exchanges
 * its contents with the server. On first load it requests the last invoice details for that type
 * and copies the reply into the text fields. Pressing confirm posts every field, choosing the
 * request code from saveOnly and from. Replies arrive through responseSuccess and responseFail,
 * which branch on those same request codes. The bound views are released in onDestroyView.
 */
package com.lorrovex.jianhuanxi.act.invoices.frg;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.shawbeframe.controls.ClearEditText;
import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.entity.BaseEntity;
import com.lorrovex.jianhuanxi.entity.RpInvoicesLastEntity;
import com.lorrovex.jianhuanxi.helper.HttpJSonHelper;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.lorrovex.jianhuanxi.util.SoftKeyboardUntil;

import org.json.JSONObject;

public class InvoicesFragment extends BaseFragment implements
        View.OnClickListener {
    private static final int REFRESH_DATA = 234;
    private static final int LOAD_MORE_DATA = 235;

    @BindView(R.id.edt_company_name)
    ClearEditText edtCompanyName;
    @BindView(R.id.edt_tax_id)
    ClearEditText edtTaxId;
    @BindView(R.id.edt_address)
    ClearEditText edtAddress;
    @BindView(R.id.edt_bank)
    ClearEditText edtBank;
    @BindView(R.id.edt_account_number)
    ClearEditText edtAccountNumber;
    @BindView(R.id.edt_phone)
    ClearEditText edtPhone;
    @BindView(R.id.edt_product_name)
    ClearEditText edtProductName;
    @BindView(R.id.edt_amount)
    ClearEditText edtAmount;
    @BindView(R.id.edt_remark)
    ClearEditText edtRemark;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.ll_amount)
    LinearLayout llAmount;
    /**
     * Filled from the arguments in onViewCreated; without arguments type and from stay 0 and
     * saveOnly stays false.
     */
    private int type;
    private int from;
    private int orderId;
    private boolean saveOnly;


    Unbinder unbinder;

    public InvoicesFragment() {
        // Required empty public constructor
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_invoices, container, false);
        // The returned Unbinder is kept so onDestroyView can release exactly these bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null){
            type = arguments.getInt("type");
            from = arguments.getInt("from");
            saveOnly = arguments.getBoolean("saveOnly");
            orderId = arguments.getInt("orderId");
            String amounts = arguments.getString("amount");
            if (!TextUtils.isEmpty(amounts)){
                // Removes the currency sign and all spaces, so "¥ 128.00" becomes "128.00";
                // neither character is special to replaceAll's regex.
                amounts = amounts.replaceAll("¥","").replaceAll(" ","");
                edtAmount.setText(amounts);
                // Locked so the amount that is posted is the one passed in, not an edited value.
                edtAmount.setEnabled(false);
            }
            // In save-only mode the amount row is hidden, but edtAmount is still read and sent by
            // requestInvoices.
            if (saveOnly){
                llAmount.setVisibility(View.GONE);
            }else {
                llAmount.setVisibility(View.VISIBLE);
            }
        }
        // Only type 2 hides the company block; types 0 and 1 keep it visible.
        if (type == 2) {
            llCompany.setVisibility(View.GONE);
        }
        SoftKeyboardUntil.resetSendMsgRl(getActivity(), nestedScrollView);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    @Override
    public void onDestroyView() {
        // Cancels this fragment's pending requests before unbind nulls the fields that
        // responseSuccess writes to.
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();

    }




    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        // The query uses type and from, which onViewCreated sets from the arguments.
        requestInvoicesLast();
    }
    private void requestInvoicesLast() {
        int requestCode;
        // from equal to 1 selects code 58; any other value, including 0 when arguments are
        // missing, selects 56.
        if (from == 1){
            requestCode = 58;
        }else {
            requestCode = 56;
        }
        // The type goes in as a query parameter; for example type 2 appends "?type=2".
        String url = HttpUrlHelper.getUrl(requestCode) + "?type=" + type;
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, requestCode, url, this);
    }

    private void requestInvoices() {
        int requestCode;
        // Four cases: saveOnly with from 1 gives 57, saveOnly otherwise 55, a submission with from
        // 1 gives 46, otherwise 38.
        if (saveOnly){
            if (from == 1){
                requestCode = 57;
            }else {
                requestCode = 55;
            }
        }else {
            if (from == 1){
                requestCode = 46;
            }else {
                requestCode = 38;
            }
        }
        // Only the amount is trimmed. The other fields are sent exactly as typed, including the
        // company fields even when type 2 has hidden them.
        String amount = edtAmount.getText().toString();
        if (!TextUtils.isEmpty(amount)){
            amount = amount.trim();
        }
        String url = HttpUrlHelper.getUrl(requestCode);
        JSONObject jsonObject = HttpJSonHelper.getInvoices(
                orderId,
                type,
                edtCompanyName.getText().toString(),
                edtTaxId.getText().toString(),
                edtAddress.getText().toString(),
                edtBank.getText().toString(),
                edtAccountNumber.getText().toString(),
                edtPhone.getText().toString(),
                edtProductName.getText().toString(),
                amount,
                edtRemark.getText().toString());
        VolleyHelper.getVolleyHelper(getContext()).postJsonObjectRequest(this, requestCode, url, jsonObject, this);
    }


    @Override
    public void responseSuccess(int requestCode, String response) {
        super.responseSuccess(requestCode, response);
        switch (requestCode) {
            // A successful submission shows the server message, reports RESULT_OK to the caller
            // and closes the screen.
            case 38:
            case 46:
                dismissProgressBar();
                BaseEntity responseEntity = GsonHelper.getGsonHelper().fromJson(response, BaseEntity.class);
                ToastUtil.showShort(getContext(), responseEntity.getMessage());
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
                break;
            case 55:
            case 57:
                // A successful save only shows the message and leaves the form open for further
                // edits.
                BaseEntity responseEntity2 = GsonHelper.getGsonHelper().fromJson(response, BaseEntity.class);
                ToastUtil.showShort(getContext(), responseEntity2.getMessage());
                break;
            case 56:
            case 58:
                // Both levels are null-checked so an empty reply leaves the form untouched. The
                // amount is never filled from the reply, so a passed-in amount stays.
                RpInvoicesLastEntity lastEntity = GsonHelper.getGsonHelper().fromJson(response, RpInvoicesLastEntity.class);
                if (lastEntity != null){
                    RpInvoicesLastEntity.ResultBean result = lastEntity.getResult();
                    if (result != null){
                        edtCompanyName.setText(result.getCompanyName());
                        edtTaxId.setText(result.getTaxId());
                        edtAddress.setText(result.getAddress());
                        edtBank.setText(result.getBank());
                        edtAccountNumber.setText(result.getAccountNumber());
                        edtPhone.setText(result.getPhone());
                        edtProductName.setText(result.getProductName());
                        edtRemark.setText(result.getRemark());
                    }
                }
                break;
        }
    }

    @Override
    public void responseFail(int requestCode, String response) {
        super.responseFail(requestCode, response);
        switch (requestCode) {
            case 38:
            case 46:
            case 55:
            case 56:
            case 57:
            case 58:
                // Every request this fragment sends ends by dismissing the progress bar on
                // failure; nothing else happens here.
                dismissProgressBar();
                break;
        }
    }

    @OnClick(R.id.txv_confirm)
    @Override
    public void onClick(View v) {
        // Only the confirm button is wired to this method, so other ids are ignored.
        switch (v.getId()) {
            case R.id.txv_confirm:
                requestInvoices();
                break;

        }
    }
}
