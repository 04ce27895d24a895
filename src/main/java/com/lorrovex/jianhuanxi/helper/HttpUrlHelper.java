/*
 * Turns an integer request code into a full API endpoint address, and supplies the upload zone for
 * the Qiniu upload SDK. The int constants are the codes. They form one chain starting at 1, each
 * the previous plus one. getUrl switches on a code to pick a relative path, then prepends a base
 * read from the system property jianhuanxi.api, falling back to FORMAL_URL. getUploadZone reads
 * the system property jianhuanxi.upload the same way. No field ever changes, and the only shared
 * input is those system properties, read afresh on every call, so no call order is needed.
 */
package com.lorrovex.jianhuanxi.helper;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.common.Zone;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class HttpUrlHelper {

  /**
   * Base addresses end in /api with no trailing slash, so a path from getUrl, which begins with
   * '/', joins to them directly; of these, getUrl names only FORMAL_URL, as its fallback.
   */
  public static final String TEST_URL = "https://api.test.example/api";
  public static final String TEST_FORMAL_URL = "";
  public static final String FORMAL_URL = "https://api.shop.example/api";
  public static final String FORMAL_NEW_URL = "https://v1.api.store.example/api";

  /**
   * Start of the request-code chain: each later code is its predecessor plus one, so values run
   * consecutively in declaration order, from 1 here to 121 at YANGWU_INFO. Each code depends on
   * the one above it, so inserting or removing a line renumbers every code after it.
   */
  public static final int START_APP_ADVER = 1;

  /**
   * Every code is a compile-time constant, so the compiler copies its value into each class that
   * uses it; renumbering means recompiling those classes too, not just this one.
   */
  public static final int LOGIN = START_APP_ADVER + 1;

  public static final int SEND_SMS = LOGIN + 1;

  public static final int REGISTER = SEND_SMS + 1;

  public static final int REGISTRATION_AGREEMENT = REGISTER + 1;

  public static final int RESET_PASSWORD = REGISTRATION_AGREEMENT + 1;

  public static final int NEW_VERSION = RESET_PASSWORD + 1;

  public static final int ADVERTISEMENTS = NEW_VERSION + 1;

  public static final int INDEX_MAIN_INFO = ADVERTISEMENTS + 1;

  /**
   * Worked value: START_APP_ADVER 1, LOGIN 2, SEND_SMS 3, REGISTER 4, REGISTRATION_AGREEMENT 5,
   * RESET_PASSWORD 6, NEW_VERSION 7, ADVERTISEMENTS 8, INDEX_MAIN_INFO 9, so CONFIG is 10.
   */
  public static final int CONFIG = INDEX_MAIN_INFO + 1;

  public static final int MERCHANDISES = CONFIG + 1;

  public static final int CATEGORIES = MERCHANDISES + 1;

  public static final int SHOPS = CATEGORIES + 1;

  public static final int FAVORITES = SHOPS + 1;

  /**
   * FAVORITES_DELETE has its own code, but getUrl gives it the same path as FAVORITES, so the
   * returned URL alone does not tell the two apart.
   */
  public static final int FAVORITES_DELETE = FAVORITES + 1;

  public static final int CARTS = FAVORITES_DELETE + 1;

  public static final int CARTS_UPDATE = CARTS + 1;

  public static final int CARTS_DELETE = CARTS_UPDATE + 1;

  public static final int USER_CENTER_INFO = CARTS_DELETE + 1;

  public static final int SHOP_DETAIL = USER_CENTER_INFO + 1;

  public static final int COMPLAINT = SHOP_DETAIL + 1;

  public static final int ADDRESSES = COMPLAINT + 1;

  public static final int ADDRESSES_ADD = ADDRESSES + 1;

  public static final int ADDRESSES_UPDATE = ADDRESSES_ADD + 1;

  public static final int ADDRESSES_DEL = ADDRESSES_UPDATE + 1;

  public static final int ADDRESSES_DETAIL = ADDRESSES_DEL + 1;

  /**
   * The order codes from ORDERS to ORDERS_REFUND_DETAIL, with QINIU_TOKEN placed among them, all
   * resolve in getUrl to one shared path, except QINIU_TOKEN.
   */
  public static final int ORDERS = ADDRESSES_DETAIL + 1;

  public static final int ORDERS_CONFIRM = ORDERS + 1;

  public static final int ORDERS_PREPAY = ORDERS_CONFIRM + 1;

  public static final int ORDERS_PREPAY_CONFIRM = ORDERS_PREPAY + 1;

  public static final int ORDERS_CANCEL = ORDERS_PREPAY_CONFIRM + 1;

  public static final int ORDERS_COMPLETE = ORDERS_CANCEL + 1;

  public static final int ORDERS_RATING = ORDERS_COMPLETE + 1;

  public static final int ORDERS_DETAIL = ORDERS_RATING + 1;

  public static final int QINIU_TOKEN = ORDERS_DETAIL + 1;

  public static final int ORDERS_REFUND = QINIU_TOKEN + 1;

  public static final int ORDERS_REFUND_DETAIL = ORDERS_REFUND + 1;

  public static final int INVOICES = ORDERS_REFUND_DETAIL + 1;

  public static final int INVOICES_LAST = INVOICES + 1;

  public static final int INTEGRAL_MERCHANDISES = INVOICES_LAST + 1;

  public static final int INTEGRAL_ORDERS = INTEGRAL_MERCHANDISES + 1;

  public static final int INTEGRAL_LOGS = INTEGRAL_ORDERS + 1;

  public static final int INTEGRAL_ORDERS_DETAIL = INTEGRAL_LOGS + 1;

  public static final int INTEGRAL_INFERIORS = INTEGRAL_ORDERS_DETAIL + 1;

  public static final int MY_SHOP = INTEGRAL_INFERIORS + 1;

  public static final int INVOICES_AGENT = MY_SHOP + 1;

  public static final int INVOICES_AGENT_LAST = INVOICES_AGENT + 1;

  public static final int AGENT_STATISTIC_ORDER = INVOICES_AGENT_LAST + 1;

  public static final int AGENT_ORDERS_DETAIL = AGENT_STATISTIC_ORDER + 1;

  public static final int AGENT_MERCHANDISES = AGENT_ORDERS_DETAIL + 1;

  public static final int AGENT_MERCHANDISES_SHELVE = AGENT_MERCHANDISES + 1;

  public static final int AGENT_MERCHANDISES_SHELVE_OFF = AGENT_MERCHANDISES_SHELVE + 1;

  public static final int AGENT_MERCHANDISES_RECOMMEND = AGENT_MERCHANDISES_SHELVE_OFF + 1;

  public static final int AGENT_MERCHANDISES_RECOMMEND_CANCEL = AGENT_MERCHANDISES_RECOMMEND + 1;

  public static final int INVOICE_INFOS = AGENT_MERCHANDISES_RECOMMEND_CANCEL + 1;

  public static final int INVOICE_INFOS_SHOW = INVOICE_INFOS + 1;

  public static final int INVOICE_INFOS_AGENT = INVOICE_INFOS_SHOW + 1;

  public static final int INVOICE_INFOS_AGENT_SHOW = INVOICE_INFOS_AGENT + 1;

  public static final int MY_SHOP_PUT = INVOICE_INFOS_AGENT_SHOW + 1;

  public static final int MY_SHOP_ADDRESS_PUT = MY_SHOP_PUT + 1;

  public static final int AGENT_ORDERS = MY_SHOP_ADDRESS_PUT + 1;

  public static final int AGENT_ORDERS_COMPLETE = AGENT_ORDERS + 1;

  public static final int AGENT_ORDERS_CANCEL = AGENT_ORDERS_COMPLETE + 1;

  public static final int AGENT_ORDERS_REFUND_APPROVED = AGENT_ORDERS_CANCEL + 1;

  public static final int AGENT_ORDERS_REFUND_REJECT = AGENT_ORDERS_REFUND_APPROVED + 1;

  public static final int AGENT_ORDERS_REFUND_DETAIL = AGENT_ORDERS_REFUND_REJECT + 1;

  public static final int AGENT_MERCHANDISES_LIST = AGENT_ORDERS_REFUND_DETAIL + 1;

  public static final int AGENT_STOCKS = AGENT_MERCHANDISES_LIST + 1;

  public static final int AGENT_STOCKS_CONFIRM = AGENT_STOCKS + 1;

  public static final int AGENT_STOCKS_DETAIL = AGENT_STOCKS_CONFIRM + 1;

  public static final int AGENT_STOCKS_PRE_PAY = AGENT_STOCKS_DETAIL + 1;

  public static final int CHANGE_PASSWORD = AGENT_STOCKS_PRE_PAY + 1;

  public static final int SET_PORTRAIT_URI = CHANGE_PASSWORD + 1;

  public static final int EXPRESS = SET_PORTRAIT_URI + 1;

  public static final int EXPRESS_AGENT = EXPRESS + 1;

  public static final int NOTIFICATIONS = EXPRESS_AGENT + 1;

  public static final int NOTIFICATIONS_READ = NOTIFICATIONS + 1;

  public static final int AGENT_STOCKS_CHECK_PAID = NOTIFICATIONS_READ + 1;

  public static final int SHOP_NEAREST = AGENT_STOCKS_CHECK_PAID + 1;

  public static final int AGENT_CUSTOMERS = SHOP_NEAREST + 1;

  public static final int XXZ = AGENT_CUSTOMERS + 1;

  public static final int SHOP_EXCHANGE_ORDERS = XXZ + 1;

  public static final int AGENT_EXCHANGE_ORDERS = SHOP_EXCHANGE_ORDERS + 1;

  public static final int AGENT_EXCHANGE_ORDERS_UPDATE = AGENT_EXCHANGE_ORDERS + 1;

  public static final int WALLET = AGENT_EXCHANGE_ORDERS_UPDATE + 1;

  public static final int WALLET_REBATES = WALLET + 1;

  public static final int WALLET_WITHDRAWS = WALLET_REBATES + 1;

  public static final int WALLET_WITHDRAWS_INFOS_SHOW = WALLET_WITHDRAWS + 1;

  public static final int AGENT_STOCK_REFUNDS = WALLET_WITHDRAWS_INFOS_SHOW + 1;

  public static final int SHOP_ORDERS_PRE_PAY = AGENT_STOCK_REFUNDS + 1;

  public static final int SHOP_ORDERS_CHECK_PAID = SHOP_ORDERS_PRE_PAY + 1;

  public static final int AGENT_WALLET = SHOP_ORDERS_CHECK_PAID + 1;

  public static final int AGENT_WALLET_LOGS = AGENT_WALLET + 1;

  public static final int SHOP_REMIND_EXPRESS = AGENT_WALLET_LOGS + 1;

  public static final int PURSE = SHOP_REMIND_EXPRESS + 1;

  public static final int PURSE_REBATES = PURSE + 1;

  public static final int PURSE_WITHDRAWS = PURSE_REBATES + 1;

  public static final int PURSE_WITHDRAWS_INFOS_SHOW = PURSE_WITHDRAWS + 1;

  public static final int EXPRESS_INTEGRAL = PURSE_WITHDRAWS_INFOS_SHOW + 1;

  public static final int NOTIFICATIONS_READ_ALL = EXPRESS_INTEGRAL + 1;

  public static final int FEEDBACK = NOTIFICATIONS_READ_ALL + 1;

  public static final int WALLET_USER_MERCHANDISES = FEEDBACK + 1;

  public static final int WALLET_USER_MERCHANDISE_LOGS = WALLET_USER_MERCHANDISES + 1;

  public static final int WALLET_USER_MERCHANDISE_WITHDRAWS = WALLET_USER_MERCHANDISE_LOGS + 1;

  public static final int COMMISSION_LOGS_SUMMARY = WALLET_USER_MERCHANDISE_WITHDRAWS + 1;

  public static final int COMMISSION_LOGS = COMMISSION_LOGS_SUMMARY + 1;

  public static final int COMMISSION_LOGS_GROUP_SUMMARY = COMMISSION_LOGS + 1;

  public static final int COMMISSION_LOGS_GROUP = COMMISSION_LOGS_GROUP_SUMMARY + 1;

  public static final int INTEGRAL_LOGS_SUMMARY = COMMISSION_LOGS_GROUP + 1;

  public static final int REBATES_SUMMARY = INTEGRAL_LOGS_SUMMARY + 1;

  public static final int WALLET_USER_MERCHANDISE_LOGS_SUMMARY = REBATES_SUMMARY + 1;

  public static final int SIGN_CONTRACT = WALLET_USER_MERCHANDISE_LOGS_SUMMARY + 1;

  public static final int GLOBAL_ADMINISTRATIVE_DIVISIONS = SIGN_CONTRACT + 1;

  public static final int AGENT_SHOP_ORDER_LOGS_SUMMARY = GLOBAL_ADMINISTRATIVE_DIVISIONS + 1;

  public static final int AGENT_SHOP_ORDER_LOGS = AGENT_SHOP_ORDER_LOGS_SUMMARY + 1;

  public static final int TEMP_PURSE = AGENT_SHOP_ORDER_LOGS + 1;

  public static final int TEMP_PURSE_REBATES = TEMP_PURSE + 1;

  public static final int TEMP_PURSE_WITHDRAWS = TEMP_PURSE_REBATES + 1;

  public static final int TEMP_PURSE_REBATES_SUMMARY = TEMP_PURSE_WITHDRAWS + 1;

  public static final int SHOP_MALLS = TEMP_PURSE_REBATES_SUMMARY + 1;

  /**
   * Last code in the chain, value 121. A code appended as YANGWU_INFO + 1 keeps every earlier
   * value unchanged, and it needs its own case in getUrl, because an unmatched code yields the
   * bare base address.
   */
  public static final int YANGWU_INFO = SHOP_MALLS + 1;

  /**
   * Marker for int parameters meant to hold one of the codes above. It has no members and SOURCE
   * retention, so the compiler discards it, and nothing checks the value at compile time or run
   * time.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface HttpUrlCode {

  }

  /**
   * Builds the URL in two steps: the switch picks a relative path for the code, then the base
   * address is prepended. Several codes share one path, so the result identifies an endpoint, not
   * the action taken on it.
   */
  public static String getUrl(@HttpUrlCode int httpUrlCode) {
    // Starts empty, so a code with no matching case, such as 0, a negative value or anything above
    // 121, leaves only the base address once the prefix is added.
    String url = "";
    // Case labels must be distinct constant values. The +1 chain keeps every code unique, but a
    // code given a duplicate value by hand would stop compilation here.
    switch (httpUrlCode) {
      case START_APP_ADVER:
        url = "/sys/appStartAd.shtml";
        break;
      case LOGIN:
        url = "/sys/appStartAd.shtml";
        break;
      case SEND_SMS:
        url = "/sys/appStartAd.shtml";
        break;
      case REGISTER:
        url = "/sys/appStartAd.shtml";
        break;
      case REGISTRATION_AGREEMENT:
        url = "/sys/appStartAd.shtml";
        break;
      case RESET_PASSWORD:
        url = "/sys/appStartAd.shtml";
        break;
      case NEW_VERSION:
        url = "/misc/mobile_version";
        break;
      case INDEX_MAIN_INFO:
        url = "/misc/mobile_version";
        break;
      case CHANGE_PASSWORD:
        url = "/user/change_password";
        break;
      case ADVERTISEMENTS:
        url = "/global/advertisements";
        break;
      case CONFIG:
        url = "/global/config";
        break;
      case MERCHANDISES:
        url = "/shop/merchandises";
        break;
      case SHOPS:
        url = "/shop/shops";
        break;
      case CATEGORIES:
        url = "/shop/categories";
        break;
      case FAVORITES:
      // Fall-through: both favorites codes end at the single assignment below.
      case FAVORITES_DELETE:
        url = "/shop/favorites";
        break;
      case COMMISSION_LOGS_GROUP_SUMMARY:
        url = "/commission/commission_logs/group_summary";
        break;
      case COMMISSION_LOGS_GROUP:
        url = "/commission/commission_logs/group";
        break;
      case CARTS:
      // All three cart codes resolve to the same path.
      case CARTS_UPDATE:
      case CARTS_DELETE:
        url = "/shop/carts";
        break;
      case USER_CENTER_INFO:
        url = "/user/profile";
        break;
      // SHOP_DETAIL reaches the same path as SHOPS through its own case.
      case SHOP_DETAIL:
        url = "/shop/shops";
        break;
      case COMPLAINT:
        url = "/shop/complaints";
        break;
      case ADDRESSES:
      // Every address code, whether listing, adding, updating, deleting or reading one, maps to
      // the same path.
      case ADDRESSES_ADD:
      case ADDRESSES_UPDATE:
      case ADDRESSES_DEL:
      case ADDRESSES_DETAIL:
        url = "/shop/addresses";
        break;
      case ORDERS:
      case ORDERS_CONFIRM:
      case ORDERS_PREPAY:
      case ORDERS_PREPAY_CONFIRM:
      case ORDERS_CANCEL:
      case ORDERS_COMPLETE:
      case ORDERS_RATING:
      case ORDERS_DETAIL:
      case ORDERS_REFUND:
      case ORDERS_REFUND_DETAIL:
        url = "/shop/orders";
        break;
      case QINIU_TOKEN:
        url = "/user/get_image_token";
        break;
      case SHOP_REMIND_EXPRESS:
      // These four codes join the order codes above on /shop/orders through a separate case group
      // with the same path.
      case SHOP_ORDERS_PRE_PAY:
      case SHOP_ORDERS_CHECK_PAID:
      case EXPRESS:
        url = "/shop/orders";
        break;
      case AGENT_CUSTOMERS:
        url = "/agent/customers";
        break;
      case SHOP_EXCHANGE_ORDERS:
        url = "/shop/exchange_orders";
        break;
      case INVOICES:
        url = "/shop/invoices";
        break;
      case INVOICES_LAST:
        url = "/shop/invoices/last";
        break;
      case INTEGRAL_MERCHANDISES:
        url = "/integral/integral_merchandises";
        break;
      case INTEGRAL_ORDERS:
      // Integral order codes and EXPRESS_INTEGRAL share one path.
      case INTEGRAL_ORDERS_DETAIL:
      case EXPRESS_INTEGRAL:
        url = "/integral/integral_orders";
        break;
      case INTEGRAL_LOGS:
        url = "/integral/integral_logs";
        break;
      case INTEGRAL_INFERIORS:
        url = "/integral/inferiors";
        break;
      case MY_SHOP:
      // MY_SHOP and MY_SHOP_PUT share /agent/shop, while MY_SHOP_ADDRESS_PUT gets
      // /agent/shop/address further down.
      case MY_SHOP_PUT:
        url = "/agent/shop";
        break;
      case INVOICES_AGENT:
        url = "/agent/invoices";
        break;
      case INVOICES_AGENT_LAST:
        url = "/agent/invoices/last";
        break;
      case AGENT_STATISTIC_ORDER:
        url = "/agent/shop/statistic/order";
        break;
      case AGENT_ORDERS_DETAIL:
      // All seven agent-order codes share one path, and EXPRESS_AGENT below maps to it as well.
      case AGENT_ORDERS:
      case AGENT_ORDERS_COMPLETE:
      case AGENT_ORDERS_CANCEL:
      case AGENT_ORDERS_REFUND_APPROVED:
      case AGENT_ORDERS_REFUND_REJECT:
      case AGENT_ORDERS_REFUND_DETAIL:
        url = "/agent/orders";
        break;
      case AGENT_MERCHANDISES:
      // Five agent-merchandise codes share one path, while AGENT_MERCHANDISES_LIST gets its own
      // /list path further down.
      case AGENT_MERCHANDISES_SHELVE:
      case AGENT_MERCHANDISES_SHELVE_OFF:
      case AGENT_MERCHANDISES_RECOMMEND:
      case AGENT_MERCHANDISES_RECOMMEND_CANCEL:
        url = "/agent/merchandises";
        break;
      case INVOICE_INFOS:
        url = "/shop/invoice_infos";
        break;
      case INVOICE_INFOS_SHOW:
        url = "/shop/invoice_infos/show_by_type";
        break;
      case INVOICE_INFOS_AGENT:
        url = "/agent/invoice_infos";
        break;
      case INVOICE_INFOS_AGENT_SHOW:
        url = "/agent/invoice_infos/show_by_type";
        break;
      case MY_SHOP_ADDRESS_PUT:
        url = "/agent/shop/address";
        break;
      case AGENT_MERCHANDISES_LIST:
        url = "/agent/merchandises/list";
        break;
      case AGENT_STOCKS:
      // Four stock codes share this path; AGENT_STOCKS_CHECK_PAID reaches the same string through
      // its own case below.
      case AGENT_STOCKS_CONFIRM:
      case AGENT_STOCKS_DETAIL:
      case AGENT_STOCKS_PRE_PAY:
        url = "/agent/stocks";
        break;
      case SET_PORTRAIT_URI:
        url = "/user/set_portrait_uri";
        break;
      case AGENT_EXCHANGE_ORDERS:
        url = "/agent/exchange_orders";
        break;
      case EXPRESS_AGENT:
        url = "/agent/orders";
        break;
      case AGENT_STOCKS_CHECK_PAID:
        url = "/agent/stocks";
        break;
      case NOTIFICATIONS:
        url = "/user/notifications";
        break;
      // The two read-marking codes use sub-paths of /user/notifications rather than the list path
      // itself.
      case NOTIFICATIONS_READ:
        url = "/user/notifications/mark_as_read";
        break;
      case NOTIFICATIONS_READ_ALL:
        url = "/user/notifications/mark_all_as_read";
        break;
      case SHOP_NEAREST:
        url = "/shop/shops/nearest";
        break;
      case XXZ:
        url = "/shop/merchandises";
        break;
      case AGENT_EXCHANGE_ORDERS_UPDATE:
        url = "/agent/exchange_orders/update";
        break;
      case WALLET:
        url = "/wallet/wallet";
        break;
      case WALLET_REBATES:
        url = "/wallet/rebates";
        break;
      case WALLET_WITHDRAWS:
        url = "/wallet/withdraws";
        break;
      case WALLET_USER_MERCHANDISES:
        url = "/wallet/user_merchandises";
        break;
      case WALLET_USER_MERCHANDISE_LOGS:
        url = "/wallet/user_merchandise_logs";
        break;
      case WALLET_USER_MERCHANDISE_WITHDRAWS:
        url = "/wallet/user_merchandise_withdraws";
        break;
      case WALLET_WITHDRAWS_INFOS_SHOW:
        url = "/wallet/withdraw_infos/show";
        break;
      case AGENT_WALLET:
        url = "/agent/wallet";
        break;
      case AGENT_WALLET_LOGS:
        url = "/agent/wallet_logs";
        break;
      case AGENT_STOCK_REFUNDS:
        url = "/agent/stock_refunds";
        break;
      case PURSE:
        url = "/purse/purse";
        break;
      case PURSE_REBATES:
        url = "/purse/rebates";
        break;
      case PURSE_WITHDRAWS:
        url = "/purse/withdraws";
        break;
      case TEMP_PURSE_REBATES_SUMMARY:
        url = "/temp_purse/rebates/summary";
        break;
      // Summary paths add /summary to the matching list path, for example /purse/rebates becomes
      // /purse/rebates/summary.
      case REBATES_SUMMARY:
        url = "/purse/rebates/summary";
        break;
      case WALLET_USER_MERCHANDISE_LOGS_SUMMARY:
        url = "/wallet/user_merchandise_logs/summary";
        break;
      case PURSE_WITHDRAWS_INFOS_SHOW:
        url = "/purse/withdraw_infos/show";
        break;
      case FEEDBACK:
        url = "/global/feedback";
        break;
      case COMMISSION_LOGS_SUMMARY:
        url = "/commission/commission_logs/summary";
        break;
      case COMMISSION_LOGS:
        url = "/commission/commission_logs";
        break;
      case INTEGRAL_LOGS_SUMMARY:
        url = "/integral/integral_logs/summary";
        break;
      case SIGN_CONTRACT:
        url = "/shop/merchandises";
        break;
      case GLOBAL_ADMINISTRATIVE_DIVISIONS:
        url = "/global/administrative_divisions";
        break;
      case AGENT_SHOP_ORDER_LOGS_SUMMARY:
        url = "/agent/shop_order_logs/summary";
        break;
      case AGENT_SHOP_ORDER_LOGS:
        url = "/agent/shop_order_logs";
        break;
      case TEMP_PURSE:
        url = "/temp_purse/purse";
        break;
      case TEMP_PURSE_REBATES:
        url = "/temp_purse/rebates";
        break;
      case TEMP_PURSE_WITHDRAWS:
        url = "/temp_purse/withdraws";
        break;
      case SHOP_MALLS:
        url = "/shop/malls";
        break;
      case YANGWU_INFO:
        url = "/yangwu/info";
        break;
    }

    // The base is read from the system property on every call and joined by plain concatenation,
    // with no slash handling. Example: CARTS_UPDATE picks /shop/carts, and with the property unset
    // the result is FORMAL_URL followed by /shop/carts. A property value ending in '/' gives a
    // double slash.
    url = System.getProperty("jianhuanxi.api", FORMAL_URL) + url;

    return url;
  }

  /**
   * 七牛上传域名：系统属性 jianhuanxi.upload（host:port）设置时固定为它，未设置时为 null，即 SDK 默认
   */
  public static Zone getUploadZone() {
    // Read on every call, so setting or clearing the property affects the next zone built.
    String upload = System.getProperty("jianhuanxi.upload");
    // Any non-null value, whatever its form, becomes the only host of a new FixedZone, and a fresh
    // Zone object is created on each call.
    return upload == null ? null : new FixedZone(new String[]{upload});
  }

}
