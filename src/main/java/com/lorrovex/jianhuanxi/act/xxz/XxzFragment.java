/*
 * Shows a paged merchandise list in a pull-to-refresh RecyclerView with sort buttons and a sort
 * spinner. The sort state lives in the views themselves. The isSelected flag of the buy-count and
 * price buttons marks the active sort, and each button's integer tag holds its direction (0 not
 * yet chosen, 1 descending, 2 ascending). First load, pull-to-refresh and every sort change call
 * requestXxzList with no page and ORDER_LIST_REFRESH. Load-more asks for pageNo + 1 with
 * ORDER_LIST_LOADING. The response handlers use these codes to decide which adapter method gets
 * the items and which refresh animation to finish, and pageNo and load-more are updated from the
 * response meta.
 */
package com.lorrovex.jianhuanxi.act.xxz;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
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

import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.act.search.frg.SearchFragment;
import com.lorrovex.jianhuanxi.act.xxz.adapter.XxzMerchandisesAdapter;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.entity.RpMerchandisesEntity;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.lorrovex.jianhuanxi.view.ReSpinner;
import com.lorrovex.jianhuanxi.view.TestArrayAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class XxzFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.txv_pai_default)
    TextView txvPaiDefault;
    @BindView(R.id.txv_pai_buy)
    TextView txvPaiBuy;
    @BindView(R.id.txv_pai_money)
    TextView txvPaiMoney;
    @BindView(R.id.txv_pai_custom)
    TextView txvPaiCustom;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.spinner_pai)
    ReSpinner spinnerPai;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    /**
     * Kept so onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder unbinder;
    private XxzMerchandisesAdapter listAdapter;
    /**
     * Null until the first successful response; after that it holds the page number the server
     * reports as current.
     */
    private Integer pageNo;
    private TestArrayAdapter spinnerAdapter;
    /**
     * When set, the next spinner selection event is swallowed and the flag is cleared, in
     * onItemSelected.
     */
    private boolean isSpinnerPaiUnSelected;

    /**
     * Request codes tell the shared response handlers whether to replace the list and end a
     * refresh, or append to it and end a load-more.
     */
    private static final int ORDER_LIST_REFRESH = 254;
    private static final int ORDER_LIST_LOADING = 255;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xxz, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setPaddingSmart(getContext(), relIncHeadContent);

        txvIncHeadCenterTitle.setText("消销赚");
        txvIncHeadCenterTitle.setTextColor(getResources().getColor(R.color.white));
        relIncHeadContent.setBackgroundColor(getResources().getColor(R.color.color_43aaf2));
        txvRight.setTextColor(getResources().getColor(R.color.white));
        imvIncHeadLeft.setImageResource(R.mipmap.icon_back_white);

        listAdapter = new XxzMerchandisesAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(listAdapter);
        // Load-more stays off until a response shows that further pages exist.
        refreshView.setEnableLoadMore(false);
        refreshView.setOnRefreshListener(this);
        refreshView.setOnLoadMoreListener(this);

        // Tag 0 means no direction has been chosen yet. The tags must be set before any click,
        // because changePai and requestXxzList unbox getTag to int and would throw on null.
        txvPaiBuy.setTag(0);
        txvPaiMoney.setTag(0);

        spinnerPai.setAdapter(getAdapter(new String[]{"综合排序", "评分排序"}));
        // spinnerAdapter is only assigned inside getAdapter, so this call must come after the
        // setAdapter line above.
        spinnerAdapter.setSelected(true);
        spinnerPai.setOnItemSelectedListener(this);
    }

    @Override
    public void onDestroyView() {
        // Requests registered under this fragment are cancelled before the views are unbound, so a
        // late response cannot touch refreshView or the adapter.
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        requestXxzList(null, ORDER_LIST_REFRESH);
    }

    @Override
    public void responseSuccess(int requestCode, String result) {
        super.responseSuccess(requestCode, result);
        switch (requestCode) {
            case ORDER_LIST_REFRESH:
            case ORDER_LIST_LOADING:
                // A response that parses to null leaves pageNo and the list unchanged.
                RpMerchandisesEntity entity = GsonHelper.getGsonHelper().fromJson(result, RpMerchandisesEntity.class);
                if (entity != null) {
                    RpMerchandisesEntity.MetaBean meta = entity.getMeta();
                    pageNo = meta.getCurrent_page();
                    // For example, current_page 2 with last_page 5 enables load-more, while 5 of 5
                    // disables it.
                    refreshView.setEnableLoadMore(pageNo < meta.getLast_page());
                    if (requestCode == ORDER_LIST_LOADING) {
                        refreshView.finishLoadMore();
                        listAdapter.addItemsMore(entity.getResult());
                    } else {
                        refreshView.finishRefresh();
                        listAdapter.addItems(entity.getResult());
                    }
                }
                break;
        }
    }

    @Override
    public void responseFail(int requestCode, String result) {
        super.responseFail(requestCode, result);
        // A failed refresh puts the adapter into its error state, while a failed load-more keeps
        // the current items and shows the server message in a toast.
        switch (requestCode) {
            case ORDER_LIST_REFRESH:
                refreshView.finishRefresh();
                listAdapter.hintError();
                listAdapter.notifyDataSetChanged();
                break;
            case ORDER_LIST_LOADING:
                refreshView.finishLoadMore();
                ToastUtil.showShort(getContext(), result);
                break;
        }
    }

    private void requestXxzList(Integer page, int requestCode) {
        // A null page is concatenated as the text "page=null". The buy-count sort is checked
        // first, so the price order is added only when buy is not selected. For example, buy
        // selected with tag 1 adds "&order[paid_users_count]=DESC", and any other tag gives ASC.
        // With neither selected, no order parameter is sent.
        String url = HttpUrlHelper.getUrl(81) + "?page=" + page + "&per_page=10&equal[mall_id]=2";
        if (txvPaiBuy.isSelected()) {
            int tag = (int) txvPaiBuy.getTag();
            url += "&order[paid_users_count]=" + ((tag == 1) ? "DESC" : "ASC");
        } else if (txvPaiMoney.isSelected()) {
            int tag = (int) txvPaiMoney.getTag();
            url += "&order[retail_price]=" + ((tag == 1) ? "DESC" : "ASC");
        }
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, requestCode, url, this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestXxzList(null, ORDER_LIST_REFRESH);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Before any successful response there is no page to continue from, so the load-more
        // animation is simply ended.
        if (pageNo != null) {
            requestXxzList(pageNo + 1, ORDER_LIST_LOADING);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Besides returning the adapter, this stores it in spinnerAdapter, which onViewCreated and
     * onClick then use.
     */
    public ArrayAdapter<String> getAdapter(String[] date) {
        spinnerAdapter = new TestArrayAdapter(getContext(), spinnerPai, this, date);
        return spinnerAdapter;
    }

    /**
     * Also reached from onItemSelected, with the spinner's selected item view.
     */
    @OnClick({R.id.txv_pai_default, R.id.txv_pai_buy, R.id.txv_pai_money, R.id.txv_pai_custom, R.id.imv_inc_head_left, R.id.txv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                hideKeyboardBack();
                break;

            // Each sort button clears the other buttons' selected flags before changePai, which
            // relies on the pressed button's own flag to tell a first press from a repeat press.
            case R.id.txv_pai_default:
                txvPaiMoney.setSelected(false);
                txvPaiBuy.setSelected(false);
                changePai(v);
                break;
            case R.id.txv_pai_buy:
                txvPaiDefault.setSelected(false);
                txvPaiMoney.setSelected(false);
                changePai(v);
                break;
            case R.id.txv_pai_money:
                txvPaiDefault.setSelected(false);
                txvPaiBuy.setSelected(false);
                changePai(v);
                break;
            case R.id.txv_search:
                Bundle bundle = new Bundle();
                bundle.putInt("curRecordType", 0);
                onSwitchActivityToOtherFragment(OtherActivity.class, SearchFragment.class.getName(), bundle);
                break;
            // Spinner item views with this id reset both arrow sorts, mark the spinner adapter
            // selected and reload from the first page.
            case android.R.id.text1:
                txvPaiMoney.setSelected(false);
                txvPaiBuy.setSelected(false);
                spinnerAdapter.setSelected(true);
                requestXxzList(null, ORDER_LIST_REFRESH);
                break;
        }
    }

    /**
     * Resets every sort button to the pai_none icon and white text, then highlights the pressed
     * one. The default button only gets the highlight and a reload. For buy or price, a first
     * press (not selected, tag 0) sets tag 1 with a down arrow, giving DESC. A repeat press
     * toggles between 1 (down arrow) and 2 (up arrow, ASC). Coming back from another sort keeps
     * the stored direction: a button left on tag 2 is reselected showing the up arrow and still
     * sends ASC.
     */
    private void changePai(View view) {
        TextView textView = (TextView) view;
        Drawable none = getResources().getDrawable(R.mipmap.pai_none);
        // Compound drawables are drawn only after their bounds are set, so each icon gets its
        // intrinsic size first.
        none.setBounds(0, 0, none.getIntrinsicWidth(), none.getIntrinsicHeight());
        txvPaiBuy.setCompoundDrawables(null, null, none, null);
        txvPaiMoney.setCompoundDrawables(null, null, none, null);
        txvPaiBuy.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        txvPaiMoney.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        txvPaiDefault.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));

        Drawable drawable;
        if (view.getId() == R.id.txv_pai_default) {
            textView.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.color_EFB10A)));
            requestXxzList(null, ORDER_LIST_REFRESH);
            return;
        } else {
            drawable = getResources().getDrawable(R.mipmap.pai_down);
        }

        Drawable drawableUp = getResources().getDrawable(R.mipmap.pai_up);
        drawableUp.setBounds(0, 0, drawableUp.getIntrinsicWidth(), drawableUp.getIntrinsicHeight());
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        int tag = (int) textView.getTag();
        if (textView.isSelected()) {
            if (tag == 1) {
                textView.setTag(2);
                textView.setCompoundDrawables(null, null, drawableUp, null);
            } else {
                textView.setTag(1);
                textView.setCompoundDrawables(null, null, drawable, null);
            }

        } else {
            textView.setSelected(true);
            if (tag == 0) {
                textView.setTag(1);
                textView.setCompoundDrawables(null, null, drawable, null);
            } else {
                textView.setCompoundDrawables(null, null, tag == 1 ? drawable : drawableUp, null);
            }
        }
        textView.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.color_EFB10A)));
        requestXxzList(null, ORDER_LIST_REFRESH);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Consumes exactly one selection event while the flag is set.
        if (isSpinnerPaiUnSelected) {
            isSpinnerPaiUnSelected = false;
            return;
        }
        if (parent.getId() == R.id.spinner_pai) {
            // The selected item's view can be null, for example when the spinner has no views yet,
            // so the click is only forwarded when a view exists.
            if (view != null)
                onClick(view);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
