/*
 * Shows the user's available balance and a paged list of balance records. Every load starts with
 * the wallet request under code 92. This covers the first load, any later load and
 * pull-to-refresh. Only that request's success handler sends the first list request, so the
 * balance and the list always refresh in that order. List pages come back through responseSuccess,
 * which stores the current page in pageNo and decides whether load-more stays enabled. onLoadMore
 * then asks for pageNo + 1, and the request codes keep a wallet reply, a refreshed first page and
 * an appended page apart.
 */
package com.lorrovex.jianhuanxi.act.my.balance;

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

import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.util.ObsoleteReplaceUntil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.my.balance.adapter.BalanceListAdapter;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.controls.DividerLinearItemDecoration;
import com.lorrovex.jianhuanxi.entity.RpRebateListEntity;
import com.lorrovex.jianhuanxi.entity.RpWalletEntity;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class BalanceFragment extends BaseFragment implements View.OnClickListener,
        OnLoadMoreListener, OnRefreshListener {

    /**
     * Request codes passed with each Volley request and handed back to the response callbacks. A
     * refresh replaces the list and a loading request appends to it. The wallet call uses 92
     * directly, so these two must stay different from it.
     */
    private static final int ORDER_LIST_REFRESH = 254;
    private static final int ORDER_LIST_LOADING = 255;


    /**
     * Current page taken from the server's meta block. It stays null until the first list page
     * succeeds, which is how onLoadMore knows there is no page to continue from.
     */
    private Integer pageNo;
    private BalanceListAdapter listAdapter;

    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.txv_balance_count)
    TextView txvBalanceCount;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;


    public BalanceFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_balance, container, false);

        // The unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        StatusBarUtil.darkMode(getActivity(), true);
        StatusBarUtil.setPaddingSmart(getContext(), relIncHeadContent);

        txvIncHeadCenterTitle.setText("余额明细");

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The optional "type" argument picks how the adapter builds row titles. Without arguments
        // it is 0, which shows each record's reference.
        Bundle bundle = getArguments();
        int status = 0;
        if (bundle != null) {
            status = bundle.getInt("type");
        }
        listAdapter = new BalanceListAdapter(this, status);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // One dp converted to pixels, used as the divider thickness.
        int dp1 = getResources().getDimensionPixelOffset(R.dimen.dimen_1dp);

        DividerLinearItemDecoration decoration = new DividerLinearItemDecoration(dp1,
                ObsoleteReplaceUntil.getColor(getContext(), R.color.color_f8f8f8));
        decoration.addDividerHead(true);

        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(listAdapter);




        // These are registered only after the adapter is set, because the refresh and load-more
        // callbacks end up writing into listAdapter.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        // Both the first load and any later load BaseFragment reports go through the wallet
        // request, so the shown balance is fetched again each time.
        requestWallet();
    }

    @Override
    public void onNoFirstLoad() {
        super.onNoFirstLoad();
        requestWallet();
    }

    @Override
    public void onDestroyView() {
        // Requests sent for this fragment are cancelled before unbind nulls the views that the
        // response handlers write to.
        VolleyHelper
                .getVolleyHelper(getContext())
                .cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    private void requestWallet(){
        // The wallet endpoint is looked up by the same number 92 that tags the request, so its
        // reply lands in case 92 of the callbacks.
        String url = HttpUrlHelper.getUrl(92);
        VolleyHelper
                .getVolleyHelper(getContext())
                .getJsonObjectRequest(this, 92, url, this);
    }

    private void requestBalance(Integer page, int whereRequest) {

        // The list URL uses a fixed page size of 10. For example, page 3 gives
        // "?page=3&per_page=10" after the endpoint.
        String url = HttpUrlHelper.getUrl(93)
                + "?"
                + "page="
                + page
                + "&"
                + "per_page="
                + 10;

        VolleyHelper
                .getVolleyHelper(getContext())
                .getJsonObjectRequest(this, whereRequest, url, this);
    }

    @Override
    public void responseFail(int whereRequest, String data) {
        super.responseFail(whereRequest, data);

        // A failed wallet request is handled like a failed refresh: the spinner stops, the adapter
        // goes to its error state and no list request follows. A failed extra page only closes the
        // footer and shows the returned text in a toast, keeping the rows already loaded.
        switch (whereRequest) {
            case 92:
            case ORDER_LIST_REFRESH:
                refreshLayout.finishRefresh();
                listAdapter.isLoadError();
                break;
            case ORDER_LIST_LOADING:
                refreshLayout.finishLoadMore();
                ToastUtil.showShort(getContext(), data);
                break;
        }
    }

    @Override
    public void responseSuccess(int whereRequest, String data) {
        super.responseSuccess(whereRequest, data);

        switch (whereRequest) {
            case 92:
                RpWalletEntity walletEntity = GsonHelper
                        .getGsonHelper()
                        .fromJson(data, RpWalletEntity.class);
                // The balance text is updated only when a result is present, but the list request
                // below runs either way.
                if(walletEntity!=null && walletEntity.getResult()!=null){
                    txvBalanceCount.setText(""+walletEntity.getResult().getBalanceAvailable());
                }
                // The first list page is requested only from here, with a null page, and tagged as
                // a refresh so its rows replace the current ones.
                requestBalance(null, ORDER_LIST_REFRESH);
                break;
            case ORDER_LIST_REFRESH:
            case ORDER_LIST_LOADING:

                RpRebateListEntity rpRebateListEntity = GsonHelper
                        .getGsonHelper()
                        .fromJson(data, RpRebateListEntity.class);

                if (rpRebateListEntity != null) {

                    RpRebateListEntity.MetaBean metaBean = rpRebateListEntity.getMeta();


                    // With currentPage 2 and lastPage 5, load-more stays on. With currentPage 5
                    // and lastPage 5, it turns off, so the footer stops asking past the last page.
                    pageNo = metaBean.getCurrentPage();
                    //判断是否已是最后一页
                    refreshLayout.setEnableLoadMore(pageNo < metaBean.getLastPage());

                    // A refresh clears and refills the adapter, or shows its empty state, while a
                    // loading reply appends the new page to the rows already shown.
                    switch (whereRequest) {
                        case ORDER_LIST_REFRESH:
                            refreshLayout.finishRefresh();
                            listAdapter.addItems(rpRebateListEntity.getResult());
                            break;
                        case ORDER_LIST_LOADING:
                            refreshLayout.finishLoadMore();
                            listAdapter.addItemMore(rpRebateListEntity.getResult());
                            break;
                    }
                }

                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts the whole chain from the wallet call rather than asking for the
        // list directly.
        requestWallet();
    }

    @OnClick(R.id.imv_inc_head_left)
    @Override
    public void onClick(View view) {
        // The header's back arrow is the only view routed here.
        switch (view.getId()) {
            case R.id.imv_inc_head_left:
                onFallBack();
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Before any page has loaded there is no page to follow, so the footer is closed at once
        // instead of sending a request.
        if (pageNo != null) {
            requestBalance(pageNo + 1, ORDER_LIST_LOADING);
        } else {
            refreshLayout.finishLoadMore();
        }
    }
}
