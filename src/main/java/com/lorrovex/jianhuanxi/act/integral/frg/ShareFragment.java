/*
 * Shows the current user's sharing profile: name, avatar, invite code, referrer, integral figures
 * and counts of invited users. It also offers buttons leading to order, exchange and invitee lists
 * and a QR-code dialog. Every load path goes through requestUserInfo, which sends request 19 only
 * when a token exists: first and later page loads, first visibility, pull-to-refresh and an
 * external refresh command. A successful 19 response fills the views, caches the values the click
 * handlers need, then chains request 105, whose response fills the total integral. Requests are
 * tagged with this fragment and cancelled in onDestroyView before the views are unbound.
 */
package com.lorrovex.jianhuanxi.act.integral.frg;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.manager.AppManager;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.GlideApp;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.dialog.QcodeDialogFragment;
import com.lorrovex.jianhuanxi.act.integral.InferiorsListActivity;
import com.lorrovex.jianhuanxi.act.integral.IntegralListActivity;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.base.pager.IndexBasePagerFragment;
import com.lorrovex.jianhuanxi.entity.RpCommissionSummaryEntity;
import com.lorrovex.jianhuanxi.entity.RpUserCenterInfoEntity;
import com.lorrovex.jianhuanxi.glide.GlideCircleTransform;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.lorrovex.jianhuanxi.helper.UserHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ShareFragment extends IndexBasePagerFragment
        implements View.OnClickListener, OnRefreshListener {
    private static final int LOAD_MORE_DATA = 235;
    private static final int REFRESH_DATA = 234;
    @BindView(R.id.imv_head_picture)
    ImageView imvHeadPicture;
    @BindView(R.id.txv_name)
    TextView txvName;
    @BindView(R.id.txv_invite_code)
    TextView txvInviteCode;
    @BindView(R.id.txv_total_integral)
    TextView txvTotalIntegral;
    @BindView(R.id.txv_remain_integral)
    TextView txvRemainIntegral;
    @BindView(R.id.txv_inferiors_count)
    TextView txvInferiorsCount;
    @BindView(R.id.txv_ordered_inferiors_count)
    TextView txvOrderedInferiorsCount;
    @BindView(R.id.txv_today_inferiors_count)
    TextView txvTodayInferiorsCount;
    @BindView(R.id.txv_inferiors_completed_quantities_sum)
    TextView txvInferiorsCompletedQuantitiesSum;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;

    /**
     * Cached from the last user-info response for the QR-code dialog; they stay null until that
     * response arrives, so an early tap passes nulls.
     */
    private String nickName;
    private String headUrl;
    private String inviteCode;
    private String shareUrl;
    @BindView(R.id.txv_superior_name)
    TextView txvSuperiorName;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share, container, false);
        // Kept so onDestroyView can release exactly the bindings made here.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.darkMode(getActivity(), false);
        // 适配状态栏
        StatusBarUtil.setPaddingSmart(getContext(), relIncHeadContent);
        txvIncHeadCenterTitle.setText("我的分享");
        txvIncHeadCenterTitle.setTextColor(getResources().getColor(R.color.white));
        relIncHeadContent.setBackgroundColor(getResources().getColor(R.color.color_43aaf2));
        txvRight.setTextColor(getResources().getColor(R.color.white));
        imvIncHeadLeft.setImageResource(R.mipmap.icon_back_white);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Visibility is only decided when at most one back-stack entry exists: with one activity
        // in the AppManager stack the back icon is hidden, with two or more it is shown; deeper in
        // the back stack the layout's own visibility is kept.
        if (getFragmentManager().getBackStackEntryCount() <= 1) {
            if (AppManager.getAppManager().getActivityStackSize() > 1) {
                imvIncHeadLeft.setVisibility(View.VISIBLE);
            } else {
                imvIncHeadLeft.setVisibility(View.GONE);
            }
        }

        refreshLayout.setOnRefreshListener(this);
        //禁用上拉加载
        refreshLayout.setEnableLoadMore(false);
        Drawable drawable;
        drawable = getResources().getDrawable(R.mipmap.share_erwe);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the icon is first
        // sized to its intrinsic width and height.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        txvRight.setCompoundDrawables(drawable, null, null, null); //设置左图标
        // The single-argument setTextSize takes scaled pixels.
        txvRight.setTextSize(9);
        txvRight.setText("推广码");
        txvRight.setVisibility(View.VISIBLE);

    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        requestUserInfo();
    }


    @Override
    public void onNoFirstLoad() {
        super.onNoFirstLoad();
        requestUserInfo();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser, boolean isFirst) {
        super.setUserVisibleHint(isVisibleToUser, isFirst);
        if (isVisibleToUser && isFirst) {
            requestUserInfo();
        }
    }

    @Override
    public void onDestroyView() {
        // Requests tagged with this fragment are cancelled before unbind nulls the view fields
        // that the response handlers write to.
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    private void requestUserInfo() {
        // Without a token nothing is sent, but the refresh indicator is still finished so a
        // pull-to-refresh does not keep spinning.
        if (!UserHelper.isTokenNoNull(getContext())) {
            refreshLayout.finishRefresh();
            return;
        }
        // The same code 19 selects the URL and labels the request, so responseSuccess and
        // responseFail can route the reply by requestCode.
        String url = HttpUrlHelper.getUrl(19);
        VolleyHelper.getVolleyHelper(getContext())
                .getJsonObjectRequest(this,
                        19,
                        url,
                        this);
    }

    /**
     * 分销商 — 提成摘要
     */
    private void requestCommissionSummary() {
        // Reached from the 19 success handler; the token check is repeated in case it has gone in
        // between.
        if (!UserHelper.isTokenNoNull(getContext())) {
            refreshLayout.finishRefresh();
            return;
        }
        String url = HttpUrlHelper.getUrl(105);
        VolleyHelper.getVolleyHelper(getContext())
                .getJsonObjectRequest(this,
                        105,
                        url,
                        this);
    }

    @Override
    public void responseFail(int requestCode, String result) {
        // Only a failed user-info request stops the indicator; a failed 105 request leaves the
        // total integral as last shown.
        super.responseFail(requestCode, result);
        switch (requestCode) {
            case 19:
                refreshLayout.finishRefresh();
                break;
        }
    }

    @Override
    public void responseSuccess(int requestCode, String result) {
        super.responseSuccess(requestCode, result);
        switch (requestCode) {
            case 105: {
                RpCommissionSummaryEntity mRpCommissionSummaryEntity = GsonHelper.getGsonHelper().
                        fromJson(result, RpCommissionSummaryEntity.class);
                if (mRpCommissionSummaryEntity != null) {
                    RpCommissionSummaryEntity.ResultBean entity = mRpCommissionSummaryEntity.getResult();
                    if (entity != null) {
                        txvTotalIntegral.setText(entity.getTotalIntegral() + "");
                    }
                }
            }
            break;
            case 19: {
                RpUserCenterInfoEntity rpUserCenterInfoEntity = GsonHelper.getGsonHelper()
                        .fromJson(result, RpUserCenterInfoEntity.class);
                // The indicator stops as soon as 19 answers, before the chained 105 request and
                // even when parsing yields nothing.
                refreshLayout.finishRefresh();
                if (rpUserCenterInfoEntity != null) {
                    RpUserCenterInfoEntity.ResultBean entity = rpUserCenterInfoEntity.getResult();
                    if (entity != null) {
                        nickName = entity.getNickname();
                        headUrl = entity.getPortraitUri();
                        inviteCode = entity.getInviteCode();
                        // No separator is added: share URL S and invite code K give
                        // "Sinvite_code=K", so S must already end with its query separator.
                        shareUrl = entity.getShareUrl() + "invite_code=" + entity.getInviteCode();
                        remainIntegral = entity.getAvailableIntegral();
                        txvName.setText(entity.getNickname() + "");
                        txvInviteCode.setText("邀请码：" + entity.getInviteCode());
                        // The referrer line shows only for a superior with a non-empty nickname;
                        // otherwise it is hidden, so a name from an earlier response does not
                        // linger.
                        if (entity.getSuperior() != null && !TextUtils.isEmpty(entity.getSuperior().getNicknameX())) {
                            txvSuperiorName.setText("我的推荐人："+entity.getSuperior().getNicknameX());
                            txvSuperiorName.setVisibility(View.VISIBLE);
                        } else {
                            txvSuperiorName.setVisibility(View.GONE);
                        }
                        txvRemainIntegral.setText(entity.getAvailableIntegral() + "");
                        txvInferiorsCount.setText(entity.getInferiorsCount() + "");
                        txvOrderedInferiorsCount.setText(entity.getOrderedInferiorsCount() + "");
                        txvTodayInferiorsCount.setText(entity.getTodayInferiorsCount() + "");
                        // A sum of 12, for example, is shown as "(12件)".
                        txvInferiorsCompletedQuantitiesSum.setText("(" +
                                entity.getInferiorsCompletedQuantitiesSum() + "件)");

                        // 头像
                        GlideApp.with(this).load(entity.getPortraitUri())
                                .placeholder(R.drawable.ic_account_circle_gray_24dp)
                                .error(R.drawable.ic_account_circle_gray_24dp)
                                .transform(new GlideCircleTransform())
                                .into(imvHeadPicture);
                    }
                }
                // Sits outside the null checks, so the commission summary is requested after every
                // successful 19 response, even if its body could not be parsed.
                requestCommissionSummary();
            }
            break;
        }
    }

    /**
     * 收到刷新指令时重新加载用户信息
     *
     * @param jsonCmd 指令对象
     */
    @Override
    public void frgRefresh(Object jsonCmd) {
        super.frgRefresh(jsonCmd);
        requestUserInfo();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reruns the same 19-then-105 chain; the indicator is finished by the 19
        // handlers or by the missing-token return.
        requestUserInfo();
    }

    /**
     * Available integral from the last user-info response, 0 until one arrives; passed on to the
     * integral list.
     */
    private int remainIntegral;

    @OnClick({R.id.imv_inc_head_left, R.id.txv_right, R.id.txv_order_detail,
            R.id.txv_exchange, R.id.txv_more})
    @Override
    public void onClick(View view) {
        // The bound views share this handler and are told apart by id; any other id does nothing.
        switch (view.getId()) {
            default:
                break;
            case R.id.imv_inc_head_left:
                onFallBack();
                break;
            case R.id.txv_order_detail:
                // Passes curItem 0 and the cached remainIntegral to IntegralListActivity.
                Bundle tmBundle = new Bundle();
                tmBundle.putInt("curItem", 0);
                tmBundle.putInt("remainIntegral", remainIntegral);
                onSwitchActivity(IntegralListActivity.class, tmBundle);
                break;
            case R.id.txv_exchange:
                // Opens OtherActivity hosting IntegralMerchandisesFragment, named by class, with
                // no arguments.
                onSwitchActivityToOtherFragment(OtherActivity.class, IntegralMerchandisesFragment.class.getName(), null);
                break;
            case R.id.txv_more: {
                Bundle tmBundle2 = new Bundle();
                tmBundle2.putInt("curItem", 0);
                onSwitchActivity(InferiorsListActivity.class, tmBundle2);
            }
            break;
            case R.id.txv_right:
                // Hands over the fragment manager, the resumed state and the cached profile
                // values, which are null before the first user-info response.
                QcodeDialogFragment.showHintDialog(getContext(), getFragmentManager(),
                        isResumed(), nickName, headUrl, inviteCode, shareUrl);
                break;
        }
    }
}
