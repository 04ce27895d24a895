/*
 * Shows the user's shopping cart as a swipe-to-delete list with pull-to-refresh, a select-all
 * toggle, a running total and an order button. The cart is fetched with request code 16. A
 * quantity or spec change is sent as code 17, and a removal (zero quantity) is sent as code 18.
 * responseSuccess and responseFail branch on those same codes. Replies arrive asynchronously, so
 * the row position, spec ids and quantity are stored in fields before each request and read back
 * when its reply lands. The adapter calls back here for totals, edits and navigation, and the buy
 * dialog calls back through joinShoppingCart.
 */
package com.lorrovex.jianhuanxi.act.index.frg;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.shawbeframe.dialog.TextPromptDialog;
import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.util.BooleanUtil;
import com.example.administrator.shawbeframe.util.ObsoleteReplaceUntil;
import com.example.administrator.shawbeframe.util.RealUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.dialog.BuyProductDialogFragment;
import com.lorrovex.jianhuanxi.act.index.adapter.ShopCartAdapter;
import com.lorrovex.jianhuanxi.act.order.frg.OrderConfirmFragment;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.act.product.detail.ProductDetailActivity;
import com.lorrovex.jianhuanxi.base.pager.IndexBasePagerFragment;
import com.lorrovex.jianhuanxi.controls.DividerLinearItemDecoration;
import com.lorrovex.jianhuanxi.entity.MerchandiseSkusBean;
import com.lorrovex.jianhuanxi.entity.RpCartsEntity;
import com.lorrovex.jianhuanxi.helper.HttpJSonHelper;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.lorrovex.jianhuanxi.helper.UserHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

import org.json.JSONObject;

/**
 * 购物车
 */
