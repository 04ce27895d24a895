/*
 * Shows a category list beside a paged, sortable merchandise list on an index pager tab.
 * Categories are fetched first under request code 12. Their success adds an all entry with id -1
 * at the front and then requests page one of merchandise. Category taps, sort-button taps,
 * pull-to-refresh and frgRefresh all lead to requestMerchandisesList, which rebuilds the query
 * from categoryId, the sort buttons' selected state and tags, and the shop id. responseSuccess
 * stores the server's current page in pageNo for load-more and shows or hides the empty view,
 * while refreshFromMainIndex carries a category pushed through frgRefresh across the category
 * load.
 */
package com.lorrovex.jianhuanxi.act.index.frg;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.index.adapter.IndexMerchandisesCategoriesAdapter;
import com.lorrovex.jianhuanxi.act.index.adapter.MerchandisesAdapter;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.act.search.frg.SearchFragment;
import com.lorrovex.jianhuanxi.base.pager.IndexBasePagerFragment;
import com.lorrovex.jianhuanxi.entity.RpCategoriesEntity;
import com.lorrovex.jianhuanxi.entity.RpMerchandisesEntity;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.lorrovex.jianhuanxi.helper.UserHelper;
import com.lorrovex.jianhuanxi.manager.ConfigManager;
import com.lorrovex.jianhuanxi.view.TestArrayAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * Serves as the click, category, refresh and load-more listener for its own views, and receives
 * network results through responseSuccess and responseFail.
 */
public class IndexMerchandisesFragment extends IndexBasePagerFragment implements View.OnClickListener, IndexMerchandisesCategoriesAdapter.MerchandisesCategoriesAdapterListener, OnRefreshListener, OnRefreshLoadMoreListener {


    /**
     * Request codes that tell a first-page load from a next-page load; they must differ from 12,
     * which responseSuccess uses for the category list.
     */
    private static final int REFRESH_DATA = 234;
    private static final int LOAD_MORE_DATA = 235;

