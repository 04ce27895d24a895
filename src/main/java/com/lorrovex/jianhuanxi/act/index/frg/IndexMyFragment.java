/*
 * Runs the profile tab of the home screen: it loads the signed-in user's details into the header,
 * routes taps to other screens, and lets the user replace their avatar. Each first load, later
 * visible load, visibility change and pull-to-refresh ends in requestUserInfo, whose code-19 reply
 * fills the name, avatar and role badge and stores role, shop id and nickname in preferences.
 * Changing the avatar is a chain of callbacks: the photo dialog calls takePicture or ablum,
 * takeSuccess keeps the compressed path, getQiNiuToken asks for an upload token (code 35), and its
 * reply starts uploadQiNiu. On a finished upload, requestSetPortraitUri posts the new URL (code
 * 73), and that reply reloads the avatar. An IM observer shows or hides the unread-message dot.
 */
package com.lorrovex.jianhuanxi.act.index.frg;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.rongcloud.im.im.IMManager;
import cn.rongcloud.im.ui.activity.LoginActivity;
import cn.rongcloud.im.ui.activity.MainActivity;
import cn.rongcloud.im.viewmodel.SplashViewModel;

import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.helper.KeyHelper;
import com.example.administrator.shawbeframe.helper.PathHelper;
import com.example.administrator.shawbeframe.util.BooleanUtil;
import com.example.administrator.shawbeframe.util.SharePreferenceUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbeframe.util.Utils;
import com.example.administrator.shawbeframe.util.VersionUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.GlideApp;
import com.lorrovex.jianhuanxi.MyApplication;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.dialog.TakePhotoDialog;
import com.lorrovex.jianhuanxi.act.integral.frg.ShareFragment;
import com.lorrovex.jianhuanxi.act.invoices.InvoicesActivity;
import com.lorrovex.jianhuanxi.act.login.frg.ChangePwFragment;
import com.lorrovex.jianhuanxi.act.my.accountinfo.AccountInfoFragment;
import com.lorrovex.jianhuanxi.act.my.balance.BalanceFragment;
import com.lorrovex.jianhuanxi.act.my.frg.SystemSettingFragment;
import com.lorrovex.jianhuanxi.act.my.rebate.RebateActivity;
import com.lorrovex.jianhuanxi.act.my.rebate.frg.MyMerchandisesFragment;
import com.lorrovex.jianhuanxi.act.my.shop.frg.ShopFragment;
import com.lorrovex.jianhuanxi.act.order.OrderActivity;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.act.product.favorites.frg.FavoritesFragment;
import com.lorrovex.jianhuanxi.act.url.UrlActivity;
import com.lorrovex.jianhuanxi.adapter.OrderOptionAdapter;
import com.lorrovex.jianhuanxi.base.pager.IndexBasePagerFragment;
import com.lorrovex.jianhuanxi.controls.DividerLinearItemDecoration;
import com.lorrovex.jianhuanxi.entity.RpQiNiuTokenEntity;
import com.lorrovex.jianhuanxi.entity.RpUserCenterInfoEntity;
import com.lorrovex.jianhuanxi.glide.GlideCircleTransform;
import com.lorrovex.jianhuanxi.helper.HttpJSonHelper;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.lorrovex.jianhuanxi.helper.UrlLinkHelper;
import com.lorrovex.jianhuanxi.helper.UserHelper;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.model.Conversation;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is itself the listener for clicks, the photo dialog, TakePhoto results, permission
 * checks and pull-to-refresh, so the library and view callbacks all land in the methods below.
 */
