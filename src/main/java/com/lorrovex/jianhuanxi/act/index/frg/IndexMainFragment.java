/*
 * Runs the home tab. It binds its views with ButterKnife and sets up a banner, three grid lists,
 * an unread badge and a pull-to-refresh layout. When it is first loaded or becomes visible, it
 * fires a batch of Volley GET requests, each tagged with an int task type. Every response comes
 * back through responseSuccess or responseFail, which switch on that type to fill views or store
 * settings through UserHelper and UrlLinkHelper. pageNo, tempProduceId and the countdown fields
 * carry state between a response and later clicks or timer ticks. All pending requests are
 * cancelled in onDestroyView before the views are unbound.
 */
package com.lorrovex.jianhuanxi.act.index.frg;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.rongcloud.im.ui.activity.LoginActivity;
import cn.rongcloud.im.viewmodel.SplashViewModel;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.helper.KeyHelper;
import com.example.administrator.shawbeframe.helper.LogHelper;
import com.example.administrator.shawbeframe.util.BooleanUtil;
import com.example.administrator.shawbeframe.util.ObsoleteReplaceUntil;
import com.example.administrator.shawbeframe.util.SharePreferenceUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbeframe.util.Utils;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.GlideApp;
import com.lorrovex.jianhuanxi.MyApplication;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.index.adapter.MerchandisesAdapter;
import com.lorrovex.jianhuanxi.act.index.adapter.MerchandisesCategoriesAdapter;
import com.lorrovex.jianhuanxi.act.index.adapter.MiddleContentAdapter;
import com.lorrovex.jianhuanxi.act.notifications.NotificationsActivity;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.act.product.detail.ProductDetailActivity;
import com.lorrovex.jianhuanxi.act.scan.ScanActivity;
import com.lorrovex.jianhuanxi.act.search.frg.SearchFragment;
import com.lorrovex.jianhuanxi.act.shop.frg.ShopDetailFragment;
import com.lorrovex.jianhuanxi.act.shop.frg.ShopsFragment;
import com.lorrovex.jianhuanxi.act.url.UrlActivity;
import com.lorrovex.jianhuanxi.act.xxz.XxzFragment;
import com.lorrovex.jianhuanxi.base.pager.IndexBasePagerFragment;
import com.lorrovex.jianhuanxi.controls.DividerGridItemDecoration;
import com.lorrovex.jianhuanxi.entity.MiddleContentBean;
import com.lorrovex.jianhuanxi.entity.RpAdvertisementsEntity;
import com.lorrovex.jianhuanxi.entity.RpCategoriesEntity;
import com.lorrovex.jianhuanxi.entity.RpConfigEntity;
import com.lorrovex.jianhuanxi.entity.RpMerchandisesEntity;
import com.lorrovex.jianhuanxi.entity.RpNotificationsEntity;
import com.lorrovex.jianhuanxi.entity.RpShopDetailEntity;
import com.lorrovex.jianhuanxi.entity.RpShopMallsEntity;
import com.lorrovex.jianhuanxi.entity.RpUserCenterInfoEntity;
import com.lorrovex.jianhuanxi.entity.RpYangWuInfoEntity;
import com.lorrovex.jianhuanxi.glide.GlideRoundTransform;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.lorrovex.jianhuanxi.helper.UrlLinkHelper;
import com.lorrovex.jianhuanxi.helper.UserHelper;
import com.lorrovex.jianhuanxi.manager.ConfigManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import io.rong.imkit.utilities.PermissionCheckUtil;