public class IndexShopCartFragment extends IndexBasePagerFragment implements View.OnClickListener,
        BuyProductDialogFragment.BuyOrAddCartListener, ShopCartAdapter.ShopCartAdapterListener, OnRefreshListener {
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
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.txv_checked_all)
    TextView txvCheckedAll;
    @BindView(R.id.txv_price)
    TextView txvPrice;
    @BindView(R.id.txv_order)
    TextView txvOrder;
    @BindView(R.id.txv_shop_name)
    TextView txvShopName;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    /**
     * Built in onActivityCreated; it holds the cart rows and their selection, and the fragment
     * reads rows, selection and the order string back from it.
     */
    private ShopCartAdapter cartAdapter;
    /**
     * Adapter position of the row being edited or removed; it must stay unchanged until the code
     * 17 or 18 reply has been handled, because that reply applies its change at this position.
     */
    private int curPosition;
    /**
     * Read from the "fromActivity" argument and false when no arguments are given; it controls the
     * back arrow, loading in onFirstLoad and whether failures show a toast.
     */
    private boolean fromActivity;
    Unbinder unbinder;
    /* 添加商品 */
    private int curSkuId;  // 当前选择的规格id
    private int cartNum;  // 当前选择的商品数量
    /**
     * In the code 17 reply, a value equal to curSkuId means only the quantity changed; any other
     * value makes the adapter switch the row to this spec.
     */
    private int changeSkuId;  // 更改的规格id

    public IndexShopCartFragment() {
        // Required empty public constructor
    }


    /**
     * Keeps the Unbinder so onDestroyView can release the bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_index_shop_cart, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Restyles the shared header as white text and a white back icon on a blue bar.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setPaddingSmart(getContext(), relIncHeadContent);
        txvIncHeadCenterTitle.setTextColor(getResources().getColor(R.color.white));
        relIncHeadContent.setBackgroundColor(getResources().getColor(R.color.color_43aaf2));
        txvRight.setTextColor(getResources().getColor(R.color.white));
        imvIncHeadLeft.setImageResource(R.mipmap.icon_back_white);
    }

    /**
     * The header and list are set up here, and only then are the arguments read.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvRight.setVisibility(View.GONE);
        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText("购物车");
        // Load-more is off because the whole cart arrives in a single code 16 reply; only
        // pull-to-refresh remains.
        refreshView.setEnableLoadMore(false);
        refreshView.setOnRefreshListener(this);
        cartAdapter = new ShopCartAdapter(getContext(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerLinearItemDecoration(2,
                ObsoleteReplaceUntil.getColor(getContext(), R.color.color_f8f8f8)));
        initSwipeMenu();
        recyclerView.setAdapter(cartAdapter);
        Bundle args = getArguments();
        if (null != args) {
            fromActivity = args.getBoolean("fromActivity");
        }
        // The back arrow is shown only when fromActivity is true.
        if (fromActivity) {
            imvIncHeadLeft.setVisibility(View.VISIBLE);
        } else {
            imvIncHeadLeft.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化侧滑删除
     */
    private void initSwipeMenu() {
        // Every row gets a single red "删除" item on its right side, 64dp wide and the full row
        // height.
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                int width = getResources().getDimensionPixelOffset(R.dimen.dimen_64dp);
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                        .setBackground(R.color.color_f62525)
                        .setText("删除")
                        .setTextSize(13)
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);
            }
        };
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        SwipeMenuItemClickListener itemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                menuBridge.closeMenu();  // 调用这个方法关闭。
                // The position is stored because both the confirm callback and the later code 18
                // reply read it.
                curPosition = menuBridge.getAdapterPosition();
                Bundle bundle = new Bundle();
                bundle.putString("title", "提示");
                bundle.putString("msg", "即将删除商品！");
                bundle.putString("cancel", "取消");
                bundle.putString("confirm", "确定");
                TextPromptDialog.showTextPromptFragment(getContext(), getFragmentManager(), bundle, new TextPromptDialog.TextPromptDialogListener() {
                    @Override
                    public void promptConfirm(Integer flag) {
                        // Passing a change spec of 0 and a quantity of 0 picks the short JSON body
                        // and request code 18, which is the removal path.
                        updateShoppingCart(cartAdapter.getItem(curPosition).getMerchandiseId(), cartAdapter.getItem(curPosition).getMerchandiseSkuId(), 0, 0);
                    }

                    @Override
                    public void promptCancel(Integer flag) {
                    }
                }, isResumed());
            }
        };
        recyclerView.setSwipeMenuItemClickListener(itemClickListener);
    }

    /**
     * Loads right away only when fromActivity is true; inside the pager, loading is left to
     * setUserVisibleHint and onNoFirstLoad. With no token it returns before the progress bar is
     * shown.
     */
    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        if (fromActivity) {
            if (!UserHelper.isTokenNoNull(getContext())) {
                return;
            }
            showProgressBar();
            requestCarts();
        }
    }

    /**
     * Reloads the cart each time the page comes back while it is visible.
     */
    @Override
    public void onNoFirstLoad() {
        super.onNoFirstLoad();
        if (isVisible()) {
            needRefreshLoad();
        }
    }

    /**
     * Loads when the pager makes this page visible and the flag isFirstPager is true.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser, boolean isFirstPager) {
        super.setUserVisibleHint(isVisibleToUser, isFirstPager);
        if (isVisibleToUser && isFirstPager) {
            needRefreshLoad();
        }
    }

    private void needRefreshLoad() {
        requestCarts();
    }

    /**
     * The passed data is ignored, and any refresh request simply refetches the whole cart.
     */
    @Override
    public void frgRefresh(Object data) {
        super.frgRefresh(data);
        requestCarts();
    }

    /**
     * The refresh spinner is stopped by finishRefresh in responseSuccess case 16 and in
     * responseFail.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        curRefreshContent();
    }

    /**
     * Cancels the Volley requests queued under this fragment before the views are unbound, so no
     * late reply reaches views that unbind has set to null.
     */
    @Override
    public void onDestroyView() {
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 获取购物车列表
     */
    private void requestCarts() {
        // Returns without sending anything when no token is stored, so no reply follows.
        if (!UserHelper.isTokenNoNull(getContext())) {
            return;
        }
        String url = HttpUrlHelper.getUrl(16);
        // Passing this as the listener routes the reply to responseSuccess or responseFail with
        // code 16.
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, 16, url, this);
    }

    /**
     * 更新购物车
     */
    private void updateShoppingCart(int merchandiseId, int skuId, int changeSkuId, int changeNum) {
        // The request code follows changeNum: 0 gives 18 and any other value gives 17. A positive
        // changeSkuId adds the replacement spec to the body. For example, (id, 5, 0, 3) sends code
        // 17 with the short body, and (id, 7, 5, 2) sends code 17 with the four-field body.
        showProgressBar();
        int mark = changeNum == 0 ? 18 : 17;
        String url = HttpUrlHelper.getUrl(mark);
        JSONObject jsonObject;
        if (changeSkuId > 0) {
            jsonObject = HttpJSonHelper.updateShoppingCart(merchandiseId, skuId, changeSkuId, changeNum);
        } else {
            jsonObject = HttpJSonHelper.updateShoppingCart(merchandiseId, skuId, changeNum);
        }
        VolleyHelper.getVolleyHelper(getContext()).postJsonObjectRequest(this, mark, url, jsonObject, this);
    }

    @Override
    public void responseSuccess(int requestCode, String result) {
        super.responseSuccess(requestCode, result);
        switch (requestCode) {
            case 16: {
                dismissProgressBar();
                refreshView.finishRefresh();
                // addItems receives the whole fetched list. The total is reset to 0 here, and
                // later totals come from the adapter through updateShowPagerInfo.
                RpCartsEntity carts = GsonHelper.getGsonHelper().fromJson(result, RpCartsEntity.class);
                if (carts != null) {
                    List<RpCartsEntity.ResultBean.ListBean> datas = carts.getResult().getList();
                    cartAdapter.addItems(datas);
                    if (datas.size() > 0) {
                        ll_no_data.setVisibility(View.GONE);
                    } else {
                        ll_no_data.setVisibility(View.VISIBLE);

                    }
                    txvPrice.setText(getString(R.string.money_icon_num, String.valueOf(0)));
                    RpCartsEntity.ResultBean.ShopBean shopBean = carts.getResult().getShop();
                    if (null != shopBean) {
                        txvShopName.setText(shopBean.getName());
                    } else {
                        txvShopName.setVisibility(View.GONE);
                    }
                }
                break;
            }
            // Reply to a quantity or spec change; the row is located by curPosition.
            case 17: {
                dismissProgressBar();
                if (curSkuId == changeSkuId) {
                    cartAdapter.updateShopCartNum(curPosition, cartNum);
                } else {
                    cartAdapter.updateShopCartNum(curPosition, changeSkuId, cartNum);
                }
                break;
            }
            // Reply to a removal: the row at curPosition is dropped, and the empty view is shown
            // once no rows remain.
            case 18: {
                dismissProgressBar();
                cartAdapter.removeSelectedItem(curPosition);
                if (cartAdapter.getItemCount() == 0) {
                    ll_no_data.setVisibility(View.VISIBLE);

                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * finishRefresh runs for every request code. A failed load with fromActivity true shows the
     * error and leaves the screen through onFallBack; inside the pager, failures show no toast.
     */
    @Override
    public void responseFail(int requestCode, String error) {
        super.responseFail(requestCode, error);
        refreshView.finishRefresh();
        switch (requestCode) {
            case 16: {
                dismissProgressBar();
                if (fromActivity) {
                    ToastUtil.showShort(getContext(), error);
                    onFallBack();
                }
                break;
            }
            case 17:
            case 18: {
                dismissProgressBar();
                if (fromActivity) {
                    ToastUtil.showShort(getContext(), error);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * One handler serves the four bound views; txv_right has no case, and it is hidden in
     * onActivityCreated.
     */
    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.txv_right, R.id.txv_checked_all, R.id.txv_order})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onFallBack();
                break;
            case R.id.txv_checked_all:
                // The selected state is flipped first, and the new state decides whether the
                // adapter selects or clears every row.
                v.setSelected(!v.isSelected());
                if (v.isSelected()) {
                    cartAdapter.selectedAll();
                } else {
                    cartAdapter.cancelSelectedAll();
                }
                break;
            case R.id.txv_order:
                // The adapter builds the order string from the selected rows; when nothing is
                // selected the string is empty and only a toast is shown.
                String orderProduct = cartAdapter.orderProducts();
                if (BooleanUtil.isNull(orderProduct)) {
                    ToastUtil.showShort(getContext(), "请选择商品下单");
                } else {
                    // Clears the select-all mark, then opens OrderConfirmFragment in OtherActivity
                    // with the shop name and the order string.
                    txvCheckedAll.setSelected(false);
                    Bundle bundle = new Bundle();
                    bundle.putString("shopName", txvShopName.getText().toString());
                    bundle.putString("orderProduct", orderProduct);
                    onSwitchActivityToOtherFragment(OtherActivity.class, OrderConfirmFragment.class.getName(), bundle);
                }
                break;
        }
    }

    /**
     * Adapter callback: shows the selected total, formatted by RealUtil.decimalReplace, and sets
     * the select-all mark to the adapter's state.
     */
    @Override
    public void updateShowPagerInfo(double totalPrice, boolean allSelected) {
        txvPrice.setText(getString(R.string.money_icon_num, RealUtil.decimalReplace(totalPrice, 2, 4)));
        txvCheckedAll.setSelected(allSelected);
    }

    /**
     * Adapter callback for a quantity edit. It stores the position, quantity and spec, and sets
     * the changeSkuId field to skuId, so the code 17 reply takes the quantity-only branch.
     */
    @Override
    public void updateShoppingCart(int position, int merchandiseId, int skuId, int changeSkuId, int changeNum) {
        curPosition = position;
        cartNum = changeNum;
        curSkuId = skuId;
        this.changeSkuId = skuId;
        updateShoppingCart(merchandiseId, skuId, changeSkuId, changeNum);
    }

    @Override
    public void deleteShoppingCart(int merchandiseId, int skuId) {

    }

    /**
     * 查看商品详情
     */
    @Override
    public void goSightSeeingProduct(RpCartsEntity.ResultBean.ListBean bean) {
        // Opens ProductDetailActivity with the row's merchandise id under "productId".
        Bundle bundle = new Bundle();
        bundle.putInt("productId", bean.getMerchandiseId());
        onSwitchActivity(ProductDetailActivity.class, bundle);
    }

    /**
     * Stores the row and its current spec before the dialog opens, so joinShoppingCart can tell
     * whether the user picked another spec.
     */
    @Override
    public void showBuyProductDialog(int position, RpCartsEntity.ResultBean.ListBean bean) {
        curPosition = position;
        curSkuId = bean.getMerchandiseSkuId();
        BuyProductDialogFragment.showHintDialog(getContext(), getFragmentManager(), isResumed(), GsonHelper.getGsonHelper().toJson(bean.getMerchandise()), false, bean.getQuantity(), bean.getMerchandiseSku(), this);
    }

    /**
     * 点击添加添加到购物车按钮操作
     *
     * @param merchandiseId 商品id
     * @param skuId         选择的规格id
     * @param productNum    选择的商品数量
     */
    @Override
    public void joinShoppingCart(int merchandiseId, int skuId, int productNum) {
        // Example with current spec 5 and quantity 2. If 5 is picked again, (id, 5, 0, 2) sends
        // code 17. If 7 is picked and 7 is already in the cart, (id, 5, 0, 0) sends code 18 and
        // removes the row for spec 5. If 7 is not in the cart, (id, 7, 5, 2) sends code 17, and
        // the reply switches the row to spec 7 with quantity 2.
        cartNum = productNum;
        changeSkuId = skuId;
        if (curSkuId == changeSkuId) {  // 规格没有改变
            updateShoppingCart(merchandiseId, curSkuId, 0, productNum);

        } else if (cartAdapter.containSkuId(changeSkuId)) {  // 购物车中存在当前选择的商品
            updateShoppingCart(merchandiseId, curSkuId, 0, 0);

        } else {  // 购物车中不存在当前选择的商品
            updateShoppingCart(merchandiseId, changeSkuId, curSkuId, productNum);

        }
    }

    @Override
    public void toBuy(int flag, int merchandiseId, int skuId) {
    }

    @Override
    public void skuSelected(MerchandiseSkusBean sku) {

    }
}