public class IndexMyFragment extends IndexBasePagerFragment implements View.OnClickListener,TakePhotoDialog.TakePhotoDialogListener
    ,TakePhoto.TakeResultListener, InvokeListener, OnRefreshListener {
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; after unbind the
     * bound view fields are null.
     */
    Unbinder unbinder;
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.imv_head_picture)
    ImageView imvHeadPicture;
    @BindView(R.id.txv_name)
    TextView txvName;
    @BindView(R.id.txv_vip)
    TextView txvVip;
    @BindView(R.id.txv_edit_info)
    TextView txvEditInfo;
    @BindView(R.id.txv_account_info)
    TextView txvAccountInfo;
    @BindView(R.id.txv_temp_order)
    TextView txvTempOrder;
    @BindView(R.id.txv_temp_rebates_info)
    TextView txvTempRebatesInfo;
    @BindView(R.id.txv_rebates_info)
    TextView txvRebatesInfo;
    @BindView(R.id.txv_invoices)
    TextView txvInvoices;
    @BindView(R.id.txv_shop_manage)
    TextView txvShopManage;
    @BindView(R.id.txv_balance_detail)
    TextView txvBalanceDetail;
    @BindView(R.id.txv_favorites)
    TextView txvFavorites;
    @BindView(R.id.txv_secure_setting)
    TextView txvSecureSetting;
    @BindView(R.id.txv_system_setting)
    TextView txvSystemSetting;
    @BindView(R.id.txv_about)
    TextView txvAbout;
    @BindView(R.id.txv_logout)
    TextView txvLogout;
    @BindView(R.id.txv_share)
    TextView txvShare;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_order_option)
    RecyclerView recyclerOrderOption;
    @BindView(R.id.txv_version)
    TextView txvVersion;

    private DividerLinearItemDecoration dividerLinearItemDecoration;
    private OrderOptionAdapter orderOptionAdapter;
    /**
     * Created lazily by getTakePhoto; takePicture and ablum use this field directly, so they
     * depend on getTakePhoto having run first, which onActivityCreated does.
     */
    private TakePhoto takePhoto;
    /**
     * Kept only when a permission check returns WAIT, so onRequestPermissionsResult can resume the
     * pending photo call once the user answers.
     */
    private InvokeParam invokeParam;
    /**
     * Role from the latest code-19 reply.
     */
    private int roleType;
    /**
     * Local path of the compressed photo, written in takeSuccess and read by uploadQiNiu.
     */
    private String imgPath;//图片路径
    /**
     * Written together with domain from the code-35 reply just before uploadQiNiu runs, which
     * reads both.
     */
    private String qiniuToken;//七牛token
    private String commonProblemUrl;//常见问题

    private String domain;
    private String phone;
    /**
     * Public URL of the uploaded avatar, built in the upload completion; requestSetPortraitUri
     * sends it and the code-73 reply loads it into the header image.
     */
    private String imgHeaderUrl;
    @BindView(R.id.txv_chat)
    TextView txvChat;
    /**
     * Supplies the auto-login result that goChat waits on before it opens the chat screen.
     */
    private SplashViewModel mViewModel;   // 判断现在处于什么登陆状态

    // 是否有消息未读
    @BindView(R.id.v_is_read)
    View vIsRead;

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // TakePhoto saves its own pending state into the same bundle, so that state can come back
        // through onCreate in onActivityCreated after the fragment is recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index_my,container,false);
        // Binds the @BindView fields and @OnClick handler to this layout; the returned Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pads the header so its content sits below the status bar.
        StatusBarUtil.setPaddingSmart(getContext(), relHead);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Both creates the TakePhoto instance and restores any state saved in onSaveInstanceState,
        // so it must come before anything that uses the takePhoto field.
        getTakePhoto().onCreate(savedInstanceState);
        super.onActivityCreated(savedInstanceState);
        refreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used; the page has no paging.
        refreshLayout.setEnableLoadMore(false);
        orderOptionAdapter = new OrderOptionAdapter(this);
        // With nested scrolling off, the five-column grid scrolls with the enclosing page instead
        // of on its own.
        recyclerOrderOption.setNestedScrollingEnabled(false);
        recyclerOrderOption.setLayoutManager(new GridLayoutManager(getContext(),5));
        recyclerOrderOption.setAdapter(orderOptionAdapter);
        orderOptionAdapter.addItems();
        // Scoped to this fragment, so the same view model instance survives configuration changes
        // of this tab.
        mViewModel = ViewModelProviders.of(this).get(SplashViewModel.class);
        txvVersion.setText(VersionUtil.getVersionName(getContext()));
        // 监听未读消息数的变化
        Conversation.ConversationType[] conversationTypes = {Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP,
                Conversation.ConversationType.SYSTEM, Conversation.ConversationType.PUBLIC_SERVICE, Conversation.ConversationType.APP_PUBLIC_SERVICE};

        // The count covers only the five conversation types listed above.
        IMManager.getInstance().addUnReadMessageCountChangedObserver(new IUnReadMessageObserver() {
            @Override
            public void onCountChanged(int count) {
                // The callback can arrive after onDestroyView has unbound the views and left this
                // field null; returning avoids touching a destroyed view.
                if (vIsRead == null) {
                    return;
                }
                // A count of 3 shows the dot and a count of 0 hides it; no number is displayed.
                if (count > 0) {
                    vIsRead.setVisibility(View.VISIBLE);
                } else {
                    vIsRead.setVisibility(View.GONE);
                }
            }
        }, conversationTypes);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Lets TakePhoto finish its camera, gallery and crop steps and then call takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Wraps TakePhotoImpl in a TakePhotoInvocationHandler proxy bound to this fragment, so each
     * photo call first goes through invoke for a permission check. The instance is created once
     * and reused.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto==null){
            takePhoto= (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        requestUserInfo();
    }

    @Override
    public void onNoFirstLoad() {
        super.onNoFirstLoad();
        // On later loads, a request is sent only while the fragment is visible.
        if (isVisible()){
            requestUserInfo();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser, boolean isReady) {
        super.setUserVisibleHint(isVisibleToUser, isReady);
        // Refreshes when the tab becomes visible and the base class reports it ready.
        if(isVisibleToUser && isReady){
            requestUserInfo();
        }
    }

    /**
     * Shows the temporary order and temporary rebate entries only when the application's
     * show-malls flag is on; requestUserInfo calls this each time, even for a signed-out user.
     */
    private void checkShowMall(){
        if(MyApplication.getInstance().isShowMalls()){
            txvTempOrder.setVisibility(View.VISIBLE);
            txvTempRebatesInfo.setVisibility(View.VISIBLE);
        }else {
            txvTempOrder.setVisibility(View.GONE);
            txvTempRebatesInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void responseFail(int responseCode, String errorMessage) {
        super.responseFail(responseCode, errorMessage);
        // Only a failure reported as 19 stops the refresh spinner here; other codes are handled by
        // the base class alone.
        if (responseCode == 19){
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void responseSuccess(int requestCode, String result) {
        super.responseSuccess(requestCode, result);
        // The request code passed when each request was sent comes back here: 19 from
        // requestUserInfo, 73 from requestSetPortraitUri, 35 from getQiNiuToken.
        switch (requestCode){
            case 19:
                RpUserCenterInfoEntity rpUserCenterInfoEntity = GsonHelper.getGsonHelper().fromJson(result, RpUserCenterInfoEntity.class);
                // The spinner stops before the null checks, so it also ends when the parsed entity
                // or its result is null.
                refreshLayout.finishRefresh();
                if (rpUserCenterInfoEntity!=null){
                    RpUserCenterInfoEntity.ResultBean resultBean = rpUserCenterInfoEntity.getResult();
                    if (resultBean!=null){
                        txvName.setText(resultBean.getNickname());
                        GlideApp.with(this).load(resultBean.getPortraitUri()).error(R.mipmap.j_13_avator_img).transform(new GlideCircleTransform()).into(imvHeadPicture);
                        roleType = resultBean.getRole();
                        // Role, shop id and nickname go to shared preferences under keys from
                        // KeyHelper.
                        SharePreferenceUtil.setPrefInt(getContext(), KeyHelper.getKey(6),resultBean.getRole());
                        SharePreferenceUtil.setPrefInt(getContext(), KeyHelper.getKey(10),resultBean.getShopId());
                        SharePreferenceUtil.setPrefString(getContext(), KeyHelper.getKey(12),resultBean.getNickname());
                        // 设置默认的地址
                        if(resultBean.getDefaultAddressId() != null){
                            UserHelper.setDefaultAddress(getContext(), resultBean.getDefaultAddressId());
                        } else {
                            UserHelper.clearDefaultAddress(getContext());
                        }
                        // Role 2 gets the badge with an icon, no left padding since the icon fills
                        // that side, and the shop-management entry. Any other value, for example
                        // 1, gets the consumer label, 8dp padding on both sides and no icon.
                        // Balance detail is hidden in both branches.
                        if (resultBean.getRole()==2){
                            txvVip.setText("代理商");
                            txvVip.setPadding(0,0, Utils.dp2px(getContext(),8),0);
                            Drawable drawable = getResources().getDrawable(R.mipmap.j_vip);
                            // setCompoundDrawables draws using the drawable's bounds, so the
                            // bounds are set to its intrinsic size first; with empty bounds the
                            // icon would not show.
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            txvVip.setCompoundDrawables(drawable,null,null,null);
                            txvShopManage.setVisibility(View.VISIBLE);
                            txvBalanceDetail.setVisibility(View.GONE);
                        }else {
                            //消费者
                            txvVip.setText("消费者");
                            txvVip.setPadding(Utils.dp2px(getContext(),8),0,Utils.dp2px(getContext(),8),0);
                            txvVip.setCompoundDrawables(null,null,null,null);
                            txvShopManage.setVisibility(View.GONE);
                            txvBalanceDetail.setVisibility(View.GONE);

                        }
                    }
                }
                break;
            case 73:
                // imgHeaderUrl was set in the upload completion before the code-73 request was
                // sent.
                GlideApp.with(this).load(imgHeaderUrl).placeholder(R.mipmap.j_13_avator_img).error(R.mipmap.j_13_avator_img).transform(new GlideCircleTransform()).into(imvHeadPicture);
                break;
            case 35:
                RpQiNiuTokenEntity rpQiNiuTokenEntity = GsonHelper.getGsonHelper().fromJson(result, RpQiNiuTokenEntity.class);
                if (rpQiNiuTokenEntity!=null){
                    // Token and domain must be stored before uploadQiNiu, which reads them from
                    // the fields.
                    qiniuToken = rpQiNiuTokenEntity.getResult().getToken();
                    domain = rpQiNiuTokenEntity.getResult().getDomain();
                    uploadQiNiu();
                }
                break;
        }
    }

    @Override
    @OnClick({R.id.txv_invoices,R.id.txv_chat, R.id.imv_head_picture, R.id.txv_about, R.id.txv_system_setting, R.id.txv_secure_setting, R.id.txv_favorites,
            R.id.txv_balance_detail,R.id.txv_share, R.id.txv_shop_manage, R.id.txv_fuwu, R.id.txv_logout,
            R.id.txv_rebates_info,R.id.txv_rebates_info_xxz, R.id.txv_account_info,R.id.txv_yinsi, R.id.txv_edit_info, R.id.txv_temp_order,R.id.txv_temp_rebates_info })
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()){
            case R.id.txv_temp_order:
                bundle = new Bundle();
                // The temporary order and temporary rebate entries open the same activities as the
                // normal ones, but pass isTemp true; txv_rebates_info opens RebateActivity with no
                // bundle.
                bundle.putBoolean("isTemp",true);
                onSwitchActivity(OrderActivity.class, bundle);
                break;
            case R.id.txv_temp_rebates_info:
                bundle = new Bundle();
                bundle.putBoolean("isTemp",true);
                onSwitchActivity(RebateActivity.class, bundle);
                break;
            case R.id.txv_chat:
                goChat();
                break;
            case R.id.txv_logout:
                logout();
                break;
            case R.id.txv_account_info:
            case R.id.txv_edit_info:
                onSwitchActivityToOtherFragment(OtherActivity.class, AccountInfoFragment.class.getName(), null);
                break;
            case R.id.txv_favorites:
                onSwitchActivityToOtherFragment(OtherActivity.class, FavoritesFragment.class.getName(), null);
                break;
            case R.id.txv_system_setting:
                onSwitchActivityToOtherFragment(OtherActivity.class, SystemSettingFragment.class.getName(), null);
                break;
            case R.id.txv_secure_setting:
                onSwitchActivityToOtherFragment(OtherActivity.class, ChangePwFragment.class.getName(), null);
                break;
            case R.id.txv_yinsi:
                bundle = new Bundle();
                bundle.putString("url", UrlLinkHelper.getPrivacy(getContext()));
                onSwitchActivity(UrlActivity.class, bundle ,false);
                break;
            case R.id.txv_about:
                String urlTiaoKuan = UrlLinkHelper.getAbout(getContext());
                // The About page opens only if the link passes BooleanUtil.isUrl; otherwise the
                // tap does nothing.
                if (BooleanUtil.isUrl(urlTiaoKuan)) {
                    bundle = new Bundle();
                    bundle.putString("url", urlTiaoKuan);
                    onSwitchActivity(UrlActivity.class, bundle ,false);
                }
                break;
            case R.id.txv_share:
                onSwitchActivityToOtherFragment(OtherActivity.class, ShareFragment.class.getName(), null);
                break;
            case R.id.txv_fuwu:
                bundle = new Bundle();
                bundle.putString("url", UrlLinkHelper.getAgreement(getContext()));
                onSwitchActivity(UrlActivity.class, bundle ,false);
                break;
            case R.id.imv_head_picture:
                // This fragment is the dialog's listener, so choosing camera or album calls
                // takePicture or ablum below.
                TakePhotoDialog.showTakePhotoDialog(getContext(), getFragmentManager(), this, isResumed());
                break;
            case R.id.txv_shop_manage:
                onSwitchActivityToOtherFragment(OtherActivity.class, ShopFragment.class.getName(), null);
                break;
            case R.id.txv_rebates_info_xxz:
                onSwitchActivityToOtherFragment(OtherActivity.class, MyMerchandisesFragment.class.getName(), null);
                break;
            case R.id.txv_rebates_info:
                onSwitchActivity(RebateActivity.class,null);
                break;
            case R.id.txv_balance_detail:
                onSwitchActivityToOtherFragment(OtherActivity.class, BalanceFragment.class.getName(), null);
                break;
            case R.id.txv_invoices:
                bundle = new Bundle();
                bundle.putInt("from", 0);
                bundle.putBoolean("saveOnly", true);
                onSwitchActivity(InvoicesActivity.class,bundle);
                break;
        }
    }

    //进入聊天室
    private void goChat() {
        // Without a stored token, the user goes straight to login. With one, the outcome waits for
        // the view model's auto-login result.
        if (UserHelper.isTokenNoNull(getContext())){
            mViewModel.getAutoLoginResult().observe(this, goChatCheck);
        } else {
            onSwitchActivity(LoginActivity.class, null);
        }
    }

    /**
     * Reacts once: after navigating it removes itself, so a later auto-login value does not
     * navigate again; the next chat tap registers it again. If the LiveData already holds a value,
     * observing delivers it right away while the fragment is started.
     */
    private Observer<Boolean> goChatCheck = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean it_result) {
            Log.d("ss_auto", "result = " + it_result);
            // True opens the chat main screen; false sends the user to login.
            if (it_result) {
                onSwitchActivity(MainActivity.class, null);
            } else {
                onSwitchActivity(LoginActivity.class, null);
            }
            mViewModel.getAutoLoginResult().removeObserver(goChatCheck);
        }
    };

    private void logout(){
        // Clears the session through UserHelper, then resets the header by hand, since no new
        // user-info request is sent.
        UserHelper.logout(getActivity());
        txvName.setText("未登录");
        // Loading an empty string makes Glide use the error drawable, so the default account icon
        // appears.
        GlideApp.with(this).load("").placeholder(R.drawable.ic_account_circle_gray_24dp).error(R.drawable.ic_account_circle_gray_24dp).transform(new GlideCircleTransform()).into(imvHeadPicture);
        ToastUtil.showShort(getContext(), "已退出登录");
        // Switches the home screen to its first tab through the listener inherited from the base
        // class.
        indexActListener.onNavigationItem(0);
    }

    @Override
    public void onDestroyView() {
        // Cancels the Volley requests sent by this fragment before the views are unbound, so a
        // late reply does not write to views that are going away.
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestUserInfo();
    }

    private void requestUserInfo(){
        checkShowMall();
        // Without a token no request is sent, and the spinner is stopped here; otherwise a
        // pull-to-refresh while signed out would spin with nothing to end it.
        if (!UserHelper.isTokenNoNull(getContext())){
            refreshLayout.finishRefresh();
            return;
        }
        String url = HttpUrlHelper.getUrl(19);
        // The request code 19 is returned with the reply and picked up in responseSuccess and
        // responseFail.
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, Integer.valueOf(19), url ,this);
    }

    private void requestSetPortraitUri(){
        String url = HttpUrlHelper.getUrl(73);
        // Must run after imgHeaderUrl is set, which the upload completion does just before calling
        // this.
        JSONObject jsonObject = HttpJSonHelper.getPortraitUri(imgHeaderUrl);
        VolleyHelper.getVolleyHelper(getContext()).postJsonObjectRequest(this, Integer.valueOf(73), url ,jsonObject, this);
    }

    private void getQiNiuToken(){
        // The progress bar shown here is dismissed in the upload completion, after the token reply
        // has started the upload.
        showProgressBar();
        String url = HttpUrlHelper.getUrl(35);
        VolleyHelper.getVolleyHelper(getContext()).postJsonObjectRequest(this, Integer.valueOf(35), url ,null, this);
    }

    private void uploadQiNiu() {
        // The upload zone comes from HttpUrlHelper; a new manager is built for each upload.
        Configuration config = new Configuration.Builder().zone(HttpUrlHelper.getUploadZone()).build();
        UploadManager uploadManager = new UploadManager(config);
        // A null key lets the storage service name the file; the key it chose comes back in the
        // response JSON.
        uploadManager.put(imgPath, null, qiniuToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            Log.i("qiniu", "Upload Success");
                            try {
                                String filePath = "http://" + domain +"/"+response.getString("key");
                                imgHeaderUrl = filePath;
                                requestSetPortraitUri();
                                Log.i("qiniu", "Upload Success: " + filePath);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Log.i("qiniu", "Upload Fail");
                            ToastUtil.showShort(getContext(),"上传失败");
                        }
                        // Runs after success, after a JSONException and after failure, so the
                        // progress bar never stays up once the upload finishes.
                        dismissProgressBar();
                    }
                }, null);
    }

    @Override
    public void takeSuccess(TResult result) {
        // The compressed path exists because compression is enabled in takePicture and ablum;
        // storing it comes first because getQiNiuToken's reply leads to uploadQiNiu, which reads
        // imgPath.
        imgPath = result.getImage().getCompressPath();
        getQiNiuToken();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Shows the library's failure message; no upload is started.
        ToastUtil.showShort(getContext(),msg);
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        // Turns the system result into a TakePhoto permission type; handlePermissionsResult then
        // uses the invokeParam kept by invoke to continue or drop the pending photo call.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Called by the proxy from getTakePhoto before each photo method; WAIT means the system
        // permission prompt is showing, so the call is kept until onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if(PermissionManager.TPermissionType.WAIT.equals(type)){
            this.invokeParam = invokeParam;
        }
        return type;
    }

    private Uri getTakePhotoUri(){
        // A new file under the PathHelper directory 0, named temp/<current millis>.jpg, so each
        // capture or crop gets its own target. The parent folder is created if missing so the
        // camera or cropper can write there.
        File file=new File(PathHelper.getPath(getActivity(),0), File.separator + "temp" + File.separator + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists())file.getParentFile().mkdirs();
        return Uri.fromFile(file);
    }

    private CompressConfig getCompressConfig(){
        // Passes 100 * 1024 = 102400 to TakePhoto as the size cap for the compressed avatar.
        CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(100 * 1024).create();
        return compressConfig;
    }

    private CropOptions getCropOptions(){
        CropOptions.Builder builder = new CropOptions.Builder();
        // A 1:1 aspect gives a square avatar for the circular transform, and the library's own
        // cropper is used.
        builder.setAspectX(1).setAspectY(1);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    @Override
    public void takePicture() {
        // Compression is turned on before each pick, so takeSuccess can read getCompressPath.
        takePhoto.onEnableCompress(getCompressConfig(),true);
        // Captures from the camera into a fresh temp file, then crops it.
        takePhoto.onPickFromCaptureWithCrop(getTakePhotoUri(),getCropOptions());
    }

    @Override
    public void ablum() {
        takePhoto.onEnableCompress(getCompressConfig(),true);
        // Same as takePicture, but the source is the gallery instead of the camera.
        takePhoto.onPickFromGalleryWithCrop(getTakePhotoUri(),getCropOptions());
    }
}
