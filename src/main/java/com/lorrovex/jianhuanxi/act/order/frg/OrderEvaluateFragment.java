/*
 * Shows a rating screen for one order and posts the chosen star count to the server. The order id
 * and shop name come from the fragment arguments, and the views are bound in onCreateView. Tapping
 * confirm builds the rating request, and a success with request code 33 sets RESULT_OK on the host
 * activity and finishes it, which is the result the order list waits for. onDestroyView cancels
 * requests started with this fragment before the views are unbound.
 */
package com.lorrovex.jianhuanxi.act.order.frg;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.shawbeframe.controls.StarGradeView;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.helper.HttpJSonHelper;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;

import org.json.JSONObject;

public class OrderEvaluateFragment extends BaseFragment implements View.OnClickListener {

    private static final int REFRESH_DATA = 234;
    private static final int LOAD_MORE_DATA = 235;
    Unbinder unbinder;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.txv_shop_name)
    TextView txvShopName;
    @BindView(R.id.start_grade_view)
    StarGradeView startGradeView;

    /**
     * Read from the arguments and used in the rating URL; it stays 0 when there are no arguments
     * or the "orderId" key is missing.
     */
    private int orderId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_evaluate, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.darkMode(getActivity(), true);
        StatusBarUtil.setPaddingSmart(getContext(), relIncHeadContent);
        txvIncHeadCenterTitle.setText("订单评价");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are read here, after ButterKnife bound the views in onCreateView, so
        // txvShopName is already non-null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderId = bundle.getInt("orderId");
            txvShopName.setText(bundle.getString("shopName"));
        }
        startGradeView.setStarGradeViewListener(new StarGradeView.StarGradeViewListener() {
            @Override
            public void selectedStar(int i) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        // Requests were started with this fragment as their first argument, and they are cancelled
        // before unbind so a late response does not reach an activity or views that are going
        // away.
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    private void requestOrderEvaluate() {
        // The URL is getUrl(33) + "/" + orderId + "/rating", so order 57 gives "<base>/57/rating".
        // Request code 33 is the value that responseSuccess checks.
        String url = HttpUrlHelper.getUrl(33) + "/" + orderId + "/rating";
        // The (int) cast drops any fractional part of the progress value, so 3.5 stars would be
        // sent as 3.
        JSONObject jsonObject = HttpJSonHelper.getOrderRating((int) startGradeView.getProgress());
        VolleyHelper.getVolleyHelper(getContext()).postJsonObjectRequest(this, 33, url, jsonObject, this);
    }

    @Override
    public void responseFail(int requestCode, String result) {
        super.responseFail(requestCode, result);
    }

    @Override
    public void responseSuccess(int requestCode, String result) {
        super.responseSuccess(requestCode, result);
        // Only code 33 is handled here, because requestOrderEvaluate is the only request this
        // fragment sends.
        if (requestCode == 33) {
            ToastUtil.showShort(getContext(), "评价成功");
            // OrderListFragment reacts to RESULT_OK for its evaluate request code by marking the
            // row as rated, so this must be set before finish().
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    /**
     * The binding class routes clicks on these two ids here with debouncing. The back icon calls
     * onFallBack, and confirm sends the rating.
     */
    @OnClick({ R.id.imv_inc_head_left, R.id.txv_confirm })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onFallBack();
                break;
            case R.id.txv_confirm:
                requestOrderEvaluate();
                break;
        }
    }
}
