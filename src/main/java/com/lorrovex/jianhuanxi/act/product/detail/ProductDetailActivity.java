/*
 * Shows one product's detail screen and drives buying it or adding it to the cart. On first show
 * the product detail, the cart and the address list are requested through Volley, and each reply
 * is routed by its request code in responseSuccess or responseFail. Replies fill shared fields
 * such as prices, minimum quantities, SKUs, cart lines and the default address. When isXxz is set,
 * changeSomeView swaps in a quantity stepper whose total price comes from setTxvTotalPrice using
 * the selected SKU's price tiers. BuyProductDialogFragment calls back into joinShoppingCart, toBuy
 * or skuSelected, and both joinShoppingCart and toBuy rely on a product detail reply having
 * already arrived.
 */
package com.lorrovex.jianhuanxi.act.product.detail;

import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.rongcloud.im.ui.activity.LoginActivity;

import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.manager.AppManager;
import com.example.administrator.shawbeframe.util.CallPhoneUtil;
import com.example.administrator.shawbeframe.util.RealUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.GlideApp;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.dialog.AddressDialogFragment;
import com.lorrovex.jianhuanxi.act.dialog.BuyProductDialogFragment;
import com.lorrovex.jianhuanxi.act.dialog.QcodeProductDialogFragment;
import com.lorrovex.jianhuanxi.act.dialog.UrlDialogFragment;
import com.lorrovex.jianhuanxi.act.dialog.adapter.AddressDialogAdapter;
import com.lorrovex.jianhuanxi.act.index.IndexActivity;
import com.lorrovex.jianhuanxi.act.index.frg.IndexShopCartFragment;
import com.lorrovex.jianhuanxi.act.order.frg.OrderConfirmFragment;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.act.shop.frg.ShopDetailFragment;
import com.lorrovex.jianhuanxi.banner.GlideProductImgLoader;
import com.lorrovex.jianhuanxi.base.BaseActivity;
import com.lorrovex.jianhuanxi.entity.BaseEntity;
import com.lorrovex.jianhuanxi.entity.CategoryAttributeValuesBean;
import com.lorrovex.jianhuanxi.entity.CategoryAttributesBean;
import com.lorrovex.jianhuanxi.entity.MerchandiseSkusBean;
import com.lorrovex.jianhuanxi.entity.RpAddressEntity;
import com.lorrovex.jianhuanxi.entity.RpCartsEntity;
import com.lorrovex.jianhuanxi.entity.RpProductDetail;
import com.lorrovex.jianhuanxi.helper.HttpJSonHelper;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.lorrovex.jianhuanxi.helper.UserHelper;
import com.lorrovex.jianhuanxi.manager.ConfigManager;
import com.lorrovex.jianhuanxi.util.BundleUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Besides click handling, this class receives callbacks from the buy dialog (add to cart, buy, SKU
 * picked), from the address dialog and from pull-to-refresh. Lifecycle hooks such as onFirstLoad
 * and the response callbacks come from BaseActivity.
 */
