/*
 * Screen where the user writes a complaint about one shop and submits it. The shop id is read from
 * the fragment arguments in onActivityCreated. The submit button posts the id and the text as a
 * JSON request with request code 21. responseSuccess shows the server message and finishes the
 * activity, while responseFail only hides the progress bar. Views are bound in onCreateView and
 * released in onDestroyView, after pending requests are cancelled.
 */
package com.lorrovex.jianhuanxi.act.shop.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.util.BooleanUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.entity.BaseEntity;
import com.lorrovex.jianhuanxi.helper.HttpJSonHelper;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.lorrovex.jianhuanxi.util.SnackbarUtils;

import org.json.JSONObject;

/**
 * 功能描述：商家投诉
 */

public class ShopComplaintsFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.edt_complaint)
    EditText edtComplaint;
    @BindView(R.id.btn_submit_complaint)
    Button btnSubmitComplaint;
    /**
     * Handle returned by the binding in onCreateView; onDestroyView needs it to release the views.
     */
    Unbinder unbinder;

    public ShopComplaintsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_shop_complaints, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.immersive(getActivity());
        StatusBarUtil.darkMode(getActivity(), true);
        StatusBarUtil.setPaddingSmart(getContext(), relIncHeadContent);
        // The right header icon is hidden on this screen.
        imvIncHeadRight.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText("商家投诉");
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, or without a "shopId" key, shopId keeps the getInt default of 0,
            // and that 0 is what a submit would send.
            shopId = bundle.getInt("shopId");
        }
    }

    @Override
    public void onDestroyView() {
        // Requests were posted with this fragment as the first argument, and the same object is
        // passed here to cancel them before the views are unbound.
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    private int shopId;

    @OnClick({R.id.btn_submit_complaint, R.id.imv_inc_head_left})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                hideKeyboardBack();
                break;
            case R.id.btn_submit_complaint:
                String complaint = edtComplaint.getText().toString();
                // Input that BooleanUtil.isNull treats as empty shows a hint and sends nothing.
                if (BooleanUtil.isNull(complaint)) {
                    SnackbarUtils.Short(v, "输入意见反馈内容").info().show();
                } else {
                    // The progress bar stays visible until responseFail or responseSuccess for
                    // code 21 dismisses it.
                    showProgressBar(null);
                    // 21 is both the URL index and the request code, and both response callbacks
                    // check for the same value, so these must change together.
                    String url = HttpUrlHelper.getUrl(21);
                    JSONObject object = HttpJSonHelper.getComplaint(shopId, complaint);
                    VolleyHelper
                            .getVolleyHelper(getContext())
                            .postJsonObjectRequest(this, 21, url, object, this);
                }
                break;
        }
    }

    @Override
    public void responseFail(int requestCode, String info) {
        super.responseFail(requestCode, info);
        // Responses with other request codes are left to the base class only.
        if (requestCode == 21) {
            dismissProgressBar();
        }
    }

    @Override
    public void responseSuccess(int requestCode, String response) {
        super.responseSuccess(requestCode, response);
        if (requestCode == 21) {
            BaseEntity entity = GsonHelper.getGsonHelper().fromJson(response, BaseEntity.class);
            dismissProgressBar();
            // If the response does not parse into a BaseEntity, the progress bar is still hidden
            // but the screen stays open.
            if (entity != null){
                ToastUtil.showShort(getContext(),entity.getMessage());
                getActivity().finish();
            }
        }
    }
}
