/*
 * Shows the signed-in user's account details and links to editing the nickname and to the address
 * list. onActivityCreated fills phone and nickname from locally stored user data so they show at
 * once. onFirstLoad and onNoFirstLoad both fetch the user-center record, and responseSuccess
 * overwrites the nickname and fills invite code, role and avatar. onDestroyView cancels this
 * fragment's requests before unbinding the views that the response writes to.
 */
package com.lorrovex.jianhuanxi.act.my.accountinfo;

import android.os.Bundle;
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
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.GlideApp;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.entity.RpUserCenterInfoEntity;
import com.lorrovex.jianhuanxi.glide.GlideCircleTransform;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.lorrovex.jianhuanxi.helper.UserHelper;

/**
 * @Description 我的-账户信息：头像、昵称（点击修改昵称）、手机号、邀请码、身份，及收货地址管理入口
 */
public class AccountInfoFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.imv_head_picture)
    ImageView imvHeadPicture;
    @BindView(R.id.txv_name)
    TextView txvName;
    @BindView(R.id.txv_phone)
    TextView txvPhone;
    @BindView(R.id.txv_invite_code)
    TextView txvInviteCode;
    @BindView(R.id.txv_role)
    TextView txvRole;

    /**
     * Returned by ButterKnife.bind, which builds an AccountInfoFragment_ViewBinding, and released
     * in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.darkMode(getActivity(), true);
        StatusBarUtil.setPaddingSmart(getContext(), relIncHeadContent);
        txvIncHeadCenterTitle.setText("账户信息");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Cached values show immediately; the network response later replaces the nickname but
        // never the phone.
        txvPhone.setText(UserHelper.getUserPhone(getContext()));
        txvName.setText(UserHelper.getUserNickname(getContext()));
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        requestUserInfo();
    }

    /**
     * 修改昵称返回后刷新
     */
    @Override
    public void onNoFirstLoad() {
        super.onNoFirstLoad();
        requestUserInfo();
    }

    /**
     * Description: 获取用户信息
     * MethodName: requestUserInfo
     */
    private void requestUserInfo() {
        // Without a stored token no request is sent, so only the cached phone and nickname are
        // shown.
        if (!UserHelper.isTokenNoNull(getContext())) {
            return;
        }
        // The same code 19 selects the URL and is passed as the request code that responseSuccess
        // checks.
        String url = HttpUrlHelper.getUrl(19);
        VolleyHelper.getVolleyHelper(getContext()).getJsonObjectRequest(this, 19, url, this);
    }

    @Override
    public void onDestroyView() {
        // Cancelling before unbind keeps a late response from reaching views that unbind sets to
        // null.
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void responseSuccess(int requestCode, String value) {
        super.responseSuccess(requestCode, value);
        if (requestCode == 19) {
            RpUserCenterInfoEntity entity = GsonHelper.getGsonHelper().fromJson(value, RpUserCenterInfoEntity.class);
            // A null entity or a missing result leaves the views as they are.
            if (entity != null && entity.getResult() != null) {
                RpUserCenterInfoEntity.ResultBean resultBean = entity.getResult();
                txvName.setText(resultBean.getNickname());
                txvInviteCode.setText(resultBean.getInviteCode());
                // Role 2 shows 代理商; any other value, e.g. 1 or 0, shows 消费者.
                txvRole.setText(resultBean.getRole() == 2 ? "代理商" : "消费者");
                // The avatar is cropped to a circle; the same default image shows while loading
                // and when loading fails.
                GlideApp.with(this)
                        .load(resultBean.getPortraitUri())
                        .placeholder(R.mipmap.j_13_avator_img)
                        .error(R.mipmap.j_13_avator_img)
                        .transform(new GlideCircleTransform())
                        .into(imvHeadPicture);
            }
        }
    }

    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.txv_name, R.id.txv_address})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.imv_inc_head_left:
                onFallBack();
                break;
            //修改昵称
            case R.id.txv_name:
                onSwitchActivityToOtherFragment(OtherActivity.class, EditNameFragment.class.getName(), null);
                break;
            //收货地址
            case R.id.txv_address:
                // With null arguments, AddressFragment keeps type 0 and opens in manage mode
                // rather than pick mode.
                onSwitchActivityToOtherFragment(OtherActivity.class, AddressFragment.class.getName(), null);
                break;
        }
    }
}
