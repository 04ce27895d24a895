/*
 * Defines int codes for named keys and turns each into a fixed string through getKey. The KeyCode
 * annotation lets lint limit getKey's argument to the listed codes. The strings live only in
 * getKey, so each one is edited in a single place.
 */
package com.example.administrator.shawbeframe.helper;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 提供Key的相关信息
 */
public class KeyHelper {
    //region [ encode ]
    public static final int KEY_BUNDLE = 0;
    //frg名字
    public static final int KEY_FRAGMENT_NAME = 1;
    //fragment tag
    public static final int KEY_FRAGMENT_TAG = 3;
    //用户id
    public static final int KEY_USER_ID = 4;
    //区号或用户电话
    public static final int KEY_USER_PHONE = 5;
    //角色类型
    public static final int KEY_ROLE_TYPE = 6;
    //是否第一次进入app
    public static final int KEY_IS_FIRST = 7;
    //是否同意隐私政策
    public static final int KEY_IS_OPEN = 8;
    //是否当前版本
    public static final int KEY_IS_CUR_VERSION = 9;
    //用户 选择的 ID
    public static final int KEY_SHOP_ID = 10;
    //是否  同意 与否
    public static final int KEY_ACCEPT = 11;
    //昵称
    public static final int KEY_USER_NICKNAME = 12;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({KEY_BUNDLE, KEY_FRAGMENT_NAME, KEY_FRAGMENT_TAG, KEY_USER_ID, KEY_USER_PHONE, KEY_ROLE_TYPE, KEY_IS_FIRST,
            KEY_IS_OPEN, KEY_IS_CUR_VERSION, KEY_SHOP_ID, KEY_ACCEPT, KEY_USER_NICKNAME})
    public @interface KeyCode {
    }

    /**
     * Looks the code up in the switch below. Case order doesn't matter because every case ends
     * with break. Lint checks the annotation, but at runtime any int is accepted.
     */
    public static String getKey(@KeyCode int keyCode) {
        // Returned unchanged when keyCode matches no case, so an unknown code yields an empty
        // string rather than an exception.
        String result = "";
        switch (keyCode) {
            //region [ enum ]
            case KEY_BUNDLE:
                result = "keyBundle";
                break;
            case KEY_FRAGMENT_NAME:
                result = "keyFragmentName";
                break;
            case KEY_ROLE_TYPE:
                result = "key_role_type";
                break;
            case KEY_FRAGMENT_TAG:
                result = "key_fragment_tag";
                break;
            case KEY_USER_ID:
                result = "key_user_id";
                break;
            case KEY_USER_PHONE:
                result = "key_user_phone";
                break;
            case KEY_IS_FIRST:
                result = "key_is_first";
                break;
            case KEY_IS_OPEN:
                result = "key_is_open";
                break;
            case KEY_IS_CUR_VERSION:
                result = "key_is_cur_version";
                break;
            case KEY_SHOP_ID:
                result = "key_shop_id";
                break;
            case KEY_ACCEPT:
                result = "key_accept";
                break;
            case KEY_USER_NICKNAME:
                // The string for KEY_USER_NICKNAME is key_user_name. Callers see only this
                // returned string, so editing it changes the key every caller uses.
                result = "key_user_name";
                break;
            //endregion
        }
        return result;
    }
}