    Unbinder unbinder;
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.spinner_index_right)
    Spinner spinnerIndexRight;
    @BindView(R.id.recycler_view_merchandises_selection)
    RecyclerView recyclerViewMerchandisesSelection;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view_categories_selection)
    RecyclerView recyclerViewCategoriesSelection;
    @BindView(R.id.txv_pai_default)
    TextView txvPaiDefault;
    @BindView(R.id.txv_pai_buy)
    TextView txvPaiBuy;
    @BindView(R.id.txv_pai_money)
    TextView txvPaiMoney;

    private MerchandisesAdapter merchandisesAdapter;
    private IndexMerchandisesCategoriesAdapter indexMerchandisesCategoriesAdapter;

    /**
     * Categories as last received, with the all entry added at index 0; null until the first
     * category response, and frgRefresh checks it to decide whether categories must be fetched
     * first.
     */
    private List<RpCategoriesEntity.ResultBean> categoriesResultBean;

    /**
     * Current page reported by the last successful merchandise response; while it is null,
     * onLoadMore ends the gesture without a request.
     */
    private Integer pageNo;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    /**
     * Set by frgRefresh when a category arrives from outside; cleared by needRefreshLoad and by
     * any merchandise response, whether it succeeds or fails.
     */
    private boolean refreshFromMainIndex;
    /**
     * -1 means no category filter; it matches the id of the all entry, so tapping that entry
     * clears the filter.
     */
    private int categoryId = -1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_index_merchandises, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setPaddingSmart(getContext(), relIncHeadContent);
        imvIncHeadLeft.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setTextColor(getResources().getColor(R.color.white));
        relIncHeadContent.setBackgroundColor(getResources().getColor(R.color.color_43aaf2));
        txvRight.setTextColor(getResources().getColor(R.color.white));
        imvIncHeadLeft.setImageResource(R.mipmap.icon_back_white);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText("商品分类");
        imvIncHeadRight.setImageResource(R.mipmap.ic_search_white);
        imvIncHeadRight.setVisibility(View.VISIBLE);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // Load-more stays off until a merchandise response reports current_page below last_page.
        refreshLayout.setEnableLoadMore(false);

        merchandisesAdapter = new MerchandisesAdapter(this, 11);
        recyclerViewMerchandisesSelection.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewMerchandisesSelection.setAdapter(merchandisesAdapter);

        indexMerchandisesCategoriesAdapter = new IndexMerchandisesCategoriesAdapter(this);
        indexMerchandisesCategoriesAdapter.setMerchandisesCategoriesAdapterListener(this);
        recyclerViewCategoriesSelection.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewCategoriesSelection.setAdapter(indexMerchandisesCategoriesAdapter);

        // The sort tags start at 0 because requestMerchandisesList and changePai unbox getTag() to
        // int, and a null tag would throw.
        txvPaiBuy.setTag(0);
        txvPaiMoney.setTag(0);
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        // isVisible() is false for a hidden or detached fragment, so pager pages that are off
        // screen do not reload here.
        if (isVisible()) {
            needRefreshLoad();
        }
    }

    @Override
    public void onNoFirstLoad() {
        super.onNoFirstLoad();
        if (isVisible()) {
            needRefreshLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser, boolean isReal) {
        super.setUserVisibleHint(isVisibleToUser, isReal);
        if (isVisibleToUser && isReal) {
            needRefreshLoad();
        }
    }

    /**
     * Builds the query for the given page, with 10 items per page; a null page, used for every
     * fresh load, is written as the text null. Category and shop filters are added only when set,
     * then the current coordinates and at most one order clause. For example, price selected with
     * tag 2 and categoryId 7 gives &equal[category_id]=7 and &order[retail_price]=ASC. requestCode
     * is passed through so responseSuccess can tell a refresh from a load-more.
     */
    public void requestMerchandisesList(Integer page, int requestCode) {
        String url = HttpUrlHelper.getUrl(11);
        url = url + "?page=" + page + "&per_page=10";

        if (categoryId >= 0) {
            url = url + "&equal[category_id]=" + categoryId;
        }
        if (UserHelper.getShopId(getContext()) > 0) {
            url = url + "&equal[shop_id]=" + UserHelper.getShopId(getContext());
        }
        url = url + "&longitude=" + ConfigManager.getConfigManager().getCurrentLng()
                + "&latitude=" + ConfigManager.getConfigManager().getCurrentLat();
        // Buy count is checked first; tag 1 means DESC, and any other value means ASC.
        if (txvPaiBuy.isSelected()) {
            int type = (int) txvPaiBuy.getTag();
            url = url + "&order[paid_users_count]=" + (type == 1 ? "DESC" : "ASC");
        } else if (txvPaiMoney.isSelected()) {
            int type = (int) txvPaiMoney.getTag();
            url = url + "&order[retail_price]=" + (type == 1 ? "DESC" : "ASC");
        }

        // This fragment is passed both as the first argument, the same object onDestroyView hands
        // to cancelAll, and as the listener that gets the response.
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, requestCode, url, this);
    }

    /**
     * The response comes back under request code 12, and its success then starts the merchandise
     * load.
     */
    public void requestCategoriesList() {
        String url = HttpUrlHelper.getUrl(12);
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, 12, url, this);
    }

    public ArrayAdapter<String> getAdapter(String[] strings) {
        TestArrayAdapter arrayAdapter = new TestArrayAdapter(getContext(), spinnerIndexRight, this, strings);
        arrayAdapter.setSelected(true);
        return arrayAdapter;
    }

    /**
     * A category waiting from frgRefresh uses up this one call: the flag is cleared and
     * curRefreshContent is skipped, because frgRefresh has already started its own request.
     */
    private void needRefreshLoad() {
        if (refreshFromMainIndex) {
            refreshFromMainIndex = false;
            return;
        }
        curRefreshContent();
    }

    @Override
    public void onDestroyView() {
        // Pending requests are cancelled before unbind sets to null the views that the response
        // handlers touch.
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void responseSuccess(int requestCode, String response) {
        super.responseSuccess(requestCode, response);
        switch (requestCode) {
            case REFRESH_DATA:
            case LOAD_MORE_DATA:
                RpMerchandisesEntity rpMerchandisesEntity = GsonHelper.getGsonHelper().fromJson(response,
                        RpMerchandisesEntity.class);
                if (rpMerchandisesEntity != null) {
                    RpMerchandisesEntity.MetaBean metaBean = rpMerchandisesEntity.getMeta();
                    // onLoadMore asks for the page after this one.
                    pageNo = metaBean.getCurrent_page();
                    // Load-more is on while pages remain: current_page 3 of last_page 5 turns it
                    // on, and 5 of 5 turns it off.
                    refreshLayout.setEnableLoadMore(pageNo < metaBean.getLast_page());
                    if (requestCode == LOAD_MORE_DATA) {
                        // Next-page results go to addItemsMore and end the load-more animation;
                        // refresh results go to addItems and end the refresh animation.
                        merchandisesAdapter.addItemsMore(rpMerchandisesEntity.getResult());
                        refreshLayout.finishLoadMore();
                    } else {
                        merchandisesAdapter.addItems(rpMerchandisesEntity.getResult());
                        refreshLayout.finishRefresh();
                    }

                    // The empty view follows the size of this response's page only.
                    if (rpMerchandisesEntity.getResult().size() > 0) {
                        ll_no_data.setVisibility(View.GONE);
                    } else {
                        ll_no_data.setVisibility(View.VISIBLE);
                    }
                }
                // Clearing the flag here ends a frgRefresh cycle even when the body did not parse.
                refreshFromMainIndex = false;
                dismissProgressBar();
                break;
            case 12:
                RpCategoriesEntity rpCategoriesEntity = GsonHelper.getGsonHelper().fromJson(response,
                        RpCategoriesEntity.class);
                if (rpCategoriesEntity != null) {
                    categoriesResultBean = rpCategoriesEntity.getResult();
                    // A missing or empty category list adds no all entry and loads no merchandise.
                    if (categoriesResultBean != null && categoriesResultBean.size() > 0) {
                        // The all entry goes in at index 0 with id -1, the value that turns off
                        // the category filter; the received list is changed in place and kept for
                        // selectCategory.
                        RpCategoriesEntity.ResultBean resultBean = new RpCategoriesEntity.ResultBean();
                        resultBean.setName("全部");
                        resultBean.setId(-1);
                        categoriesResultBean.add(0, resultBean);
                        indexMerchandisesCategoriesAdapter.addItems(categoriesResultBean);
                        // A category pushed through frgRefresh before the categories existed is
                        // selected now; otherwise page one loads with the current categoryId.
                        if (refreshFromMainIndex) {
                            selectCategory(categoryId);
                        } else {
                            requestMerchandisesList(null, REFRESH_DATA);
                        }
                    }
                }
            default:
                break;
        }

    }

    @Override
    public void responseFail(int requestCode, String response) {
        // For any request code, a failure hides the progress bar and clears the frgRefresh flag;
        // only the merchandise codes also need their refresh or load-more animation ended.
        dismissProgressBar();
        refreshFromMainIndex = false;
        super.responseFail(requestCode, response);
        switch (requestCode) {
            case REFRESH_DATA:
                refreshLayout.finishRefresh();
                break;
            case LOAD_MORE_DATA:
                refreshLayout.finishLoadMore();
                break;
            default:
                break;
        }
    }

    @Override
    @OnClick({R.id.txv_pai_default, R.id.imv_inc_head_right, R.id.txv_pai_buy, R.id.txv_pai_money})
    public void onClick(View v) {
        // Each sort button clears the selected state of the other two but not its own, because
        // changePai reads the clicked view's earlier selected state to decide whether to flip the
        // direction.
        switch (v.getId()) {
            case R.id.imv_inc_head_right:
                Bundle bundle = new Bundle();
                bundle.putInt("curRecordType", 0);
                onSwitchActivityToOtherFragment(OtherActivity.class, SearchFragment.class.getName(),
                        bundle);
                break;
            case R.id.txv_pai_default:
                txvPaiMoney.setSelected(false);
                txvPaiBuy.setSelected(false);
                changePai(v);
                break;
            case R.id.txv_pai_money:
                txvPaiDefault.setSelected(false);
                txvPaiBuy.setSelected(false);
                changePai(v);
                break;
            case R.id.txv_pai_buy:
                txvPaiDefault.setSelected(false);
                txvPaiMoney.setSelected(false);
                changePai(v);
                break;
            default:
                break;
        }
    }

    /**
     * Sets both sort buttons to the neutral icon and all three labels to grey, then styles the
     * clicked one and reloads page one. Default sends no order clause, because onClick has already
     * deselected both sort buttons.
     */
    private void changePai(View view) {
        TextView textView = (TextView) view;
        Drawable noneDrawable = getResources().getDrawable(R.mipmap.pai_none);
        noneDrawable.setBounds(0, 0, noneDrawable.getIntrinsicWidth(), noneDrawable.getIntrinsicHeight());
        txvPaiBuy.setCompoundDrawables(null, null, noneDrawable, null);
        txvPaiMoney.setCompoundDrawables(null, null, noneDrawable, null);

        txvPaiBuy.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.color_666666)));
        txvPaiMoney.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.color_666666)));
        txvPaiDefault.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.color_666666)));
        if (view.getId() == R.id.txv_pai_default) {
            textView.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.color_EFB10A)));
            requestMerchandisesList(null, REFRESH_DATA);
        } else {
            Drawable downDrawable = getResources().getDrawable(R.mipmap.pai_down);
            downDrawable.setBounds(0, 0, downDrawable.getIntrinsicWidth(), downDrawable.getIntrinsicHeight());
            Drawable upDrawable = getResources().getDrawable(R.mipmap.pai_up);
            upDrawable.setBounds(0, 0, upDrawable.getIntrinsicWidth(), upDrawable.getIntrinsicHeight());
            // tag holds the sort state: 0 none, 1 descending, 2 ascending
            int type = (int) textView.getTag();
            // A tap on a button that is already selected flips the direction: tag 1 becomes 2 (up
            // icon, ASC), and 2 becomes 1 (down icon, DESC).
            if (textView.isSelected()) {
                if (type == 1) {
                    textView.setTag(2);
                    textView.setCompoundDrawables(null, null, upDrawable, null);
                } else {
                    textView.setTag(1);
                    textView.setCompoundDrawables(null, null, downDrawable, null);
                }
            } else {
                // Switching to a button restores its last direction, and a first tap with tag 0
                // starts at 1, descending. For example, tapping price twice leaves it at 2; after
                // a tap on buy, tapping price again shows the up icon and sends ASC.
                textView.setSelected(true);
                if (type == 0) {
                    textView.setTag(1);
                    textView.setCompoundDrawables(null, null, downDrawable, null);
                } else if (type == 1) {
                    textView.setCompoundDrawables(null, null, downDrawable, null);
                } else {
                    textView.setCompoundDrawables(null, null, upDrawable, null);
                }
            }
            textView.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.color_EFB10A)));
            requestMerchandisesList(null, REFRESH_DATA);
        }
    }

    /**
     * Highlights the first category whose id equals curCategoryId and loads page one. If no id
     * matches, there is neither a highlight nor a request. Callers only reach it once
     * categoriesResultBean is non-empty.
     */
    private void selectCategory(int curCategoryId) {
        for (int i = 0; i < categoriesResultBean.size(); i++) {
            if (categoriesResultBean.get(i).getId() == curCategoryId) {
                indexMerchandisesCategoriesAdapter.setSelectPosition(i);
                requestMerchandisesList(null, REFRESH_DATA);
                break;
            }
        }
    }

    /**
     * A non-null object must be a RpCategoriesEntity.ResultBean; it replaces categoryId and marks
     * a selection as waiting, while a null object keeps the current categoryId. If categories are
     * already loaded, the request goes out now. Otherwise the category fetch runs first, and its
     * success completes the selection.
     */
    @Override
    public void frgRefresh(Object object) {
        super.frgRefresh(object);
        if (object != null) {
            RpCategoriesEntity.ResultBean resultBean = (RpCategoriesEntity.ResultBean) object;
            categoryId = resultBean.getId();
            refreshFromMainIndex = true;
        }

        if (categoriesResultBean != null && categoriesResultBean.size() > 0) {
            if (refreshFromMainIndex) {
                selectCategory(categoryId);
            } else {
                requestMerchandisesList(null, REFRESH_DATA);
            }
        } else {
            requestCategoriesList();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The next page is one past the server's last reported page; before any page has arrived,
        // the gesture is simply ended.
        if (pageNo != null) {
            requestMerchandisesList(pageNo + 1, LOAD_MORE_DATA);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        curRefreshContent();
    }

    @Override
    public void onCategoriesClick(int selectPosition, RpCategoriesEntity.ResultBean resultBean) {
        // Any category tap, including the all entry with id -1, starts again from page one with
        // the same sort.
        categoryId = resultBean.getId();
        requestMerchandisesList(null, REFRESH_DATA);
    }
}