import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class IndexMainFragment extends IndexBasePagerFragment implements View.OnClickListener, MerchandisesCategoriesAdapter.MerchandisesCategoriesAdapterListener,
        MiddleContentAdapter.MiddleContentAdapterListener, OnRefreshListener, OnRefreshLoadMoreListener {

    /**
     * Both list task types are numbers that no other request in this class uses. The merchandise
     * response can therefore tell an appended page apart from a full refresh, even though both hit
     * the same URL.
     */
    private static final int LOAD_MORE_DATA = 235;
    private static final int REFRESH_DATA = 234;
    @BindView(R.id.imv_index_main_info)
    TextView imvIndexMainInfo;
    /**
     * Holds the ButterKnife binding made in onCreateView. Unbinding it in onDestroyView sets the
     * bound view fields to null.
     */
    Unbinder unbinder;
    @BindView(R.id.index_main_banner)
    Banner indexMainBanner;
    @BindView(R.id.recycler_view_index_main_merchandises)
    RecyclerView recyclerViewIndexMainMerchandises;
    @BindView(R.id.recycler_view_index_main_xxz_merchandises)
    RecyclerView recyclerViewIndexMainXxzMerchandises;
    @BindView(R.id.recycler_view_index_main_merchandises_categories)
    RecyclerView recyclerViewIndexMainMerchandisesCategories;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.txv_xxz_new_time)
    TextView txvXxzNewTime;
    @BindView(R.id.txv_temp_countdown)
    LinearLayout txvTempCountdown;
    @BindView(R.id.v_is_read)
    View vIsRead;
    @BindView(R.id.index_main_search)
    LinearLayout indexMainSearch;
    @BindView(R.id.txv_temp_hint)
    TextView txvTempHint;

    /**
     * Main merchandise grid. REFRESH_DATA responses fill it with addItems and LOAD_MORE_DATA
     * responses with addItemsMore.
     */
    private MerchandisesAdapter merchandisesAdapter;
    /**
     * A second adapter instance with an extra constructor argument, fed only by the task type 81
     * response.
     */
    private MerchandisesAdapter xxzMerchandisesAdapter;
    private MerchandisesCategoriesAdapter merchandisesCategoriesAdapter;

    /**
     * Stays null until the first merchandise page arrives. onLoadMore checks this to decide
     * whether a next page can be asked for.
     */
    private Integer pageNo;
    private int shopId;
    /**
     * Badge bound to the info view in initUnNews.
     */
    private Badge newsBadge;
    private SplashViewModel splashViewModel;
    /**
     * Logs the auto-login result once, then removes itself. Each observe call in connectChat
     * therefore gets at most one callback.
     */
    private Observer<Boolean> goChatCheck = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            Log.d("ss_auto", "result = " + aBoolean);
            splashViewModel.getAutoLoginResult().removeObserver(goChatCheck);
        }
    };

    @BindView(R.id.view_status_bar)
    View viewStatusBar;

    @BindView(R.id.imv_temp_merchandises_picture)
    ImageView imvTempMerchandisesPicture;
    @BindView(R.id.txv_temp_merchandises_title)
    TextView txvTempMerchandisesTitle;
    @BindView(R.id.txv_temp_merchandises_price)
    TextView txvTempMerchandisesPrice;
    @BindView(R.id.txv_temp_merchandises_buy)
    TextView txvTempMerchandisesBuy;
    @BindView(R.id.txv_temp_merchandises_h)
    TextView txvTempMerchandisesH;
    @BindView(R.id.txv_temp_merchandises_m)
    TextView txvTempMerchandisesM;
    @BindView(R.id.txv_temp_merchandises_s)
    TextView txvTempMerchandisesS;
    @BindView(R.id.ll_temp)
    LinearLayout llTemp;
    /**
     * Set from the task type 121 response and sent as productId when the ll_temp_content area is
     * clicked. It stays 0 until that response arrives.
     */
    private int tempProduceId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index_main, container, false);
        // Binding must happen here, before onActivityCreated uses refreshLayout, the banner and
        // the recycler views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pads the header by the status bar height so its content sits below the bar.
        StatusBarUtil.setPaddingSmart(getContext(), relHead);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until a merchandise response shows that the current page is below
        // the last page.
        refreshLayout.setEnableLoadMore(false);
        initBanner();
        merchandisesAdapter = new MerchandisesAdapter(this);
        // Two-column vertical grid.
        recyclerViewIndexMainMerchandises.setLayoutManager(new GridLayoutManager(getContext(), 2, LinearLayoutManager.VERTICAL, false));
        // Builds a 10dp transparent divider that also draws on the outer left, outer right and top
        // edges.
        DividerGridItemDecoration dividerGridItemDecoration = new DividerGridItemDecoration(this.getContext(), getResources().getDimensionPixelSize(R.dimen.dimen_10dp), ObsoleteReplaceUntil.getColor(this.getContext(), android.R.color.transparent));
        dividerGridItemDecoration.addDrawFirstColumnLeft(true);
        dividerGridItemDecoration.addDrawLastColumnRight(true);
        dividerGridItemDecoration.addDrawFirstRawTop(true);
        recyclerViewIndexMainMerchandises.setAdapter(merchandisesAdapter);

        // The extra constructor argument is passed through to MerchandisesAdapter unchanged.
        xxzMerchandisesAdapter = new MerchandisesAdapter(this, 4);
        recyclerViewIndexMainXxzMerchandises.setLayoutManager(new GridLayoutManager(getContext(), 2, LinearLayoutManager.VERTICAL, false));
        DividerGridItemDecoration gridItemDecoration = new DividerGridItemDecoration(this.getContext(), getResources().getDimensionPixelSize(R.dimen.dimen_10dp), ObsoleteReplaceUntil.getColor(this.getContext(), android.R.color.transparent));
        gridItemDecoration.addDrawFirstColumnLeft(true);
        gridItemDecoration.addDrawLastColumnRight(true);
        gridItemDecoration.addDrawFirstRawTop(true);
        recyclerViewIndexMainXxzMerchandises.setAdapter(xxzMerchandisesAdapter);

        merchandisesCategoriesAdapter = new MerchandisesCategoriesAdapter(this);
        merchandisesCategoriesAdapter.setMerchandisesCategoriesAdapterListener(this);
        // Categories are laid out five per row.
        recyclerViewIndexMainMerchandisesCategories.setLayoutManager(new GridLayoutManager(getContext(), 5, LinearLayoutManager.VERTICAL, false));
        recyclerViewIndexMainMerchandisesCategories.setAdapter(merchandisesCategoriesAdapter);

        // The badge and chat observer are set up after the lists, so the views they touch are
        // already bound.
        initUnNews();
        connectChat();
        checkDrawOverlaysPermission(true);
    }

    private void initUnNews() {
        // Attaches a badge to the info view, drawn at the top end with a 4 by 6 offset.
        newsBadge = new QBadgeView(getContext())
                .bindTarget(imvIndexMainInfo);
        newsBadge.setBadgeBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_88fb0c0c));
        newsBadge.setBadgeTextColor(Color.WHITE);
        newsBadge.setBadgeTextSize(0, true);
        newsBadge.setGravityOffset(4, 6, true);
        newsBadge.setBadgeGravity(GravityCompat.END | Gravity.TOP);
        newsBadge.setBadgeNumber(0);
    }

    private void initBanner() {
        // Configures the banner image loader, autoplay with a 5000 ms delay, and the indicator
        // position, then starts the banner.
        indexMainBanner.setBannerStyle(1);
        indexMainBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The cast holds because the task type 8 response passes
                // rpAdvertisementsEntity.getResult() to update(), so every item is an
                // advertisement ResultBean.
                RpAdvertisementsEntity.ResultBean resultBean = (RpAdvertisementsEntity.ResultBean) path;
                Log.e("img_url", resultBean.getImage());
                GlideApp.with(context).load(resultBean.getImage())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.banner_default_200)
                        .error(R.mipmap.banner_default_200)
                        .dontAnimate()
                        .into(imageView);

                // Each displayed image gets its own click listener bound to that banner item.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (resultBean != null) {
                            // A "merchandise" redirect opens product detail with the item's
                            // merchandise id. A "url" redirect opens the web page only when
                            // BooleanUtil.isUrl accepts it. Any other type only logs.
                            if (TextUtils.equals(resultBean.getRedirectType(), "merchandise")) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("productId", resultBean.getMerchandiseId());
                                onSwitchActivity(ProductDetailActivity.class, bundle);
                            } else if (TextUtils.equals(resultBean.getRedirectType(), "url")) {
                                String url = resultBean.getUrl();
                                if (BooleanUtil.isUrl(url)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", url);
                                    onSwitchActivity(UrlActivity.class, bundle, false);
                                }
                            } else {
                                LogHelper.getLogHelper().Logdebug(getClass().getName(), "点击滚动图,只做展示");
                            }
                        }
                    }
                });
            }
        });
        indexMainBanner.isAutoPlay(true);
        indexMainBanner.setIndicatorGravity(6);
        indexMainBanner.setDelayTime(5000);
        indexMainBanner.start();
        // Rounds the banner corners by 8dp through its outline on API 21 and above. The size check
        // skips the outline while the view has no size, for example before layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            indexMainBanner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    int curWidth = view.getWidth();
                    int curHeight = view.getHeight();
                    if (curWidth > 0 && curHeight > 0) {
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), Utils.dp2px(getContext(), 8));
                    }
                }
            });
            // Clipping to the outline is what makes the rounded shape cut the banner images.
            indexMainBanner.setClipToOutline(true);
        }
    }

    @Override
    public void onFirstLoad() {
        // On first load, runs refreshRequest and requestLocation before the base class handles its
        // own first-load logic.
        refreshRequest();
        requestLocation();
        super.onFirstLoad();
    }

    @Override
    public void onNoFirstLoad() {
        super.onNoFirstLoad();
        // Later loads reload only while the fragment is actually visible, so hidden tabs do not
        // fire the full request batch.
        if (isVisible()) {
            needRefreshLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser, boolean isCall) {
        super.setUserVisibleHint(isVisibleToUser, isCall);
        // Reloads only when the fragment becomes visible and the base class passes isCall as true.
        if (isVisibleToUser && isCall) {
            needRefreshLoad();
        }
    }

    /**
     * Fires nine request groups at once; notifications alone sends three. Responses can arrive in
     * any order, and each is handled independently in responseSuccess by its task type.
     */
    private void needRefreshLoad() {
        requestScrollPictures();
        requestConfig();
        requestMerchandisesList(null, REFRESH_DATA);
        requestShopNearest();
        requestXxzList();
        requestCategoriesList();
        requestNotificationsList();
        requestShopMalls();
        requestProductDetail();
    }


    private void refreshRequest() {

    }

    private void requestScrollPictures() {
        // Asks for advertisements filtered by type 2. The number 8 is both the URL index and the
        // task type that routes the reply.
        String requestUrl = HttpUrlHelper.getUrl(8) + "?equal[type]=2";
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, 8, requestUrl, this);
    }

    private void requestConfig() {
        // Task type 10 carries the config response, which responseSuccess stores in UserHelper and
        // UrlLinkHelper.
        String requestUrl = HttpUrlHelper.getUrl(10);
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, 10, requestUrl, this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner autoplay follows the fragment's start and stop, so it does not keep scrolling
        // while off screen.
        indexMainBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        indexMainBanner.stopAutoPlay();
    }

    public void requestMerchandisesList(Integer page, int listGet) {
        // Always asks for 10 items per page and sends the current longitude and latitude held by
        // ConfigManager.
        String requestUrl = HttpUrlHelper.getUrl(11) + "?page=" + page + "&per_page=10" + "&longitude=" + ConfigManager.getConfigManager().getCurrentLng() + "&latitude=" + ConfigManager.getConfigManager().getCurrentLat();
        // Adds a shop filter only when the stored shop id is positive. Zero or a negative value
        // lists merchandise without a shop filter.
        if (UserHelper.getShopId(getContext()) > 0) {
            requestUrl += ("&equal[shop_id]=" + UserHelper.getShopId(getContext()));
        }
        // listGet becomes the task type, either REFRESH_DATA or LOAD_MORE_DATA, which tells the
        // response how to update the adapter.
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, listGet, requestUrl, this);
    }

    private void requestUserInfo() {
        // Task type 19. Its response stores user data and then opens the shop detail, completing
        // the gotoShop path.
        String requestUrl = HttpUrlHelper.getUrl(19);
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, 19, requestUrl, this);
    }

    private void requestShopNearest() {
        // Returns early once an invite code is stored. The nearest shop is looked up only while
        // none is stored, and its response saves one.
        if (!UserHelper.isInviteCodeNull(getContext())) {
            return;
        }
        String requestUrl = HttpUrlHelper.getUrl(79) + "?longitude=" + ConfigManager.getConfigManager().getCurrentLng() + "&latitude=" + ConfigManager.getConfigManager().getCurrentLat();
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, 79, requestUrl, this);
    }

    private void requestXxzList() {
        // Always fetches the first page of 10 items with the mall id filter 2.
        String requestUrl = HttpUrlHelper.getUrl(81) + "?page=1&per_page=10" + "&equal[mall_id]=2";

        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, 81, requestUrl, this);
    }

    public void requestCategoriesList() {
        String requestUrl = HttpUrlHelper.getUrl(12);
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, 12, requestUrl, this);
    }

    private void requestNotificationsList() {
        // Without a token there are no notifications to check, and the unread dot is left as it
        // is.
        if (UserHelper.isTokenNull(getContext())) {
            return;
        }
        // The dot is hidden before the three requests go out. Any of the three replies can show it
        // again, and none of them hides it.
        vIsRead.setVisibility(View.GONE);
        // The three types share task type 76, so their replies all go through the same unread scan
        // in responseSuccess.
        requestNotificationsList(1);
        requestNotificationsList(2);
        requestNotificationsList(3);
    }

    private void requestNotificationsList(int type) {
        String requestUrl = HttpUrlHelper.getUrl(76) + "?page=1&per_page=10" + "&equal[type]=" + type;
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, 76, requestUrl, this);
    }

    @Override
    public void onDestroyView() {
        // Cancels this fragment's pending requests before the views are unbound, so no response
        // callback reaches the views after this point.
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    @OnClick({R.id.txv_index_qr, R.id.ll_xxz_more, R.id.txv_top_shop, R.id.txv_search, R.id.ll_main_train, R.id.ll_main_qualification, R.id.ll_main_live, R.id.imv_index_main_info, R.id.ll_main_company, R.id.ll_temp_content})
    public void onClick(View v) {
        // Handles both the View.OnClickListener interface and the ButterKnife bindings listed in
        // @OnClick, routing on the clicked view id.
        switch (v.getId()) {
            case R.id.imv_index_main_info: {
                // Signed-in users go to notifications. Others are sent to login for result with
                // request code 369 and the gotoMall flag.
                if (UserHelper.isTokenNoNull(getContext())) {
                    onSwitchActivity(NotificationsActivity.class, null);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("gotoMall", true);
                    onSwitchActivityForResult(LoginActivity.class, 369, bundle);
                }
                break;
            }
            case R.id.ll_xxz_more: {
                onSwitchActivityToOtherFragment(OtherActivity.class, XxzFragment.class.getName(), null);
                break;
            }
            case R.id.ll_main_company: {
                Bundle bundle = new Bundle();
                bundle.putString("url", UrlLinkHelper.getCompany(getContext()));
                // The company and qualification pages open whatever URLs the config response last
                // stored in UrlLinkHelper.
                onSwitchActivity(UrlActivity.class, bundle, false);
            }
            break;
            case R.id.ll_main_qualification: {
                Bundle bundle = new Bundle();
                bundle.putString("url", UrlLinkHelper.getQualification(getContext()));
                onSwitchActivity(UrlActivity.class, bundle, false);
            }
            break;
            case R.id.ll_main_live:
                // These two entries only show a short toast.
                ToastUtil.showShort(getContext(), "开发中...");
                break;
            case R.id.ll_main_train:
                ToastUtil.showShort(getContext(), "开发中...");
                break;
            case R.id.txv_index_qr: {
                onSwitchActivity(ScanActivity.class, null);
            }
            break;
            case R.id.txv_top_shop: {
                gotoShop();
                break;
            }
            case R.id.txv_search: {
                Bundle bundle = new Bundle();
                // Opens search inside OtherActivity with record type 0.
                bundle.putInt("curRecordType", 0);
                onSwitchActivityToOtherFragment(OtherActivity.class, SearchFragment.class.getName(), bundle);
                break;
            }
            case R.id.ll_temp_content: {
                // A visible hint means the countdown item is not running, because task type 121
                // shows the hint only when status is false. The click is then ignored.
                if (txvTempHint.getVisibility() == View.VISIBLE) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("productId", tempProduceId);
                bundle.putBoolean("isTemp", true);
                onSwitchActivity(ProductDetailActivity.class, bundle);
                break;
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh calls refreshRequest and then curRefreshContent.
        refreshRequest();
        curRefreshContent();
    }

    @Override
    public void frgRefresh(Object value) {
        // Sends the same nine request groups as needRefreshLoad, after the base class handles the
        // value.
        super.frgRefresh(value);
        requestScrollPictures();
        requestConfig();
        requestMerchandisesList(null, REFRESH_DATA);
        requestShopNearest();
        requestXxzList();
        requestCategoriesList();
        requestNotificationsList();
        requestShopMalls();
        requestProductDetail();
    }

    @Override
    public void responseSuccess(int loadTaskType, String response) {
        // Each case parses the response with Gson into its entity type, and acts only when the
        // parsed entity is not null.
        super.responseSuccess(loadTaskType, response);
        switch (loadTaskType) {
            case 10: {
                RpConfigEntity rpConfigEntity = GsonHelper.getGsonHelper().fromJson(response, RpConfigEntity.class);
                if (null != rpConfigEntity) {
                    // Stores the withdraw switches, the minimum amount and the page links. The
                    // company and qualification links are read back later in onClick.
                    UserHelper.setEnablePurseWithdraw(getContext(), rpConfigEntity.getResult().isEnablePurseWithdraw());
                    UserHelper.setEnableUserMerchandiseWithdraw(getContext(), rpConfigEntity.getResult().isEnableUserMerchandiseWithdraw());
                    UserHelper.setMinimumWithdrawAmount(getContext(), rpConfigEntity.getResult().getMinimumWithdrawAmount());
                    UrlLinkHelper.setAbout(getContext(), rpConfigEntity.getResult().getPages().getAbout());
                    UrlLinkHelper.setAgreement(getContext(), rpConfigEntity.getResult().getPages().getAgreement());
                    UrlLinkHelper.setPrivacy(getContext(), rpConfigEntity.getResult().getPages().getPrivacy());
                    UrlLinkHelper.setCompany(getContext(), rpConfigEntity.getResult().getPages().getCompany());
                    UrlLinkHelper.setInstallation(getContext(), rpConfigEntity.getResult().getPages().getInstallation());
                    UrlLinkHelper.setIntegralRule(getContext(), rpConfigEntity.getResult().getPages().getIntegral_rule());
                    UrlLinkHelper.setQualification(getContext(), rpConfigEntity.getResult().getPages().getQualification());
                }
            }
            break;
            case 8: {
                RpAdvertisementsEntity rpAdvertisementsEntity = GsonHelper.getGsonHelper().fromJson(response, RpAdvertisementsEntity.class);
                if (null != rpAdvertisementsEntity) {
                    // Keeps the raw JSON as the banner's tag and passes the parsed items to the
                    // banner, whose loader casts each one back to ResultBean.
                    indexMainBanner.setTag(response);
                    indexMainBanner.update(rpAdvertisementsEntity.getResult());
                }
            }
            break;
            case 12: {
                RpCategoriesEntity rpCategoriesEntity = GsonHelper.getGsonHelper().fromJson(response, RpCategoriesEntity.class);
                if (null != rpCategoriesEntity) {
                    List<RpCategoriesEntity.ResultBean> resultBeans = rpCategoriesEntity.getResult();
                    if (null != resultBeans) {
                        // Categories are added only when the list is non-empty. A null or empty
                        // result leaves the adapter as it is.
                        if (resultBeans.size() > 0) {
                            merchandisesCategoriesAdapter.addItems(resultBeans);
                        }
                    }
                }
            }
            break;

            case REFRESH_DATA:
            case LOAD_MORE_DATA: {
                RpMerchandisesEntity rpMerchandisesEntity = GsonHelper.getGsonHelper().fromJson(response, RpMerchandisesEntity.class);
                if (null != rpMerchandisesEntity) {
                    RpMerchandisesEntity.MetaBean metaBean = rpMerchandisesEntity.getMeta();
                    // Load-more is enabled only while the current page is below the last page. For
                    // example, current 1 of last 3 enables it, and 3 of 3 disables it.
                    pageNo = metaBean.getCurrent_page();
                    refreshLayout.setEnableLoadMore(pageNo < metaBean.getLast_page());
                    // Each list task type finishes only its own animation: load-more ends the
                    // footer, refresh ends the header.
                    if (loadTaskType == LOAD_MORE_DATA) {
                        merchandisesAdapter.addItemsMore(rpMerchandisesEntity.getResult());
                        refreshLayout.finishLoadMore();
                    } else {
                        merchandisesAdapter.addItems(rpMerchandisesEntity.getResult());
                        refreshLayout.finishRefresh();
                    }
                }
                // The progress bar is dismissed even when parsing returned null.
                dismissProgressBar();
            }
            break;
            case 79: {
                RpShopDetailEntity entity = GsonHelper.getGsonHelper().fromJson(response, RpShopDetailEntity.class);
                if (entity != null) {
                    RpShopDetailEntity.ResultBean result = entity.getResult();
                    // Saving the invite code makes later requestShopNearest calls return early.
                    UserHelper.setInviteCode(getContext(), result.getInviteCode());
                }
                dismissProgressBar();
            }
            break;
            case 19: {
                RpUserCenterInfoEntity entity = GsonHelper.getGsonHelper().fromJson(response, RpUserCenterInfoEntity.class);
                if (entity != null) {
                    RpUserCenterInfoEntity.ResultBean resultBean = entity.getResult();
                    if (resultBean != null) {
                        // Stores role, shop id and nickname under KeyHelper keys 6, 10 and 12. The
                        // default address is saved when present and cleared when null.
                        SharePreferenceUtil.setPrefInt(getContext(), KeyHelper.getKey(6), resultBean.getRole());
                        SharePreferenceUtil.setPrefInt(getContext(), KeyHelper.getKey(10), resultBean.getShopId());
                        SharePreferenceUtil.setPrefString(getContext(), KeyHelper.getKey(12), resultBean.getNickname());
                        if (resultBean.getDefaultAddressId() != null) {
                            UserHelper.setDefaultAddress(getContext(), resultBean.getDefaultAddressId());
                        } else {
                            UserHelper.clearDefaultAddress(getContext());
                        }
                    }
                }
                // Runs whether or not parsing succeeded. It reads the shop id saved above, so this
                // path opens the detail right after the user info lands.
                gotoShopDetail();
            }
            break;
            case 81: {
                RpMerchandisesEntity rpMerchandisesEntity = GsonHelper.getGsonHelper().fromJson(response, RpMerchandisesEntity.class);
                if (null != rpMerchandisesEntity) {
                    if (rpMerchandisesEntity.getResult() != null && rpMerchandisesEntity.getResult().size() > 0) {
                        // Uses the first item's forecast time as the label text, and the list is
                        // then handed to its own adapter.
                        txvXxzNewTime.setText(rpMerchandisesEntity.getResult().get(0).getForecast_time());
                        txvXxzNewTime.setVisibility(View.VISIBLE);
                    } else {
                        txvXxzNewTime.setVisibility(View.GONE);
                    }
                    txvXxzNewTime.setVisibility(View.GONE);
                    xxzMerchandisesAdapter.addItems(rpMerchandisesEntity.getResult());
                }
            }
            break;
            case 76: {
                RpNotificationsEntity rpNotificationsEntity = GsonHelper.getGsonHelper().fromJson(response, RpNotificationsEntity.class);
                if (rpNotificationsEntity != null) {
                    if (rpNotificationsEntity.getResult() != null) {
                        boolean needShow = false;
                        List<RpNotificationsEntity.ResultBean> resultBeans = rpNotificationsEntity.getResult();
                        // Stops at the first unread item. One unread notification in any of the
                        // three types is enough to show the dot.
                        for (RpNotificationsEntity.ResultBean item : resultBeans) {
                            if (!item.isIsRead()) {
                                needShow = true;
                                break;
                            }
                        }
                        if (needShow) {
                            vIsRead.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            break;
            case 120: {
                RpShopMallsEntity rpNotificationsEntity = GsonHelper.getGsonHelper().fromJson(response, RpShopMallsEntity.class);
                if (null != rpNotificationsEntity) {
                    if (null != rpNotificationsEntity.getResult() && rpNotificationsEntity.getResult().size() > 0) {
                        List<RpShopMallsEntity.ResultBean> resultBeans = rpNotificationsEntity.getResult();
                        for (RpShopMallsEntity.ResultBean resultBean : resultBeans) {
                            // Only the mall with id 3 matters. Status 1 shows the ll_temp block,
                            // any other status hides it, and the same flag is stored on
                            // MyApplication.
                            if (resultBean.getId() == 3) {
                                boolean enableMall = resultBean.getStatus() == 1;
                                MyApplication.getInstance().setShowMalls(enableMall);
                                if (enableMall) {
                                    llTemp.setVisibility(View.VISIBLE);
                                } else {
                                    llTemp.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            }
            break;
            case 121: {
                RpYangWuInfoEntity rpYangWuInfoEntity = GsonHelper.getGsonHelper().fromJson(response, RpYangWuInfoEntity.class);
                if (rpYangWuInfoEntity != null) {
                    RpYangWuInfoEntity.ResultBean resultBeanX = rpYangWuInfoEntity.getResult();
                    if (resultBeanX != null) {
                        // Fills the item shown in ll_temp: picture with 5-radius rounded corners,
                        // name and price, then either a status hint or the live countdown.
                        tempProduceId = resultBeanX.getMerchandise_id();
                        GlideRoundTransform glideRoundTransform = new GlideRoundTransform(getContext(), 5);
                        GlideApp.with(this).load(resultBeanX.getCover()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.seize_a_seat).error(R.mipmap.load_fail).apply(RequestOptions.bitmapTransform(glideRoundTransform)).into(imvTempMerchandisesPicture);
                        txvTempMerchandisesTitle.setText(resultBeanX.getName());
                        txvTempMerchandisesPrice.setText(getString(R.string.money_icon_num, String.valueOf(resultBeanX.getRetail_price())));
                        if (!resultBeanX.isStatus()) {
                            // When status is false, zero or fewer seconds left means "activity
                            // ended" and more means "not started". The hint is shown and the
                            // countdown hidden.
                            if (resultBeanX.getSeconds() <= 0) {
                                txvTempHint.setText("活动已结束");
                            } else {
                                txvTempHint.setText("活动未开始");
                            }
                            txvTempHint.setVisibility(View.VISIBLE);
                            txvTempCountdown.setVisibility(View.GONE);
                        }
                        if (resultBeanX.isStatus()) {
                            txvTempHint.setVisibility(View.GONE);
                            txvTempCountdown.setVisibility(View.VISIBLE);
                            // Seeds the countdown with the seconds left. Removing pending
                            // callbacks first keeps a second response from starting a second
                            // ticker that would count down twice as fast.
                            time = resultBeanX.getSeconds();
                            handler.removeCallbacks(runnable);
                            handler.postDelayed(runnable, 1000);
                        }
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void responseFail(int loadTaskType, String response) {
        // Only the two merchandise list types need cleanup, to stop the refresh header or
        // load-more footer. Other failures change nothing here.
        super.responseFail(loadTaskType, response);
        switch (loadTaskType) {
            case REFRESH_DATA: {
                dismissProgressBar();
                refreshLayout.finishRefresh();
            }
            break;
            case LOAD_MORE_DATA: {
                refreshLayout.finishLoadMore();
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void MiddleContentItem(int position, MiddleContentBean entity) {
        // An http-style link opens in UrlActivity, "store" follows gotoShop, and "xxz" opens
        // XxzFragment. Any other non-empty value, and any empty link, is ignored.
        String link = entity.getUrl();
        if (!TextUtils.isEmpty(link)) {
            if (BooleanUtil.isUrl(link)) {
                Bundle bundle = new Bundle();
                bundle.putString("url", link);
                onSwitchActivity(UrlActivity.class, bundle, false);
            } else if (TextUtils.equals("store", link)) {
                gotoShop();
            } else if (TextUtils.equals("xxz", link)) {
                onSwitchActivityToOtherFragment(OtherActivity.class, XxzFragment.class.getName(), null);
            }
        }
    }

    private void gotoShop() {
        // Guests see the shop list. Signed-in users with no stored shop id first fetch user info
        // (task type 19), whose response opens the detail. Otherwise the detail opens at once.
        if (UserHelper.isTokenNoNull(getContext())) {
            if (UserHelper.isShopIdNull(getContext())) {
                requestUserInfo();
            } else {
                gotoShopDetail();
            }
        } else {
            onSwitchActivityToOtherFragment(OtherActivity.class, ShopsFragment.class.getName(), null);
        }
    }

    private void gotoShopDetail() {
        Bundle bundle = new Bundle();
        // Sends whatever shop id is stored at this moment, which task type 19 may have just
        // written.
        bundle.putInt("shopId", UserHelper.getShopId(getContext()));
        onSwitchActivityToOtherFragment(OtherActivity.class, ShopDetailFragment.class.getName(), bundle);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the page after the last one received, for example page 3 after page 2. With no
        // page loaded yet, it ends the load-more animation at once.
        if (pageNo != null) {
            requestMerchandisesList(pageNo + 1, LOAD_MORE_DATA);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    private void connectChat() {
        if (splashViewModel == null) {
            // The view model is fetched only once per fragment instance. Its auto-login result is
            // observed only for signed-in users.
            splashViewModel = ViewModelProviders.of(this).get(SplashViewModel.class);
        }
        if (UserHelper.isTokenNoNull(getContext())) {
            splashViewModel.getAutoLoginResult().observe(this, goChatCheck);
        }
    }

    private boolean checkDrawOverlaysPermission(boolean check) {
        // The overlay permission is checked only on one device brand, matched by name in
        // Build.BRAND, or on API 23 and above. Everywhere else the method returns true without
        // checking.
        if (Build.BRAND.toLowerCase().contains("xiaomi") || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionCheckUtil.canDrawOverlays(getContext(), check)) {
                return true;
            }
            if (check) {
                Build.BRAND.toLowerCase().contains("xiaomi");
            }
            // When the permission is missing, a toast explains that the floating window is not
            // allowed, and false is returned.
            Toast.makeText(getContext(), getString(R.string.rc_voip_float_window_not_allowed), Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onCategoriesClick(int position, RpCategoriesEntity.ResultBean entity) {
        // Forwards the tapped category to the host activity listener with navigation index 1.
        indexActListener.onNavigationItem(1, entity);
    }

    /**
     * Seconds left on the countdown. Task type 121 overwrites it with the server value before the
     * first tick.
     */
    long time = 1000;
    /**
     * Created with the looper of the thread that builds the fragment, and every tick is posted
     * through it.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // These null checks stop ticking once ButterKnife unbinding has cleared the fields, so
            // a late tick after the view is destroyed changes nothing.
            if (txvTempMerchandisesH != null) {
                if (txvTempMerchandisesM != null) {
                    if (txvTempMerchandisesS != null) {
                        // Decrements before formatting. For example, 3725 becomes 3724 and shows
                        // "1：2：4"; the split uses the same full-width colon that
                        // formatLongToTimeStr writes.
                        time = time - 1;
                        String longToTimeStr = formatLongToTimeStr(time);
                        String[] split = longToTimeStr.split("：");
                        for (int i = 0; i < split.length; i++) {
                            if (i == 0) {
                                txvTempMerchandisesH.setText(split[0]);
                            }
                            if (i == 1) {
                                txvTempMerchandisesM.setText(split[1]);
                            }
                            if (i == 2) {
                                txvTempMerchandisesS.setText(split[2]);
                            }
                        }
                        // Reschedules every 1000 ms while time stays positive. The tick that
                        // reaches 0 shows 0：0：0 and posts nothing further.
                        if (time > 0) {
                            handler.postDelayed(this, 1000);
                        }
                    }
                }
            }
        }
    };

    private void requestShopMalls() {
        // Task type 120 returns the mall list, whose id 3 entry controls the ll_temp block.
        String requestUrl = HttpUrlHelper.getUrl(120);
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, 120, requestUrl, this);
    }

    /**
     * 将秒数转为 时：分：秒 格式
     */
    public String formatLongToTimeStr(Long times) {
        // Splits the seconds into hours, minutes and seconds with no zero padding. For example,
        // 3724 gives 1：2：4 and 59 gives 0：0：59. intValue drops the upper bits of values beyond int
        // range, and a null argument throws on unboxing.
        int hour = 0;
        int minute = 0;
        int second = times.intValue();

        if (second >= 60) {
            minute = second / 60;// 取整
            second = second % 60;// 取余
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        return (hour + "：" + minute + "：" + second);
    }

    private void requestProductDetail() {
        // Task type 121 returns the item shown in the countdown block.
        String requestUrl = HttpUrlHelper.getUrl(121);
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, 121, requestUrl, this);
    }
}