public class ProductDetailActivity extends BaseActivity implements View.OnClickListener, BuyProductDialogFragment.BuyOrAddCartListener, AddressDialogAdapter.AddressDialogAdapterListener, OnRefreshListener {


    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.imv_item_shops_picture)
    ImageView imvItemShopsPicture;
    @BindView(R.id.txv_product_title)
    TextView txvProductTitle;
    @BindView(R.id.ll_start_grade_view_item_shops)
    LinearLayout llStartGradeViewItemShops;

    @BindView(R.id.txv_specification)
    TextView txvSpecification;
    @BindView(R.id.txv_item_shops_address)
    TextView txvItemShopsAddress;
    @BindView(R.id.txv_item_shops_distance)
    TextView txvItemShopsDistance;
    @BindView(R.id.txv_item_shops_title)
    TextView txvItemShopsTitle;
    @BindView(R.id.ll_index_main_shops)
    RelativeLayout llIndexMainShops;
    @BindView(R.id.txv_introduce)
    TextView txvIntroduce;
    @BindView(R.id.imv_introduce_index)
    ImageView imvIntroduceIndex;
    @BindView(R.id.txv_parameters)
    TextView txvParameters;
    @BindView(R.id.txv_address)
    TextView txvAddress;
    @BindView(R.id.imv_parameters_index)
    ImageView imvParametersIndex;
    @BindView(R.id.txv_introduce_info_web)
    WebView txvIntroduceInfoWeb;
    @BindView(R.id.txv_parameters_info_web)
    WebView txvParametersInfoWeb;

    @BindView(R.id.txv_share)
    TextView txvShare;
    @BindView(R.id.txv_support_refund)
    TextView txvSupportRefund;
    @BindView(R.id.txv_item_index_original_price)
    TextView txvItemIndexOriginalPrice;
    @BindView(R.id.txv_sell_price)
    TextView txvSellPrice;
    @BindView(R.id.txv_buy)
    TextView txvBuy;
    @BindView(R.id.txv_shopping_collect)
    ImageView txvShoppingCollect;
    @BindView(R.id.txv_shopping_service)
    TextView txvShoppingService;
    @BindView(R.id.txv_shopping_cart)
    TextView txvShoppingCart;
    @BindView(R.id.txv_add_cart)
    TextView txvAddCart;


    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.imv_left_checked)
    ImageView imvLeftChecked;
    @BindView(R.id.imv_right_checked)
    ImageView imvRightChecked;
    @BindView(R.id.txv_total_price)
    TextView txvTotalPrice;
    @BindView(R.id.ll_more_less)
    LinearLayout llMoreLess;
    @BindView(R.id.edt_product_num)
    EditText edtProductNum;
    @BindView(R.id.edt_product_num_fixed)
    EditText edtProductNumFixed;
    @BindView(R.id.ll_total_price)
    LinearLayout llTotalPrice;
    @BindView(R.id.txv_more_less_hint)
    TextView txvMoreLessHint;

    /**
     * Badge handle bound to the cart button. The cart list reply and a successful add-to-cart both
     * set its number.
     */
    private Badge shoppCartNum;
    private QBadgeView shoppCartNumView;
    private View rootView;
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;
    /**
     * Last visible window height seen by the keyboard listener. 0 means no baseline has been
     * recorded yet.
     */
    private int rootViewVisibleHeight;
    /**
     * Comes from the "productId" bundle entry (default -1) or from the deep link's "id" query
     * parameter. It is used in every product request URL.
     */
    private int productId;


    private UrlDialogFragment urlDialogFragment;
    private int cartNum;
    private List<RpCartsEntity.ResultBean.ListBean> listCartBeans;
    private BuyProductDialogFragment buyProductDialogFragment;
    private boolean canPurchase;
    private String shopName;
    private String shareUrl;
    private String orderProductSingle;
    private String orderProducts;
    /**
     * Stays -1 until either the default address arrives or the user picks one. The address reply
     * only fills it while it is still negative, so a later refresh does not replace the user's
     * choice.
     */
    private int addressId = -1;
    private List<RpAddressEntity.ResultBean> addressResultBean;
    /**
     * Product result re-serialised to JSON and handed to BuyProductDialogFragment.
     */
    private String resultMerchandise;
    private boolean isXxz;
    /**
     * Stepper quantity in isXxz mode. The initial 2 is replaced by minWholesaleQuantity as soon as
     * a product detail reply arrives.
     */
    private int xxzCartNum = 2;
    private double sellPrice;
    private double wholesalePrice;
    private int minWholesaleQuantity;
    private String serverId;
    /**
     * Quantity used when the right-hand option is checked; see getXxzCartNum.
     */
    private int fixedWholesaleQuantity;
    private String coverUrl;
    private boolean isTemp;
    private String shareCode;
    private String leader;
    /**
     * SKU whose price tiers drive the total. It is set by parseDefaultSku or by the dialog's
     * skuSelected callback.
     */
    private MerchandiseSkusBean merchandiseSkusBeanSelect = null;
    private List<MerchandiseSkusBean> merchandiseSkus;
    /**
     * One-element order list built from the detail reply. toBuy overwrites its quantity and SKU
     * before serialising it.
     */
    private List<RpCartsEntity.ResultBean.ListBean> xxzOrderProductBeans;
    private String contractUrl;
    private boolean needSignContract;
    /**
     * Quantity of the add-to-cart request in flight. It is added to the badge when the request
     * succeeds.
     */
    private int tmpCartNum;
    private int shopId;
    private String result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        // Views must be bound before any of the setup below touches them.
        ButterKnife.bind(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, llHead);
        imvIncHeadLeft.setVisibility(View.VISIBLE);
        imvIncHeadRight.setVisibility(View.GONE);
        imvIncHeadRight.setImageResource(R.mipmap.icon_share);
        refreshView.setEnableLoadMore(false);
        refreshView.setOnRefreshListener(this);
        txvIncHeadCenterTitle.setText("商品详情");

        // initBadge must run before changeSomeView further down, because changeSomeView hides
        // shoppCartNumView.
        initBanner();
        initBadge();
        initWebView(txvIntroduceInfoWeb);
        initWebView(txvParametersInfoWeb);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing key yields -1, which then goes into the request URL unchanged.
            productId = BundleUtil.getInt(bundle,"productId", -1);
            isXxz = bundle.getBoolean("isXxz");
            isTemp = bundle.getBoolean("isTemp");
            if (isXxz) {
                changeSomeView();
            }
        }

        // A deep link overrides the bundle's product id and forces isXxz mode. Integer.valueOf
        // throws NumberFormatException if "id" is absent or not numeric.
        Uri uri = getIntent().getData();
        if (uri != null) {
            productId =Integer.valueOf(uri.getQueryParameter("id"));

            shareCode = uri.getQueryParameter("share_code");
            isXxz = true;
            if (isXxz) {
                changeSomeView();
            }
        }

        // Highlights the introduction tab to match the description web view, which is the one
        // visible at first.
        txvIntroduce.setTextColor(getResources().getColor(R.color.color_EFB10A));
        txvIntroduce.setSelected(true);

    }


    /**
     * Switches the layout to quantity-entry mode: it shows the stepper and total price, and hides
     * the cart, customer service, shop and favourite controls. It runs from onCreate and again
     * when a detail reply has no shops. Each call registers one more TextWatcher and one more
     * keyboard listener.
     */
    private void changeSomeView() {
        llMoreLess.setVisibility(View.VISIBLE);
        imvLeftChecked.setSelected(true);
        imvRightChecked.setSelected(false);
        llTotalPrice.setVisibility(View.VISIBLE);
        txvShoppingCart.setVisibility(View.INVISIBLE);
        txvAddCart.setVisibility(View.GONE);
        txvShoppingService.setVisibility(View.INVISIBLE);
        llIndexMainShops.setVisibility(View.GONE);
        shoppCartNumView.setVisibility(View.GONE);
        txvShoppingCollect.setVisibility(View.GONE);

        double unitPrice = xxzCartNum >= minWholesaleQuantity ? wholesalePrice : sellPrice;
        // Both fields are disabled, so the quantity changes only through the +/- buttons and
        // through setText from code, and every value arriving in the watcher is numeric or empty.
        edtProductNumFixed.setEnabled(false);
        //直接给出建议数量
        edtProductNum.setEnabled(false);
        edtProductNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Clamps the quantity to the minimum. For example, with a minimum of 5, the text "3"
            // triggers setText("5"). That re-enters this watcher, which sets xxzCartNum to 5 and
            // passes the check, so the recursion stops. The outer call then also stores 5. Empty
            // text stores 0 without clamping.
            @Override
            public void afterTextChanged(Editable editable) {
                int minWholesaleQuantityTmp = 0;
                String input = editable.toString();
                if (TextUtils.isEmpty(input)) {
                    minWholesaleQuantityTmp = 0;
                } else {
                    minWholesaleQuantityTmp = Integer.valueOf(editable.toString());
                    if (minWholesaleQuantityTmp < minWholesaleQuantity) {
                        minWholesaleQuantityTmp = minWholesaleQuantity;
                        edtProductNum.setText(String.valueOf(minWholesaleQuantityTmp));
                    }
                }
                xxzCartNum = minWholesaleQuantityTmp;
                double unitPrice = xxzCartNum >= minWholesaleQuantity ? wholesalePrice : sellPrice;
                // Only the left option follows the stepper. When the right option is checked, the
                // total is based on the fixed quantity and stays unchanged.
                if (imvLeftChecked.isSelected()) {
                    setTxvTotalPrice(xxzCartNum);
                }
            }
        });
        addSoftKeyBoardListener();
    }

    /**
     * Runs after the detail reply has set canPurchase and shareUrl. The isTemp block runs last, so
     * it hides cart and favourite controls even when earlier setup showed them.
     */
    private void canPurchaseOrShare() {
        if (canPurchase) {
            txvBuy.setVisibility(View.VISIBLE);
        } else {
            txvBuy.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(shareUrl)) {
            txvShare.setVisibility(View.GONE);
        } else {
            txvShare.setVisibility(View.VISIBLE);
        }

        if (isTemp) {
            txvAddCart.setVisibility(View.INVISIBLE);
            txvShoppingCart.setVisibility(View.INVISIBLE);
            shoppCartNumView.setVisibility(View.GONE);
            txvShoppingCollect.setVisibility(View.GONE);
        }
    }

    /**
     * 监听softKeyBoard
     */
    public void addSoftKeyBoardListener() {
        //Activity最外层的Layout视图
        rootView = getWindow().getDecorView();
        // Infers keyboard state from changes in the window's visible height. The first callback
        // only records a baseline. A drop of more than 200 px counts as the keyboard opening, and
        // a rise of more than 200 px counts as it closing. Changes of 200 px or less are ignored
        // and leave the baseline as it is. Example: baseline 1800, keyboard opens at 1000 (drop of
        // 800) so the baseline becomes 1000; it closes back to 1800, so an empty quantity is
        // refilled with the minimum.
        onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取当前根视图在屏幕上显示的大小
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                int visibleHeight = rect.height();
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }

                //根视图显示高度没有变化，可以看作软键盘显示／隐藏状态没有改变
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }

                //根视图显示高度变小超过200，可以看作软键盘显示了
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }

                //根视图显示高度变大，可以看作软键盘隐藏了
                if (visibleHeight - rootViewVisibleHeight > 200) {
                    // Refilling on close means the stepper is never left empty, which the +/-
                    // buttons rely on when they parse the text.
                    if (TextUtils.isEmpty(edtProductNum.getText().toString())) {
                        xxzCartNum = minWholesaleQuantity;
                        edtProductNum.setText(String.valueOf(xxzCartNum));
                    }
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }

            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    /**
     * 移除SoftKeyBoard监听
     */
    private void removeSoftKeyBoardListener() {
        // The listener and rootView are set together in addSoftKeyBoardListener, which only runs
        // in isXxz mode. Otherwise there is nothing to remove.
        if (onGlobalLayoutListener != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
    }


    /**
     * 广告
     */
    private void initBanner() {
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new GlideProductImgLoader());
        //设置自动轮播
        banner.isAutoPlay(true);
        // Images are supplied later, by banner.update in the detail reply.
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //设置轮播时间
        banner.setDelayTime(5000);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * The badge sits on the top-right of the cart button and starts at 0 until the cart reply
     * provides the real total.
     */
    private void initBadge() {
        shoppCartNumView = new QBadgeView(this);
        shoppCartNum = shoppCartNumView.bindTarget(txvShoppingCart);
        shoppCartNum.setBadgeBackgroundColor(ContextCompat.getColor(this, R.color.color_FF0000));
        shoppCartNum.setBadgeTextColor(Color.WHITE);
        shoppCartNum.setBadgeTextSize(8, true);
        shoppCartNum.setGravityOffset(10, 0, true);
        shoppCartNum.setBadgeGravity(Gravity.TOP | Gravity.END);//显示在右上角
        shoppCartNum.setBadgeNumber(0);
    }

    /**
     * Applied to both the description and the parameter web views. Their pages load from URLs in
     * the detail reply, and with LOAD_NO_CACHE every reload fetches again.
     */
    private void initWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        // 让WebView支持JavaScript脚本
        webSettings.setJavaScriptEnabled(true);
        // 设置是否允许通过js打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 任意比例缩放
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 设置此属性，可任意比例缩放。
        webSettings.setSupportZoom(true);
        // 设置显示缩放按钮
        webSettings.setBuiltInZoomControls(true);
        // 隐藏原生的缩放控件
        webSettings.setDisplayZoomControls(false);

        // 开启dom storage API 功能
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);

        webSettings.setAllowFileAccess(true);

        // 支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        // 设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }


    /**
     * The three requests run in parallel. The progress bar shown here is dismissed by the detail
     * or cart reply. The cart and address requests do nothing when no token is stored.
     */
    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        showProgressBar();
        requestProductDetail();
        requestCarts();
        requestAddress();
    }

    /**
     * On later returns to the screen, only the cart is reloaded, so the badge and listCartBeans
     * reflect changes made elsewhere, such as on the cart screen.
     */
    @Override
    public void onNoFirstLoad() {
        super.onNoFirstLoad();
        requestCarts();
    }

    @Override
    protected void onDestroy() {
        // Cancels requests tagged with this activity so their replies do not reach destroyed
        // views.
        VolleyHelper.getVolleyHelper(this).cancelAll(this);
        removeSoftKeyBoardListener();
        super.onDestroy();

    }

    @Override
    public void responseSuccess(int what, String json) {
        super.responseSuccess(what, json);
        switch (what) {
            case 11:
                // Product detail reply.
                RpProductDetail productDetail = GsonHelper.getGsonHelper().fromJson(json, RpProductDetail.class);
                refreshView.finishRefresh();//传入false表示刷新失败
                dismissProgressBar();
                if (productDetail != null) {
                    RpProductDetail.ResultBean result = productDetail.getResult();
                    if (result != null) {
                        resultMerchandise = GsonHelper.getGsonHelper().toJson(result);
                        merchandiseSkus = result.getMerchandiseSkus();
                        txvProductTitle.setText(result.getName());
                        txvSpecification.setText(result.getSpecification() + "/" + result.getUnit());


                        sellPrice = result.getRetail_price();
                        wholesalePrice = result.getWholesalePrice();

                        // Every detail load, including pull-to-refresh, resets the stepper to the
                        // minimum. In isXxz mode the setText call also fires the watcher.
                        minWholesaleQuantity = result.getMinWholesaleQuantity();
                        xxzCartNum = minWholesaleQuantity;
                        edtProductNum.setText(String.valueOf(xxzCartNum));


                        fixedWholesaleQuantity = result.getFixedWholesaleQuantity();
                        edtProductNumFixed.setText(String.valueOf(fixedWholesaleQuantity));


                        // The quantity remark is shown only in isXxz mode and only when the server
                        // sent a non-empty one.
                        if (TextUtils.isEmpty(result.getWholesaleQuantityRemark()) || !isXxz) {
                            txvMoreLessHint.setVisibility(View.GONE);
                        } else {
                            txvMoreLessHint.setText(result.getWholesaleQuantityRemark());
                            txvMoreLessHint.setVisibility(View.VISIBLE);
                        }

                        txvSellPrice.setText(getString(R.string.money_icon_num, RealUtil.decimalReplace(sellPrice, 2, 4)));
                        txvItemIndexOriginalPrice.setText(getString(R.string.money_icon_num, RealUtil.decimalReplace(result.getOriginal_retail_price(), 2, 4)));
                        // No SKU is selected yet, so this first total uses sellPrice.
                        // parseDefaultSku below recomputes it.
                        setTxvTotalPrice(xxzCartNum);

                        banner.update(result.getBanners());

                        coverUrl = result.getCover();

                        txvShoppingCollect.setSelected(result.isIs_favorite());

                        txvIntroduceInfoWeb.loadUrl(result.getDescription_url());
                        txvParametersInfoWeb.loadUrl(result.getParameters_url());
                        canPurchase = result.isCan_purchase();
                        shareUrl = result.getShare_url();
                        leader = result.getTeamLeaderNickname();

                        needSignContract = result.isNeedSignContract();
                        contractUrl = result.getContractUrl();
                        // The refund notice is managed only outside isXxz mode, and it is shown
                        // when the product cannot be refunded.
                        if (!isXxz) {
                            if (result.isCan_refund()) {
                                txvSupportRefund.setVisibility(View.GONE);
                            } else {
                                txvSupportRefund.setVisibility(View.VISIBLE);
                            }
                        }
                        shopName = result.getShop_name();
                        List<RpProductDetail.ResultBean.ShopsBean> shops = result.getShops();
                        // Picks the first shop unless the user's stored shop id is positive and
                        // matches one. For example, with shops [3, 7], a stored id of 7 picks shop
                        // 7, while a stored id of 9 falls back to shop 3.
                        if (shops != null && shops.size() > 0) {
                            RpProductDetail.ResultBean.ShopsBean shopsBean = shops.get(0);
                            if (UserHelper.getShopId(ProductDetailActivity.this) > 0) {
                                for (RpProductDetail.ResultBean.ShopsBean shopsBeanTmp : shops) {
                                    if (shopsBeanTmp.getId() == UserHelper.getShopId(ProductDetailActivity.this)) {
                                        shopsBean = shopsBeanTmp;
                                        break;
                                    }
                                }
                            }


                            // serverId and shopName feed the customer-service chat, and shopId
                            // feeds the shop page.
                            serverId = shopsBean.getCustomer_service_id();
                            shopId = shopsBean.getId();
                            shopName = shopsBean.getName();
                            txvItemShopsTitle.setText(shopsBean.getName());
                            txvItemShopsAddress.setText("地址：" + shopsBean.getAddress());
                            llStartGradeViewItemShops.setVisibility(View.GONE);

                            //距离单位1位小数千米单位
                            String distance = RealUtil.decimalReplace(shopsBean.getDistance(), 1, 4, "km");
                            txvItemShopsDistance.setText(distance);
                            //加载图片
                            GlideApp.with(this)
                                    .load(shopsBean.getLogo())
                                    .placeholder(R.mipmap.seize_a_seat)
                                    .error(R.mipmap.load_fail)
                                    .centerCrop()
                                    .into(imvItemShopsPicture);

                        } else {
                            //没有店铺
                            if (isXxz) {
                                // With no shops, isXxz mode applies the layout switch again, which
                                // also adds another watcher and keyboard listener.
                                changeSomeView();
                            }
                        }
                        canPurchaseOrShare();


                        // Must follow the assignment of merchandiseSkus above, because
                        // parseDefaultSku iterates it.
                        parseDefaultSku(result);

                        // Builds a single order line with quantity 1. The product result is
                        // converted to a MerchandiseBean by a Gson round trip, so only fields
                        // whose JSON names match carry over. toBuy later sets the real quantity
                        // and SKU.
                        List<RpCartsEntity.ResultBean.ListBean> orderProductBeans = new ArrayList<>();
                        RpCartsEntity.ResultBean.ListBean orderProductBean = new RpCartsEntity.ResultBean.ListBean();
                        orderProductBean.setMerchandiseId(productId);
                        orderProductBean.setQuantity(1);
                        RpCartsEntity.ResultBean.ListBean.MerchandiseBean merchandiseBean =
                                GsonHelper.getGsonHelper().fromJson(GsonHelper.getGsonHelper().toJson(result), RpCartsEntity.ResultBean.ListBean.MerchandiseBean.class);
                        orderProductBean.setMerchandise(merchandiseBean);
                        orderProductBeans.add(orderProductBean);
                        orderProductSingle = GsonHelper.getGsonHelper().toJson(orderProductBeans);
                        xxzOrderProductBeans = orderProductBeans;
                        this.result = json;
                    }
                }
                break;
            case 16:
                // Cart reply. The badge shows the server's total quantity, and listCartBeans feeds
                // getCartNum.
                orderProducts = "";
                dismissProgressBar();
                RpCartsEntity rpCartsEntity = GsonHelper.getGsonHelper().fromJson(json, RpCartsEntity.class);
                if (rpCartsEntity != null) {
                    RpCartsEntity.ResultBean result = rpCartsEntity.getResult();
                    if (result != null) {
                        cartNum = result.getTotalQuantity();
                        shoppCartNum.setBadgeNumber(cartNum);
                        listCartBeans = result.getList();
                    }
                }
                break;
            case 17:
                // Add-to-cart reply. The badge is first bumped by the pending quantity, then
                // requestCarts fetches the real total, which overwrites it. The cart is
                // re-requested even when parsing yields null.
                BaseEntity baseEntity = GsonHelper.getGsonHelper().fromJson(json, BaseEntity.class);
                if (baseEntity != null) {
                    cartNum = cartNum + tmpCartNum;
                    shoppCartNum.setBadgeNumber(cartNum);
                    ToastUtil.showShort(this, baseEntity.getMessage());
                }

                requestCarts();
                break;
            // Favourite removed on the server, so the heart is unselected.
            case 15:
                dismissProgressBar();
                txvShoppingCollect.setSelected(false);
                break;
            // Favourite added on the server, so the heart is selected.
            case 14:
                dismissProgressBar();
                txvShoppingCollect.setSelected(true);
                break;
            case 22:
                // Takes the first address flagged as default, and only while addressId is still
                // negative. Once the first default sets addressId, later defaults are skipped.
                RpAddressEntity rpAddressEntity = GsonHelper.getGsonHelper().fromJson(json, RpAddressEntity.class);
                if (rpAddressEntity != null) {
                    addressResultBean = rpAddressEntity.getResult();
                    if (addressResultBean != null && addressResultBean.size() > 0) {
                        for (RpAddressEntity.ResultBean resultBean : addressResultBean) {
                            if (resultBean.isIsDefault() && addressId < 0) {
                                txvAddress.setText(resultBean.getAddress() + resultBean.getDetail());
                                addressId = resultBean.getId();
                            }
                        }
                    }
                }
                break;
            // Contract signed. Clearing the flag means the next buy tap goes straight to the
            // purchase dialog; this tap does not continue on its own.
            case 112:
                needSignContract = false;
                if (urlDialogFragment != null) {
                    urlDialogFragment.dismiss();
                }
                break;

        }
    }

    @Override
    public void responseFail(int what, String json) {
        super.responseFail(what, json);
        switch (what) {
            // Without product data the screen is left, through the overridden onBackPressed.
            case 11:
                dismissProgressBar();
                onBackPressed();
                break;
            case 16:
                dismissProgressBar();
                break;
            case 17:
                dismissProgressBar();
                break;
            case 15:
                dismissProgressBar();
                break;
            case 14:
                dismissProgressBar();
                break;
            case 112:
                // Signing failed, so needSignContract stays true and the next buy tap shows the
                // contract again.
                if (urlDialogFragment != null) {
                    urlDialogFragment.dismiss();
                }
                break;
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestProductDetail();
        requestCarts();
        requestAddress();
    }

    @Override
    @OnClick({R.id.txv_shopping_collect, R.id.txv_introduce, R.id.txv_parameters, R.id.txv_share, R.id.imv_inc_head_right, R.id.txv_shopping_service, R.id.txv_shopping_cart, R.id.ll_index_main_shops,
            R.id.txv_add_cart, R.id.txv_buy, R.id.imb_less, R.id.imb_add, R.id.imv_left_checked, R.id.imv_right_checked, R.id.imv_back, R.id.imv_inc_head_left, R.id.ll_choose_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            case R.id.imv_inc_head_right:
            // Passes the title and price as currently displayed, together with the share URL and
            // team-leader name from the detail reply.
            case R.id.txv_share:
                //分享
                QcodeProductDialogFragment.showHintDialog(this, getSupportFragmentManager(), true, coverUrl, txvProductTitle.getText().toString(), txvSellPrice.getText().toString()
                        , shareUrl, leader);
                break;
            case R.id.txv_introduce:
                txvIntroduce.setTextColor(getResources().getColor(R.color.color_EFB10A));
                txvIntroduce.setSelected(true);
                txvParameters.setTextColor(getResources().getColor(R.color.color_999999));
                txvParameters.setSelected(false);
                txvIntroduceInfoWeb.setVisibility(View.VISIBLE);
                txvParametersInfoWeb.setVisibility(View.GONE);
                break;
            case R.id.txv_parameters:
                txvParameters.setTextColor(getResources().getColor(R.color.color_EFB10A));
                txvParameters.setSelected(true);
                txvIntroduce.setTextColor(getResources().getColor(R.color.color_999999));
                txvIntroduce.setSelected(false);
                txvIntroduceInfoWeb.setVisibility(View.GONE);
                txvParametersInfoWeb.setVisibility(View.VISIBLE);
                break;


            case R.id.ll_choose_address:
                // Logged-in users get the address dialog with the current list and selection.
                // Otherwise login opens with request code 369.
                if (UserHelper.isTokenNoNull(this)) {
                    AddressDialogFragment.showHintDialog(this, getSupportFragmentManager(), isResume(), addressResultBean, addressId, this);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("gotoMall", true);
                    onSwitchActivityForResult(LoginActivity.class, 369, bundle);
                }
                break;


            case R.id.ll_index_main_shops:
                //店铺
                Bundle bundleShop = new Bundle();
                bundleShop.putInt("shopId", shopId);
                onSwitchActivityToOtherFragment(OtherActivity.class, ShopDetailFragment.class.getName(), bundleShop);
                break;

            case R.id.txv_shopping_collect:
                if (UserHelper.isTokenNoNull(this)) {
                    showProgressBar();
                    // The button's selected state stands for the current favourite status, so a
                    // selected button sends the delete request. The server reply sets the final
                    // state.
                    if (view.isSelected()) {
                        //取消收藏
                        String delUrl = HttpUrlHelper.getUrl(15) + "?merchandise_id=" + productId;
                        VolleyHelper.getVolleyHelper(this)
                                .deleteJsonObjectRequest(this, 15
                                        , delUrl
                                        , null, this);
                    } else {
                        //收藏
                        final String url = HttpUrlHelper.getUrl(14);
                        JSONObject jsonObjectFavorites = HttpJSonHelper.getFavoritesJson(productId);
                        VolleyHelper.getVolleyHelper(this)
                                .postJsonObjectRequest(this, 14
                                        , url
                                        , jsonObjectFavorites, this);
                    }
                } else {
                    Bundle bundle2 = new Bundle();
                    bundle2.putBoolean("gotoMall", true);
                    onSwitchActivityForResult(LoginActivity.class, 369, bundle2);
                }
                break;
            case R.id.txv_shopping_service:
                // isTemp dials a fixed number. Otherwise the chat opens with the customer-service
                // id taken from the detail reply.
                if (isTemp) {
                    CallPhoneUtil.callPhone(this, "4000000000");
                } else if (UserHelper.isTokenNoNull(this)) {
                    //联系客服
                    RongIM.getInstance().startPrivateChat(this, serverId, shopName);
                } else {
                    Bundle bundle2 = new Bundle();
                    bundle2.putBoolean("gotoMall", true);
                    onSwitchActivityForResult(LoginActivity.class, 369, bundle2);
                }
                break;
            case R.id.txv_shopping_cart:
                if (UserHelper.isTokenNoNull(this)) {
                    //购物车
                    Bundle bundleCart = new Bundle();
                    bundleCart.putBoolean("fromActivity", true);
                    onSwitchActivityToOtherFragment(OtherActivity.class, IndexShopCartFragment.class.getName(), bundleCart);
                } else {
                    Bundle bundle2 = new Bundle();
                    bundle2.putBoolean("gotoMall", true);
                    onSwitchActivityForResult(LoginActivity.class, 369, bundle2);
                }
                break;
            case R.id.txv_add_cart:
                // The dialog instance is reused. setBuy(false) puts it in add-to-cart mode, and
                // the choice returns through joinShoppingCart.
                if (buyProductDialogFragment == null) {
                    buyProductDialogFragment = BuyProductDialogFragment.showHintDialog(this, getSupportFragmentManager(), isResume(), resultMerchandise, false, this);
                } else {
                    buyProductDialogFragment.setBuy(false);
                    buyProductDialogFragment.show(getSupportFragmentManager(), BuyProductDialogFragment.class.getName(), isResume());
                }
                break;
            case R.id.txv_buy:
                // In isXxz mode a required contract is shown first. Confirming posts the
                // signature, and the user must then tap buy again. Without a contract, the isXxz
                // dialog opens with the active quantity and the selected SKU.
                if (isXxz) {
                    if (needSignContract) {
                        urlDialogFragment = UrlDialogFragment.showHintDialog(this, getSupportFragmentManager(), isResume(), contractUrl, "同意", "不同意", new UrlDialogFragment.UrlDialogListener() {
                            @Override
                            public void confirm() {
                                requestSignContract();
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                    } else {
                        BuyProductDialogFragment.showHintDialogXxz(this, getSupportFragmentManager(), isResume(), resultMerchandise, getXxzCartNum(), merchandiseSkusBeanSelect, this);
                    }

                } else {
                    // Same reused dialog in buy mode. The confirmed choice returns through toBuy.
                    if (buyProductDialogFragment == null) {
                        buyProductDialogFragment = BuyProductDialogFragment.showHintDialog(this, getSupportFragmentManager(), isResume(), resultMerchandise, true, this);
                    } else {
                        buyProductDialogFragment.setBuy(true);
                        buyProductDialogFragment.show(getSupportFragmentManager(), BuyProductDialogFragment.class.getName(), isResume());
                    }
                }

                break;

            case R.id.imb_less:
                //减号
                changeXxzCartNum(false);

                break;
            case R.id.imb_add:
                //加号
                changeXxzCartNum(true);

                break;
            case R.id.imv_left_checked:
                // Left option: the total follows the stepper quantity.
                imvLeftChecked.setSelected(true);
                imvRightChecked.setSelected(false);
                changePriceForMin();
                break;
            case R.id.imv_right_checked:
                // Right option: the total uses fixedWholesaleQuantity.
                imvLeftChecked.setSelected(false);
                imvRightChecked.setSelected(true);
                changePriceForFixed();
                break;
        }
    }


    /**
     * Recomputes the total from the stepper quantity.
     */
    private void changePriceForMin() {
        double unitPrice = xxzCartNum >= minWholesaleQuantity ? wholesalePrice : sellPrice;
        setTxvTotalPrice(xxzCartNum);
    }

    private void changePriceForFixed() {
        setTxvTotalPrice(fixedWholesaleQuantity);

    }

    /**
     * Starts from sellPrice. In isXxz mode with a selected SKU, it starts from the SKU's wholesale
     * price, then sorts the tiers by threshold and keeps the price of the highest threshold not
     * above getXxzCartNum(). Example: tiers {10: 9.0, 50: 8.0} and quantity 60 give 8.0 and a
     * total of 480; quantity 5 keeps the wholesale price. The tier is chosen by getXxzCartNum()
     * but multiplied by the argument.
     */
    private void setTxvTotalPrice(int xxzCartNumFinal) {
        double price = sellPrice;
        if (isXxz && merchandiseSkusBeanSelect != null) {
            price = merchandiseSkusBeanSelect.getWholesalePrice();
            if (merchandiseSkusBeanSelect.getPrices() != null && merchandiseSkusBeanSelect.getPrices().size() > 0) {
                //重新排序，大于多少数量的对一个的折扣
                Collections.sort(merchandiseSkusBeanSelect.getPrices(), (o1, o2) -> {
                    return (o1.getQuantityX() - o2.getQuantityX());
                });
                for (MerchandiseSkusBean.PricesBean pricesBean : merchandiseSkusBeanSelect.getPrices()) {
                    if (getXxzCartNum() >= pricesBean.getQuantityX()) {
                        price = pricesBean.getPrice();
                    }
                }
            }
        }
        txvTotalPrice.setText(RealUtil.decimalReplace(price * xxzCartNumFinal, 2, 4));
    }


    private void changeXxzCartNum(boolean isAdd) {
        // Reads the quantity back from the field, which the keyboard listener keeps from being
        // empty. The new value is written back with setText, and the watcher then updates
        // xxzCartNum and the total.
        xxzCartNum = Integer.valueOf(edtProductNum.getText().toString());
        if (isAdd) {
            xxzCartNum += 1;
        } else {
            // At the minimum the count stays as it is and a toast names the minimum.
            if (xxzCartNum > minWholesaleQuantity) {
                xxzCartNum -= 1;
            } else {
                ToastUtil.showShort(this, "商品数量不少于" + minWholesaleQuantity + "件");
                return;
            }
        }
        edtProductNum.setText(xxzCartNum + "");
    }

    /**
     * 获取商品详情
     */
    private void requestProductDetail() {
        // Sends the current longitude and latitude, presumably so the server can compute the shop
        // distance shown. A positive stored shop id adds a shop filter. The share code is
        // URI-encoded because it comes from a deep link.
        String url = HttpUrlHelper.getUrl(11) + "/" + productId +
                "?longitude=" + ConfigManager.getConfigManager().getCurrentLng() +
                "&latitude=" + ConfigManager.getConfigManager().getCurrentLat();
        if (UserHelper.getShopId(this) > 0) {
            url += "&equal[shop_id]=" + UserHelper.getShopId(this);
        }
        if (!TextUtils.isEmpty(shareCode)) {
            url += "&share_code=" + Uri.encode(shareCode);
        }
        VolleyHelper.getVolleyHelper(this).getJsonObjectRequest(this, 11, url, ProductDetailActivity.this);
    }


    /**
     * 获取购物车列表
     */
    private void requestCarts() {
        // Without a token the request is skipped and the badge keeps its last value.
        if (!UserHelper.isTokenNoNull(this)) {
            return;
        }
        String url = HttpUrlHelper.getUrl(16);
        VolleyHelper.getVolleyHelper(this)
                .getJsonObjectRequest(this, 16
                        , url, ProductDetailActivity.this);
    }


    /**
     * 地址列表
     */
    private void requestAddress() {
        // Without a token no addresses load, and choosing an address sends the user to login.
        if (!UserHelper.isTokenNoNull(this)) {
            return;
        }
        String url = HttpUrlHelper.getUrl(22);
        VolleyHelper.getVolleyHelper(this)
                .getJsonObjectRequest(this, 22
                        , url, ProductDetailActivity.this);
    }

    /**
     * 签署合同
     */
    private void requestSignContract() {
        if (!UserHelper.isTokenNoNull(this)) {
            return;
        }
        // Posts to the product's sign_contract path. Its reply code 112 clears needSignContract
        // and closes the contract dialog.
        String url = HttpUrlHelper.getUrl(112) + "/" + productId + "/sign_contract";
        final JSONObject jsonObject = HttpJSonHelper.getSignContract(productId);
        VolleyHelper.getVolleyHelper(this)
                .postJsonObjectRequest(this, 112
                        , url
                        , jsonObject, this);
    }


    /**
     * 获取该商品该规格在购物车中的数量
     *
     * @param skuId     规格id
     * @return 获取的购物车数量
     */
    private int getCartNum(int skuId) {
        // Returns the quantity of the first cart line matching this product and SKU. It returns 0
        // if there is no match or the cart has not loaded.
        if (listCartBeans != null) {
            for (RpCartsEntity.ResultBean.ListBean listBean : listCartBeans) {
                if (listBean.getMerchandiseId() == productId && listBean.getMerchandiseSkuId() == skuId) {
                    return listBean.getQuantity();
                }
            }
            return 0;
        } else {
            return 0;
        }
    }


    /**
     * 加入到购物车
     *
     * @param productId 商品id
     * @param skuId     规格id
     * @param cartNum   加到购物车数量
     */
    @Override
    public void joinShoppingCart(int productId, int skuId, int cartNum) {
        // Posts the new total for the line: the existing cart quantity plus the added amount. For
        // example, 3 already in the cart plus 2 posts 5. The activity's productId field, not the
        // parameter, goes into the body.
        if (UserHelper.isTokenNoNull(this)) {
            tmpCartNum = cartNum;
            showProgressBar();
            final String url = HttpUrlHelper.getUrl(17);
            //在购物车已有数量上累加
            int cartNumPost = getCartNum(skuId) + tmpCartNum;
            final JSONObject jsonObject = HttpJSonHelper.updateShoppingCart(this.productId, skuId, cartNumPost);
            VolleyHelper.getVolleyHelper(this)
                    .postJsonObjectRequest(this, 17
                            , url
                            , jsonObject, this);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("gotoMall", true);
            onSwitchActivityForResult(LoginActivity.class, 369, bundle);
        }

    }


    /**
     * 立即购买
     *
     * @param productId 商品id
     * @param skuId     规格id
     * @param cartNum   购买数量
     */
    @Override
    public void toBuy(int productId, int skuId, int cartNum) {
        if (UserHelper.isTokenNoNull(this)) {
            // Requires a detail reply to have filled merchandiseSkus and xxzOrderProductBeans. The
            // SKU is looked up by id and stays null if none matches.
            MerchandiseSkusBean selectMerchandiseSku = null;
            for (MerchandiseSkusBean merchandiseSkusBean : merchandiseSkus) {
                if (merchandiseSkusBean.getIdX() == skuId) {
                    selectMerchandiseSku = merchandiseSkusBean;
                    break;
                }
            }
            Bundle bundle = new Bundle();
            bundle.putString("shopName", shopName);
            bundle.putInt("addressId", addressId);
            if (isXxz) {
                // The minimum is checked against the stepper quantity, but the order quantity
                // comes from getXxzCartNum(), which may be the fixed quantity.
                if (xxzCartNum < minWholesaleQuantity) {
                    ToastUtil.showShort(this, "商品数量不少于" + minWholesaleQuantity + "件");
                    return;
                }
                xxzOrderProductBeans.get(0).setQuantity(getXxzCartNum());
                if (selectMerchandiseSku != null) {
                    xxzOrderProductBeans.get(0).setMerchandiseSku(selectMerchandiseSku);
                    xxzOrderProductBeans.get(0).setMerchandiseSkuId(selectMerchandiseSku.getIdX());
                }
                orderProductSingle = GsonHelper.getGsonHelper().toJson(xxzOrderProductBeans);
                // The order screen receives the displayed total, parsed back into a double.
                bundle.putDouble("price", Double.valueOf(txvTotalPrice.getText().toString()));
            } else {
                // Outside isXxz mode, the quantity chosen in the dialog is used.
                xxzOrderProductBeans.get(0).setQuantity(cartNum);
                if (selectMerchandiseSku != null) {
                    xxzOrderProductBeans.get(0).setMerchandiseSku(selectMerchandiseSku);
                    xxzOrderProductBeans.get(0).setMerchandiseSkuId(selectMerchandiseSku.getIdX());
                }
                orderProductSingle = GsonHelper.getGsonHelper().toJson(xxzOrderProductBeans);
            }


            bundle.putString("orderProduct", orderProductSingle);

            bundle.putBoolean("isXxz", isXxz);
            bundle.putBoolean("isTemp", isTemp);


            // The order line, shop name, address id and mode flags go to the order confirmation
            // fragment hosted in OtherActivity.
            onSwitchActivityToOtherFragment(OtherActivity.class, OrderConfirmFragment.class.getName(), bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("gotoMall", true);
            onSwitchActivityForResult(LoginActivity.class, 369, bundle);
        }
    }


    /**
     * 设置默认规格
     * 类别属性：颜色、大小，颜色有白色，杠子，大小有s,m
     * sku的类别属性包括 白色，s  或者包括m ,杠子
     */
    private void parseDefaultSku(RpProductDetail.ResultBean result) {
        // Builds the default combination from the first value of each category attribute, then
        // selects the first SKU whose attribute value ids all belong to it. Example: colour
        // {white, black} and size {S, M} give {white, S}; a SKU [black, S] fails at black, while
        // [white, S] matches. A SKU with no values never matches. If none match, no SKU is
        // selected. Each attribute needs at least one value, or get(0) throws.
        List<CategoryAttributesBean> categoryAttributesBeans = result.getCategoryAttributes();
        List<CategoryAttributeValuesBean> categoryAttributeValuesBeans = new ArrayList<>();
        for (CategoryAttributesBean categoryAttributesBean : categoryAttributesBeans) {
            //获取第一个属性例如白色
            CategoryAttributeValuesBean categoryAttributeValuesBean = categoryAttributesBean.getCategoryAttributeValues().get(0);
            categoryAttributeValuesBeans.add(categoryAttributeValuesBean);
        }

        for (MerchandiseSkusBean merchandiseSkusBean : merchandiseSkus) {
            boolean isContain = false;
            for (CategoryAttributeValuesBean categoryAttributeValuesBean : merchandiseSkusBean.getCategoryAttributeValues()) {
                isContain = false;
                for (CategoryAttributeValuesBean categoryAttributeValuesBeanTmp : categoryAttributeValuesBeans) {
                    //属性id相同
                    if (categoryAttributeValuesBean.getIdX() == categoryAttributeValuesBeanTmp.getIdX()) {
                        isContain = true;
                        break;
                    }
                }
                if (!isContain) {
                    break;
                }
            }
            if (isContain) {
                skuSelected(merchandiseSkusBean);
                break;
            }
        }
    }


    @Override
    public void skuSelected(MerchandiseSkusBean merchandiseSkusBean) {
        merchandiseSkusBeanSelect = merchandiseSkusBean;
        //计算价格
        setTxvTotalPrice(getXxzCartNum());
    }

    /**
     * Quantity currently in effect: the fixed quantity when the right option is checked, otherwise
     * the stepper value.
     */
    private int getXxzCartNum() {
        return imvRightChecked.isSelected() ? fixedWholesaleQuantity : xxzCartNum;
    }

    @Override
    public void onBackPressed() {
        // When no IndexActivity is tracked by AppManager, for example after opening via a deep
        // link, IndexActivity is opened instead of returning to nothing.
        if (AppManager.getAppManager().getActivity(IndexActivity.class) == null) {
            onSwitchActivity(IndexActivity.class, null, true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onAddressClick(int position, RpAddressEntity.ResultBean addressBean) {
        // Closes the dialog first. Position -1 re-requests the list, but because addressId is
        // kept, the reply does not change the current choice.
        AddressDialogFragment.getInstance(this, getSupportFragmentManager()).dismiss();
        if (position == -1) {
            requestAddress();
        }

        // A non-null address becomes the selection used by toBuy.
        if (addressBean != null) {
            addressId = addressBean.getId();
            txvAddress.setText(addressBean.getAddress() + addressBean.getDetail());
        }

    }
}
