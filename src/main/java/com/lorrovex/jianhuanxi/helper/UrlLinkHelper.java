/*
 * Saves and reads seven link strings, each under its own fixed preference key. Setters write to
 * the default SharedPreferences with apply. Getters read through
 * SharePreferenceUtil.getPrefString, passing an empty-string default for a key that was never set.
 */
package com.lorrovex.jianhuanxi.helper;

import android.content.Context;
import android.preference.PreferenceManager;

import com.example.administrator.shawbeframe.util.SharePreferenceUtil;

public class UrlLinkHelper {

  /**
   * These key strings are the stored names; changing one leaves links saved under the old key
   * unreachable.
   */
  private static final String KEY_LINK_AGREEMENT = "key_link_agreement"; //用户协议

  private static final String KEY_LINK_PRIVACY = "key_link_privacy"; //隐私政策

  private static final String KEY_LINK_COMPANY = "key_link_company"; //关于公司

  private static final String KEY_LINK_QUALIFICATION = "key_link_qualification"; //关于资质

  private static final String KEY_LINK_INSTALLATION = "key_link_installation"; //安装教程

  private static final String KEY_LINK_ABOUT = "key_link_about"; //关于我们

  private static final String KEY_LINK_INTEGRAL_RULE = "key_link_integral_rule"; //关于第三方积分获取规则

  public static void setAgreement(Context context, String link){
    // apply updates the in-memory preferences at once and writes to disk in the background without
    // reporting failure; a null link removes the key, since putString treats null like remove.
    PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_LINK_AGREEMENT, link).apply();
  }

  public static String getAgreement(Context context){
    return SharePreferenceUtil.getPrefString(context, KEY_LINK_AGREEMENT, "");
  }

  public static void setPrivacy(Context context, String link){
    PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_LINK_PRIVACY, link).apply();
  }

  public static String getPrivacy(Context context){
    return SharePreferenceUtil.getPrefString(context, KEY_LINK_PRIVACY, "");
  }

  public static void setCompany(Context context, String link){
    PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_LINK_COMPANY, link).apply();
  }

  public static String getCompany(Context context){
    return SharePreferenceUtil.getPrefString(context, KEY_LINK_COMPANY, "");
  }

  public static void setQualification(Context context, String link){
    PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_LINK_QUALIFICATION, link).apply();
  }

  public static String getQualification(Context context){
    return SharePreferenceUtil.getPrefString(context, KEY_LINK_QUALIFICATION, "");
  }

  public static void setInstallation(Context context, String link){
    PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_LINK_INSTALLATION, link).apply();
  }

  public static String getInstallation(Context context){
    return SharePreferenceUtil.getPrefString(context, KEY_LINK_INSTALLATION, "");
  }

  public static void setAbout(Context context, String link){
    PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_LINK_ABOUT, link).apply();
  }

  public static String getAbout(Context context){
    return SharePreferenceUtil.getPrefString(context, KEY_LINK_ABOUT, "");
  }

  public static void setIntegralRule(Context context, String link){
    // Like every setter here, it overwrites any earlier link for its key, so the last write wins.
    PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_LINK_INTEGRAL_RULE, link).apply();
  }

  public static String getIntegralRule(Context context){
    return SharePreferenceUtil.getPrefString(context, KEY_LINK_INTEGRAL_RULE, "");
  }
}
