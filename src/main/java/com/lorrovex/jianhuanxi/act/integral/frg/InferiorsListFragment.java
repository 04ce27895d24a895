/*
 * Shows a paged list of records that can be ordered by creation date, completed quantity sum or
 * completed total price, with pull-to-refresh and load-more from SmartRefreshLayout. The three
 * header TextViews also hold the sort state: the selected one picks the order field, and its
 * Integer tag holds 0 for never chosen, 1 for descending and 2 for ascending. requestInferiorsList
 * turns the arguments, that state and a page number into a GET URL. Responses come back through
 * responseSuccess or responseFail keyed by request code: ORDER_LIST_REFRESH results go to the
 * adapter's addItems and ORDER_LIST_LOADING results to addItemMore. pageNo carries the server's
 * current page from one response to the next load-more.
 */
package com.lorrovex.jianhuanxi.act.integral.frg;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.example.administrator.shawbeframe.util.ObsoleteReplaceUntil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.integral.adapter.InferiorsListAdapter;
import com.lorrovex.jianhuanxi.base.BasePagerFragment;
import com.lorrovex.jianhuanxi.controls.DividerLinearItemDecoration;
import com.lorrovex.jianhuanxi.entity.RpInferiorsEntity;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 我的下级列表
 */
public class InferiorsListFragment extends BasePagerFragment implements
        View.OnClickListener,OnLoadMoreListener,OnRefreshListener{

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView (R.id.refresh_view)
    SmartRefreshLayout refreshView;
    /**
     * Date, money and buy headers: isSelected marks the active sort column and the Integer tag
     * holds its direction, both read by requestInferiorsList and onClick.
     */
    @BindView(R.id.txv_pai_date)
    TextView txvPaiDate;
    @BindView(R.id.txv_pai_money)
    TextView txvPaiMoney;
    @BindView(R.id.txv_pai_buy)
    TextView txvPaiBuy;

    /**
     * Request codes. Both responses are parsed the same way; the code decides which adapter method
     * receives the items and which spinner is finished.
     */
    private static final int ORDER_LIST_REFRESH = 254;
    private static final int ORDER_LIST_LOADING = 255;

    private InferiorsListAdapter listAdapter;

    /**
     * Current page from the last successful response. It stays null until then, and a null value
     * makes onLoadMore only close the spinner.
     */
    private Integer pageNo;
    /**
     * Read from the "status" argument: 1 adds completed=true and 2 adds today=true to the query; 0
     * or any other value adds no filter.
     */
    private int status; //状态
    private int from = 0 ; //来源，为1时请求另一个接口

    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inferiors_list, container, false);
        unbinder = ButterKnife.bind (this , view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated (savedInstanceState);
        // Arguments are optional; a missing bundle or key leaves status and from at 0.
        Bundle bundle = getArguments ();
        if (bundle != null){
            status = bundle.getInt ("status" , 0);
            from = bundle.getInt ("from" , 0 );
        }
        listAdapter = new InferiorsListAdapter (this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerLinearItemDecoration decoration = new DividerLinearItemDecoration (getResources ().getDimensionPixelOffset (R.dimen.dimen_1dp)
                , ObsoleteReplaceUntil.getColor (getContext () , R.color.color_f8f8f8));
        decoration.addDividerHead (true);
        recyclerView.addItemDecoration (decoration);
        recyclerView.setAdapter(listAdapter);

        // Load-more stays off until a response reports a current page below the last page.
        refreshView.setEnableLoadMore(false);
        refreshView.setOnRefreshListener(this);
        refreshView.setOnLoadMoreListener(this);
        // Tags must be set before any request, because requestInferiorsList and onClick cast them
        // to int. The date header starts as the active column, so the first load orders by
        // create_date DESC, while the 0 tags mark the other two headers as never chosen.
        txvPaiDate.setTag (1); //默认是 降序
        txvPaiDate.setSelected (true); //默认选中
        txvPaiBuy.setTag (0);
        txvPaiMoney.setTag (0);
    }

    @Override
    public void onDestroyView() {
        // Cancels the Volley requests registered with this fragment before the bindings are
        // cleared, since the response handlers write to the bound views.
        VolleyHelper.getVolleyHelper (getContext ()).cancelAll (this);
        super.onDestroyView ();
        unbinder.unbind ();
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        // Loads only if the page is visible now; otherwise setUserVisibleHint starts the load when
        // the page first becomes visible.
        if (getUserVisibleHint()){
            requestInferiorsList(null , ORDER_LIST_REFRESH);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser, boolean isFirstVisible) {
        super.setUserVisibleHint (isVisibleToUser, isFirstVisible);
        // Covers a page that was not visible when onFirstLoad ran; like onRefresh, it requests
        // without a page number on the refresh path.
        if (isVisibleToUser && isFirstVisible) {
            requestInferiorsList(null , ORDER_LIST_REFRESH);
        }
    }

    @Override
    public void responseSuccess(int requestCode, String result) {
        super.responseSuccess(requestCode, result);
        switch (requestCode) {
            case ORDER_LIST_LOADING:
            case ORDER_LIST_REFRESH: {
                RpInferiorsEntity orderEntity = GsonHelper.getGsonHelper().fromJson(result, RpInferiorsEntity.class);
                if (orderEntity != null) {
                    RpInferiorsEntity.MetaBean meta = orderEntity.getMeta();
                    // Example: current page 2 of last page 5 keeps load-more on and the next load
                    // asks for page 3; current page 5 of 5 turns it off.
                    pageNo = meta.getCurrentPage();
                    refreshView.setEnableLoadMore(pageNo < meta.getLastPage());
                    if (requestCode == ORDER_LIST_LOADING) {
                        refreshView.finishLoadMore();
                        // The money header's selected flag is passed to the adapter before every
                        // batch, on both the load-more and the refresh path.
                        listAdapter.setPriceSelected (txvPaiMoney.isSelected ());
                        listAdapter.addItemMore(orderEntity.getResult());
                    } else {
                        refreshView.finishRefresh();
                        listAdapter.setPriceSelected (txvPaiMoney.isSelected ());
                        listAdapter.addItems(orderEntity.getResult());
                    }
                }
                break;
            }
        }
    }

    @Override
    public void responseFail(int requestCode, String errorResponse) {
        super.responseFail(requestCode, errorResponse);
        // A failed refresh closes the refresh spinner and puts the adapter into its load-error
        // state; a failed page load closes the load-more spinner and toasts the error text,
        // leaving the loaded items.
        switch (requestCode){
            case ORDER_LIST_REFRESH:{
                refreshView.finishRefresh();
                listAdapter.isLoadError();
                break;
            }
            case ORDER_LIST_LOADING:{
                refreshView.finishLoadMore();
                ToastUtil.showShort (getContext () ,errorResponse);
                break;
            }
        }
    }

    /** 请求下级列表*/
    private void requestInferiorsList(final Integer pageNo , int requestCode){
        // Builds the URL in a fixed order: base URL, page and a page size of 10, optional status
        // filter, then the order of the active header. Example: from 0, status 2, money header
        // selected with tag 2 and pageNo 3 gives the index-44 URL plus
        // ?page=3&per_page=10&today=true&order[completed_total_price]=ASC. A null pageNo, as sent
        // on the refresh path, is written by string concatenation as page=null.
        String url = HttpUrlHelper.getUrl(44);
        if (from == 1){
            url = HttpUrlHelper.getUrl (80);
        }
        String userStartUrl = "?page="+ pageNo + "&per_page=" + 10;
        url += userStartUrl;
        if (status != 0){
            if (status == 1){
                url += "&completed=true";
            }else if (status == 2){
                url += "&today=true";
            }
        }
        // Only the first selected header in the order date, buy, money is used; onClick leaves
        // exactly one selected, and with none selected no order parameter is added.
        if (txvPaiDate.isSelected ()){
            int pai = (Integer) txvPaiDate.getTag ();
            // Tag 1 means DESC; any other tag, including 0, means ASC.
            url += "&order[create_date]=" + (pai == 1 ? "DESC" : "ASC");
        }else if (txvPaiBuy.isSelected ()){
            int pai = (Integer) txvPaiBuy.getTag ();
            url += "&order[completed_quantities_sum]=" + (pai == 1 ? "DESC" : "ASC");
        }else if (txvPaiMoney.isSelected ()){
            int pai = (Integer) txvPaiMoney.getTag ();
            url += "&order[completed_total_price]=" + (pai == 1 ? "DESC" : "ASC");
        }
        // The fragment is passed first, as it is to cancelAll in onDestroyView, and last as the
        // callback that gets requestCode back.
        VolleyHelper.getVolleyHelper (getContext ()).getJsonObjectRequest (this, requestCode, url, this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh starts over without a page number, so the result goes through addItems.
        requestInferiorsList(null , ORDER_LIST_REFRESH);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the page after the last one received; before any success there is no page to
        // follow, so the spinner is just closed.
        if (pageNo != null){
            requestInferiorsList(pageNo + 1 , ORDER_LIST_LOADING);
        }else{
            refreshLayout.finishLoadMore();
        }
    }

    @OnClick({R.id.txv_pai_date,R.id.txv_pai_buy,R.id.txv_pai_money})
    @Override
    public void onClick(View v) {
        // Every click first resets all three headers to the neutral icon and gray text, so only
        // the clicked header ends with an arrow and the highlight color. setCompoundDrawables
        // draws with each drawable's own bounds, hence the explicit setBounds calls.
        Drawable drawable = getResources ().getDrawable (R.mipmap.pai_none);
        drawable.setBounds (0 , 0 , drawable.getIntrinsicWidth (),drawable.getIntrinsicHeight ());
        txvPaiDate.setCompoundDrawables (null , null , drawable , null);
        txvPaiBuy.setCompoundDrawables (null , null , drawable , null);
        txvPaiMoney.setCompoundDrawables (null , null , drawable , null);
        txvPaiDate.setTextColor (ColorStateList.valueOf (getResources ().getColor (R.color.color_9a9a9a)));
        txvPaiBuy.setTextColor (ColorStateList.valueOf (getResources ().getColor (R.color.color_9a9a9a)));
        txvPaiMoney.setTextColor (ColorStateList.valueOf (getResources ().getColor (R.color.color_9a9a9a)));
        Drawable down = getResources ().getDrawable (R.mipmap.pai_down);
        down.setBounds (0 , 0 , down.getIntrinsicWidth (),down.getIntrinsicHeight ());
        Drawable up = getResources ().getDrawable (R.mipmap.pai_up);
        up.setBounds (0 , 0 , up.getIntrinsicWidth (),up.getIntrinsicHeight ());
        // The three cases differ only in which header they act on. Clicking the active header
        // flips its tag between 1 and 2; clicking another header selects it, starting at 1 if its
        // tag is 0 or keeping its old direction. Example: buy with tag 0 becomes 1, down arrow,
        // DESC; a second click gives 2, up arrow, ASC; after clicking date and then buy again, buy
        // stays at 2 with the up arrow. Each click reloads on the refresh path.
        switch (v.getId ()){
            case R.id.txv_pai_buy:{ //主要记录 升序和降序 1 降序 2 升序
                txvPaiDate.setSelected(false);
                txvPaiMoney.setSelected(false);
                int pai = (int) txvPaiBuy.getTag ();
                if (txvPaiBuy.isSelected ()){ //在原来的基础上
                    if (pai == 1){
                        txvPaiBuy.setTag (2);
                        txvPaiBuy.setCompoundDrawables (null,null,up,null);
                    }else{
                        txvPaiBuy.setTag (1);
                        txvPaiBuy.setCompoundDrawables (null,null,down,null);
                    }
                }else{
                    txvPaiBuy.setSelected(true);
                    if (pai == 0){ //未进行过筛选
                        txvPaiBuy.setTag (1);
                        txvPaiBuy.setCompoundDrawables (null,null,down,null);
                    }else{
                        Drawable orderDrw = pai == 1 ? down : up;
                        txvPaiBuy.setCompoundDrawables (null,null,orderDrw,null);
                    }
                }
                txvPaiBuy.setTextColor (ColorStateList.valueOf (getResources ().getColor (R.color.color_43aaf2)));
                requestInferiorsList(null,ORDER_LIST_REFRESH);
                break;
            }
            case R.id.txv_pai_date:{
                txvPaiBuy.setSelected(false);
                txvPaiMoney.setSelected(false);
                int pai = (int) txvPaiDate.getTag ();
                if (txvPaiDate.isSelected ()){ //在原来的基础上
                    if (pai == 1){
                        txvPaiDate.setTag (2);
                        txvPaiDate.setCompoundDrawables (null,null,up,null);
                    }else{
                        txvPaiDate.setTag (1);
                        txvPaiDate.setCompoundDrawables (null,null,down,null);
                    }
                }else{
                    txvPaiDate.setSelected(true);
                    if (pai == 0){ //未进行过筛选
                        txvPaiDate.setTag (1);
                        txvPaiDate.setCompoundDrawables (null,null,down,null);
                    }else{
                        Drawable orderDrw = pai == 1 ? down : up;
                        txvPaiDate.setCompoundDrawables (null,null,orderDrw,null);
                    }
                }
                txvPaiDate.setTextColor (ColorStateList.valueOf (getResources ().getColor (R.color.color_43aaf2)));
                requestInferiorsList(null,ORDER_LIST_REFRESH);
                break;
            }
            case R.id.txv_pai_money:{
                txvPaiDate.setSelected(false);
                txvPaiBuy.setSelected(false);
                int pai = (int) txvPaiMoney.getTag ();
                if (txvPaiMoney.isSelected ()){
                    if (pai == 1){
                        txvPaiMoney.setTag (2);
                        txvPaiMoney.setCompoundDrawables (null,null,up,null);
                    }else{
                        txvPaiMoney.setTag (1);
                        txvPaiMoney.setCompoundDrawables (null,null,down,null);
                    }
                }else{
                    txvPaiMoney.setSelected(true);
                    if (pai == 0){
                        txvPaiMoney.setTag(1);
                        txvPaiMoney.setCompoundDrawables (null,null,down,null);
                    }else{
                        Drawable orderDrw = pai == 1 ? down : up;
                        txvPaiMoney.setCompoundDrawables (null,null,orderDrw,null);
                    }
                }
                txvPaiMoney.setTextColor (ColorStateList.valueOf (getResources ().getColor (R.color.color_43aaf2)));
                // Only this header changes the flag that responseSuccess passes to
                // setPriceSelected for the reloaded items.
                requestInferiorsList(null,ORDER_LIST_REFRESH);
                break;
            }
        }

    }
}
