/*
 * Lists the user's delivery addresses with pull-to-refresh. onActivityCreated reads the mode from
 * the arguments before building the adapter, because the adapter receives it. onFirstLoad,
 * onNoFirstLoad and a pull all call requestAddress, and each of the three response callbacks for
 * code 22 stops the refresh indicator. The add button opens EditAddressFragment without arguments.
 */
package com.lorrovex.jianhuanxi.act.my.accountinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.my.accountinfo.adapter.AddressAdapter;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.entity.RpAddressEntity;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * @Description 我的-收货地址列表
 * <p>
 * type 为 0 时（默认）只管理地址：点编辑图标进入编辑地址；
 * type 为 1 时用于选择地址：点某一条地址把地址回传给上一页（setResult）并关闭。
 * </p>
 */
public class AddressFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    Unbinder unbinder;

    /**
     * Receives the mode and the parsed list; created in onActivityCreated, so it is null before
     * that.
     */
    private AddressAdapter addressAdapter;
    /**
     * 0 管理地址，1 选择地址
     */
    private int type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_address, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.darkMode(getActivity(), true);
        StatusBarUtil.setPaddingSmart(getContext(), relIncHeadContent);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Missing arguments or a missing type key leave 0, the manage mode; AccountInfoFragment
        // opens this page with null arguments.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", 0);
        }
        // Example: type 1 gives the pick-mode title 选择收货地址, and any other value gives the plain
        // title.
        txvIncHeadCenterTitle.setText(type == 1 ? "选择收货地址" : "收货地址");

        refreshLayout.setOnRefreshListener(this);
        // Load-more is off because the list comes from a single request; only pull-to-refresh
        // reloads it.
        refreshLayout.setEnableLoadMore(false);

        addressAdapter = new AddressAdapter(this, type);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(addressAdapter);
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        requestAddress();
    }

    /**
     * 从编辑地址返回时重新获取
     */
    @Override
    public void onNoFirstLoad() {
        super.onNoFirstLoad();
        requestAddress();
    }

    /**
     * Description: 获取收货地址列表
     * MethodName: requestAddress
     */
    private void requestAddress() {
        // Code 22 selects the URL and is the request code that the response callbacks match.
        String url = HttpUrlHelper.getUrl(22);
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, 22, url, this);
    }

    @Override
    public void onDestroyView() {
        // Pending requests are cancelled before unbind nulls refreshLayout, which the callbacks
        // touch.
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void responseFail(int requestCode, String value) {
        super.responseFail(requestCode, value);
        if (requestCode == 22) {
            // Fail, success and error each finish the refresh; otherwise a pull would leave the
            // indicator spinning.
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void responseSuccess(int requestCode, String value) {
        super.responseSuccess(requestCode, value);
        if (requestCode == 22) {
            refreshLayout.finishRefresh();
            RpAddressEntity addressEntity = GsonHelper.getGsonHelper().fromJson(value, RpAddressEntity.class);
            // A null parse result leaves the current list in place; otherwise the result list goes
            // to the adapter.
            if (addressEntity != null) {
                addressAdapter.addItems(addressEntity.getResult());
            }
        }
    }

    @Override
    public void responseError(Object tag, VolleyError error) {
        super.responseError(tag, error);
        // The error callback gets an untyped tag; the instanceof check matches only the Integer 22
        // and keeps other tag types from a cast failure.
        if (tag instanceof Integer && (Integer) tag == 22) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Same request as the lifecycle loads; the fragment finishes the refresh once a response
        // arrives, not this method.
        requestAddress();
    }

    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.txv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.imv_inc_head_left:
                onFallBack();
                break;
            //新增收货地址
            case R.id.txv_add:
                onSwitchActivityToOtherFragment(OtherActivity.class, EditAddressFragment.class.getName(), null);
                break;
        }
    }
}
