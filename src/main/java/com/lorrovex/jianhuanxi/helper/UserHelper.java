/*
 * Static accessors that read and write per-user session values in shared preferences through
 * SharePreferenceUtil. Some values are stored under keys from KeyHelper.getKey(n) and the rest
 * under literal string keys. Each getter supplies a fallback when the key is absent, and the null,
 * empty or allowed checks are built on those fallbacks. clearToken removes the token, shop id and
 * invite code together. logout runs a fixed teardown sequence that ends with an in-app broadcast.
 */
package com.lorrovex.jianhuanxi.helper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.rongcloud.im.net.HttpClientManager;
import cn.rongcloud.im.viewmodel.UserInfoViewModel;

import com.example.administrator.shawbeframe.helper.KeyHelper;
import com.example.administrator.shawbeframe.util.BooleanUtil;
import com.example.administrator.shawbeframe.util.SharePreferenceUtil;
import com.example.administrator.shawbeframe.util.VersionUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.act.index.IndexActivity;

public class UserHelper {


    /**
     * 获取用户id
     */
    public static Long getUserId(Context context) {
        // -1L is the "not stored" sentinel.
        Long userId = SharePreferenceUtil.getPrefLong(context,KeyHelper.getKey(4),-1L);
        // Returns null instead of -1, so callers must null-check. A user id that really was stored
        // as -1 is also reported as null.
        if (userId == -1) return null;
        return userId;
    }

    /**
     * 获取用户电话号码
     */
    public static String getUserPhone(Context context) {
        return SharePreferenceUtil.getPrefString(context,KeyHelper.getKey(5),"");
    }

    /**
     * 获取角色
     */
    public static Integer getRoleType(Context context) {
        // Falls back to 0 when no role has been stored.
        return SharePreferenceUtil.getPrefInt(context,KeyHelper.getKey(6),0);
    }

    /**
     * 获取商铺id
     */
    public static Integer getShopId(Context context) {
        // Falls back to -1, which isShopIdNull treats as "no shop".
        return SharePreferenceUtil.getPrefInt(context,KeyHelper.getKey(10),-1);
    }


    /**
     * 获取是否接受协议
     */
    public static boolean getIsAccept(Context context) {
        Integer accept = SharePreferenceUtil.getPrefInt(context,KeyHelper.getKey(11),-1);
        // Any positive value counts as accepted. An unset key gives -1 and so returns false, and
        // setIsAccept stores 1.
        return accept > 0 ? true : false;
    }

    /**
     * 同意后放入标记
     */
    public static void setIsAccept(Context context) {
        SharePreferenceUtil.setPrefInt(context,KeyHelper.getKey(11),1);
    }


    /**
     * 存储的版本号是否与当前版本号一致
     */
    public static boolean getIsOpen(Context context) {
        int open = SharePreferenceUtil.getPrefInt(context,KeyHelper.getKey(9),0);
        // True only when the stored int equals the current version code. For example, with nothing
        // stored (0) and version code 12, this returns false.
        return VersionUtil.getVersionCode(context) == open ? true : false;
    }



    /**
     * 获取用户昵称
     */
    public static String getUserNickname(Context context) {
        return SharePreferenceUtil.getPrefString(context,KeyHelper.getKey(12),"");
    }



    /**
     * 获取token
     */
    public static String getToken(Context context) {
        // The token uses the literal key "key_token", not a KeyHelper key. An absent token reads
        // as "".
        return SharePreferenceUtil.getPrefString(context, "key_token","");
    }



    /**
     * 清除token
     */
    public static void clearToken(Context context) {
        // The token, shop id and invite code are cleared together. Afterwards getShopId falls back
        // to -1, so isShopIdNull returns true, and isInviteCodeNull returns true.
        SharePreferenceUtil.clearKeyValue(context, "key_token");
        SharePreferenceUtil.clearKeyValue(context, KeyHelper.getKey(10));
        clearInviteCode(context);
    }

    /**
     * 判断token是否非空
     */
    public static boolean isTokenNoNull(Context context) {
        String token = getToken(context);
        return BooleanUtil.isNoNull(token);
    }

