/*
 * Static builders that assemble the JSON request bodies sent to the server, one per request type,
 * covering account, cart, order, shop, invoice and withdrawal requests. Each call creates a new
 * JSONObject, puts the arguments under fixed field names and returns it, so calls share no state
 * and may come in any order. A JSONException is printed and swallowed, and the object is returned
 * holding only the fields put before the failure. Because org.json's put with a null value removes
 * the key, a null String, Long or Integer argument leaves that field out of the body rather than
 * sending JSON null.
 */
package com.lorrovex.jianhuanxi.helper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpJSonHelper {
    /**
     * A null userId leaves the userId field out of the body.
     */
    public static JSONObject getSendSmsJson(String phone, String templateCode, Long userId){
        JSONObject j = new JSONObject();
        try {
            j.put("toPhone",phone);
            j.put("templateCode",templateCode);
            j.put("userId",userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return j;
    }

    public static JSONObject getRegisterJson(String phone, String password, String smsCode,String openId,Integer bindType) {
        JSONObject j = new JSONObject();
        try {
            j.put("phone",phone);
            j.put("smsCode",smsCode);
            j.put("password",password);
            // Putting null removes the key, so sourceId never appears in the register body; a null
            // openId or bindType is likewise left out.
            j.put("sourceId",null);
            j.put("openId",openId);
            j.put("bindType",bindType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return j;
    }

    /**
     * Same phone, password, openId and bindType fields as the register body, without smsCode and
     * sourceId.
     */
    public static JSONObject getLoginJson(String phone, String password,String openId,Integer bindType){
        JSONObject j = new JSONObject();
        try {
            j.put("phone",phone);
            j.put("password",password);
            j.put("openId",openId);
            j.put("bindType",bindType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return j;
    }

    public static JSONObject getSmsCodeVerifyJson(String phone, String smsCode,String templateCode){
        JSONObject j = new JSONObject();
        try {
            j.put("phone",phone);
            j.put("smsCode",smsCode);
            j.put("templateCode",templateCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return j;
    }

    public static JSONObject getResetPasswordJson(String phone, String password){
        JSONObject j = new JSONObject();
        try {
            j.put("phone",phone);
            j.put("password",password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return j;
    }

    public static JSONObject getChangePasswordJson(String oldPassword, String newPassword){
        JSONObject j = new JSONObject();
        try {
            j.put("oldPassword",oldPassword);
            j.put("newPassword",newPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return j;
    }

    public static JSONObject getUserInfoJson(Long userId) {
        JSONObject j = new JSONObject();
        try {
            j.put("userId",userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return j;
    }

    /**
     * Sends a single key/value pair for the user field being changed, rather than a full profile.
     */
    public static JSONObject getModifyUserInfoJson(Long userId,String key,String value){
        JSONObject j = new JSONObject();
        try {
            j.put("userId",userId);
            j.put("key",key);
            j.put("value",value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return j;
    }

    public static JSONObject getFavoritesJson(int merchandise_id){
        JSONObject j = new JSONObject();
        try {
            j.put("merchandise_id",merchandise_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return j;
    }

    /**
     * Passes 0 as the replacement SKU, which the four-argument overload treats as none, so the
     * body then holds only merchandise_id, merchandise_sku_id and quantity.
     */
    public static JSONObject updateShoppingCart(int merchandise_id, int merchandise_sku_id, int quantity) {
        return updateShoppingCart(merchandise_id, merchandise_sku_id, 0, quantity);
    }

    public static JSONObject updateShoppingCart(int merchandise_id, int merchandise_sku_id,int replace_merchandise_sku_id, int quantity){
        JSONObject j = new JSONObject();
        try {
            j.put("merchandise_id",merchandise_id);
            j.put("merchandise_sku_id",merchandise_sku_id);
            // The replacement SKU is added only when positive; 0 or a negative id omits the field.
            if(replace_merchandise_sku_id > 0){
                j.put("replace_merchandise_sku_id",replace_merchandise_sku_id);
            }

            j.put("quantity",quantity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return j;
    }

    public static JSONObject getComplaint(int shop_id, String content) {
        JSONObject j = new JSONObject();
        try {

            // A shop_id of 0 or less omits the field, so the complaint goes out with content only.
            if(shop_id > 0){
                j.put("shop_id",shop_id);
            }
            j.put("content",content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return j;
    }

    /**
     * put throws JSONException for NaN or infinite doubles, so a non-finite longitude or latitude
     * stops the build there and the returned object lacks latitude and is_default.
     */
    public static JSONObject getAddress(String name, String phone, String address, String detail, int ad_code, double longitude, double latitude, boolean is_default) {
        JSONObject j = new JSONObject();
        try {
            j.put("name",name);
            j.put("phone",phone);
            j.put("address",address);
            j.put("detail",detail);
            j.put("ad_code",ad_code);
            j.put("longitude",longitude);
            j.put("latitude",latitude);
            j.put("is_default",is_default);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return j;
    }

    /**
     * The merchandises array is stored by reference, so the caller builds it fully before calling.
     */
    public static JSONObject getOrderConfirm(int address_id, String remark, JSONArray merchandises) {
        JSONObject j = new JSONObject();
        try {
            j.put("address_id",address_id);
            j.put("remark",remark);
            j.put("merchandises",merchandises);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return j;
    }

    public static JSONObject getOrderRating(int rating) {
        JSONObject j = new JSONObject();
        try {
            j.put("rating",rating);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return j;
    }

    public static JSONObject getOrderRefund(String reason, JSONArray images) {
        JSONObject j = new JSONObject();
        try {
            j.put("reason",reason);
            j.put("images",images);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return j;
    }

    /**
     * amount is passed and sent as a string, not a number.
     */
    public static JSONObject getInvoices(int order_id, int type, String company_name, String tax_id, String address, String bank, String account_number, String phone, String product_name, String amount, String remark) {
        JSONObject j = new JSONObject();
        try {
            j.put("order_id",order_id);
            // The same order_id value is also sent under stock_id, so the body carries it under
            // both names.
            j.put("stock_id",order_id);
            j.put("type",type);
            j.put("company_name",company_name);
            j.put("tax_id",tax_id);
            j.put("address",address);
            j.put("bank",bank);
            j.put("account_number",account_number);
            j.put("phone",phone);
            j.put("product_name",product_name);
            j.put("amount",amount);
            j.put("remark",remark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return j;
    }

    public static JSONObject getIntegralOrders(int address_id, int integral_merchandise_id, int quantity, String remark) {
        JSONObject j = new JSONObject();
        try {
            j.put("address_id",address_id);
            j.put("integral_merchandise_id",integral_merchandise_id);
            j.put("quantity",quantity);
            j.put("remark",remark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return j;
    }

    public static JSONObject getMyShopPut(String name, String logo, String description, String alipay_qrcode, String wechatpay_qrcode, JSONArray banners, JSONObject address, String contract, String service_time) {
        JSONObject j = new JSONObject();
        try {
            j.put("name",name);
            j.put("logo",logo);
            j.put("description",description);
            j.put("alipay_qrcode",alipay_qrcode);
            j.put("wechatpay_qrcode",wechatpay_qrcode);
            j.put("banners",banners);
            j.put("address",address);
            j.put("contract",contract);
            j.put("service_time",service_time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return j;
    }

    /**
     * Same coordinate fields as getAddress; a non-finite longitude or latitude ends the build
     * early in the same way.
     */
    public static JSONObject getMyShopAddressPut(int ad_code, String address, double longitude, double latitude) {
        JSONObject j = new JSONObject();
        try {
            j.put("ad_code",ad_code);
            j.put("address",address);
            j.put("longitude",longitude);
            j.put("latitude",latitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return j;
    }
    public static JSONObject getStocksConfirm(String remark, JSONArray merchandises) {
        JSONObject j = new JSONObject();
        try {
            j.put("remark",remark);
            j.put("merchandises",merchandises);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return j;
    }

    public static JSONObject getPortraitUri(String portraitUri) {
        JSONObject j = new JSONObject();
        try {
            j.put("portraitUri",portraitUri);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return j;
    }

    public static JSONObject getRead(JSONArray ids) {
        JSONObject j = new JSONObject();
        try {
            // The whole ids array is sent under the singular key id.
            j.put("id",ids);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return j;
    }

    public static JSONObject getUpdateExchangeOrder(int orderId, int status, int exchangeOrderId) {
        JSONObject j = new JSONObject();

        try {
            j.put("order_id",orderId);
            j.put("status",status);

            JSONArray array = new JSONArray();
            // The single exchange order id is wrapped as {"id": exchangeOrderId} inside a
            // one-element exchange_orders array, for example
            // {"order_id":7,"status":2,"exchange_orders":[{"id":15}]}.
            JSONObject obj = new JSONObject().put("id",exchangeOrderId);
            array.put(obj);
            j.put("exchange_orders",array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return j;
    }

    /**
     * Both the alipay and the bank fields are always put; any of them passed as null is dropped
     * from the body by org.json.
     */
    public static JSONObject getWithdraw(String amount, String type, String alipay_name, String alipay_account, String bank, String bank_branch, String bank_account,String cardholder, String remark, int user_merchandise_id) {
        JSONObject j = new JSONObject();
        try {
            j.put("amount",amount);
            j.put("type",type);
            j.put("alipay_name",alipay_name);
            j.put("alipay_account",alipay_account);
            j.put("bank",bank);
            j.put("bank_branch",bank_branch);
            j.put("bank_account",bank_account);
            j.put("cardholder",cardholder);
            j.put("remark",remark);
            // user_merchandise_id is added only when positive, so 0 sends a withdrawal with no
            // merchandise link.
            if(user_merchandise_id > 0){
                j.put("user_merchandise_id",user_merchandise_id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return j;
    }

    public static JSONObject getSignContract(int needSignId) {
        JSONObject j = new JSONObject();
        try {
            // The id to sign goes under the generic key id.
            j.put("id",needSignId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return j;
    }
}