    /**
     * 判断token是否为空
     */
    public static boolean isTokenNull(Context context) {
        String token = getToken(context);
        return BooleanUtil.isNull(token);
    }


    /**
     * 判断商铺id是否为空
     */
    public static boolean isShopIdNull(Context context) {
        Integer shopId = getShopId(context);
        // Any negative id, including the -1 fallback, counts as no shop.
        return  shopId < 0 ?  true : false;
    }

    /**
     * 获取默认地址
     */
    public static int getDefaultAddress(Context context) {
        // Returns -1 when no default address has been set.
        return SharePreferenceUtil.getPrefInt(context,"key_default_address",-1);
    }


    /**
     * 设置默认地址
     */
    public static void setDefaultAddress(Context context
            ,int addressId) {
        SharePreferenceUtil.setPrefInt(context,"key_default_address",addressId);
    }

    /**
     * 清除默认地址
     */
    public static void clearDefaultAddress(Context context) {
        SharePreferenceUtil.clearKeyValue(context,"key_default_address");
    }


    /**
     * 邀请码是否为空
     */
    public static boolean isInviteCodeNull(Context context) {
        // The getter falls back to "", so an unset code counts as empty here.
        return TextUtils.isEmpty(getInviteCode(context));
    }


    /**
     * 获取邀请码
     */
    public static String getInviteCode(Context context) {
        return SharePreferenceUtil.getPrefString(context,"key_invite_code","");
    }


    /**
     * 设置邀请码
     */
    public static void setInviteCode(Context context,String inviteCode) {
        SharePreferenceUtil.setPrefString(context,"key_invite_code",inviteCode);
    }


    /**
     * 清除邀请码
     */
    public static void clearInviteCode(Context context) {
        SharePreferenceUtil.clearKeyValue(context,"key_invite_code");
    }


    /**
     * 获取最低提现金额
     */
    public static String getMinimumWithdrawAmount(Context context) {
        // The amount is stored as a string and defaults to "0.00" when unset.
        return SharePreferenceUtil.getPrefString(context,"minimum_withdraw_amount","0.00");
    }


    /**
     * 设置最低提现金额
     */
    public static void setMinimumWithdrawAmount(Context context,String value) {
        SharePreferenceUtil.setPrefString(context,"minimum_withdraw_amount",value);
    }

    /**
     * 是否允许钱包提现
     */
    public static boolean isEnablePurseWithdraw(Context context) {
        // Defaults to true, so withdrawal is allowed until a false value is stored.
        return SharePreferenceUtil.getPrefBoolean(context,"enable_purse_withdraw",true);
    }

    /**
     * 设置是否允许钱包提现
     */
    public static void setEnablePurseWithdraw(Context context,boolean value) {
        SharePreferenceUtil.setPrefBoolean(context,"enable_purse_withdraw",value);
    }


    /**
     * 是否允许用户商品提现
     */
    public static boolean isEnableUserMerchandiseWithdraw(Context context) {
        // Like the purse flag, this defaults to true when never set.
        return SharePreferenceUtil.getPrefBoolean(context,"enable_user_merchandise_withdraw",true);
    }

    /**
     * 设置是否允许用户商品提现
     */
    public static void setEnableUserMerchandiseWithdraw(Context context,boolean value) {
        SharePreferenceUtil.setPrefBoolean(context,"enable_user_merchandise_withdraw",value);
    }



    /**
     * 登出
     */
    public static void logout(FragmentActivity activity) {

        //融云登出
        ViewModelProviders.of(activity).get(UserInfoViewModel.class).logout();

        //清除请求缓存
        HttpClientManager.getInstance(activity).clearRequestCache();

        //发送注销广播
        activity.sendBroadcast(new Intent("com.rong.im.action.logout"));

        // VolleyHelper is handed an empty token before clearToken removes the stored token, shop
        // id and invite code.
        VolleyHelper.getVolleyHelper(activity).refreshToken(activity,"");
        UserHelper.clearToken(activity);


        //发送跳转指令
        Intent intent = new Intent(IndexActivity.class.getName());
        intent.putExtra("typeSwitch",344);

        // Unlike the sendBroadcast call above, LocalBroadcastManager delivers only inside this
        // app's process.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

}
