/* Stand-in for the app's REST server (HttpUrlHelper's API), not served here: the catalogue endpoints (adverts,
 * config, categories, merchandises and their detail, shops, malls, the timed offer, version check, pages). */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * @Description 商品目录的接口：广告、配置、分类、商品列表与详情、店铺、商城、限时活动、版本、说明页面
 */
final class CatalogueApi {

    private CatalogueApi() {
    }

    static void register(ApiServer s) {
        Catalogue c = s.catalogue();

        // 广告：equal[type]=1 启动页广告，2 首页滚动图（RpAdvertisementsEntity）
        s.route("GET", "/global/advertisements", r -> {
            JsonArray result = new JsonArray();
            for (JsonObject advert : c.advertisements) {
                if (r.equal("type") != null && !r.equal("type").equals(advert.get("type").getAsString())) {
                    continue;
                }
                result.add(Json.obj("id", advert.get("id").getAsInt(),
                        "type", advert.get("type").getAsInt(),
                        "image", s.url(advert.get("image").getAsString()),
                        "redirect_type", Catalogue.str(advert, "redirect_type", "none"),
                        "merchandise_id", Catalogue.integer(advert, "merchandise_id", 0),
                        "url", s.url(Catalogue.str(advert, "url", ""))));
            }
            return Json.ok(result);
        });

        // 全局配置（RpConfigEntity）
        s.route("GET", "/global/config", r -> {
            JsonObject pages = new JsonObject();
            for (JsonElement page : c.config.getAsJsonArray("pages")) {
                pages.addProperty(page.getAsString(), s.url("/pages/" + page.getAsString()));
            }
            return Json.ok(Json.obj("enable_purse_withdraw", c.config.get("enable_purse_withdraw").getAsBoolean(),
                    "enable_user_merchandise_withdraw", c.config.get("enable_user_merchandise_withdraw").getAsBoolean(),
                    "minimum_withdraw_amount", c.config.get("minimum_withdraw_amount").getAsString(),
                    "pages", pages));
        });

        // 商品分类（RpCategoriesEntity）
        s.route("GET", "/shop/categories", r -> {
            JsonArray result = new JsonArray();
            for (JsonObject category : c.categories) {
                result.add(Json.obj("id", category.get("id").getAsInt(), "name", category.get("name").getAsString(),
                        "icon_url", s.url(category.get("icon").getAsString())));
            }
            return Json.ok(result);
        });

        // 商品列表（RpMerchandisesEntity，分页）：keyword，equal[mall_id]（缺省 1，2 为新鲜汇）、equal[category_id]、
        // equal[shop_id]，order[paid_users_count]、order[retail_price]
        s.route("GET", "/shop/merchandises", r -> {
            String mallId = r.equal("mall_id") == null ? "1" : r.equal("mall_id");
            String keyword = r.query("keyword");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject m : c.merchandises.values()) {
                if (!m.get("mall_id").getAsString().equals(mallId)) {
                    continue;
                }
                if (r.equal("category_id") != null && !m.get("category_id").getAsString().equals(r.equal("category_id"))) {
                    continue;
                }
                if (r.equal("shop_id") != null && !Catalogue.shopIds(m).contains(r.queryInt("equal[shop_id]", -1))) {
                    continue;
                }
                if (keyword != null && !m.get("name").getAsString().toLowerCase(Locale.ROOT)
                        .contains(keyword.trim().toLowerCase(Locale.ROOT))) {
                    continue;
                }
                found.add(m);
            }
            sortBy(found, "paid_users_count", r.order("paid_users_count"));
            sortBy(found, "retail_price", r.order("retail_price"));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject m : found) {
                items.add(merchandiseItem(s, m));
            }
            return Json.page(items, r);
        });

        // 商品详情（RpProductDetail）：带登录时含是否收藏、是否需签合同
        s.route("GET", "/shop/merchandises/{id}", r -> {
            JsonObject m = c.merchandise(r.pathInt("id"));
            if (m == null) {
                throw ApiError.notFound("商品不存在");
            }
            return Json.ok(merchandiseDetail(s, m, r));
        });

        // 签署新鲜汇批发合同
        s.route("POST", "/shop/merchandises/{id}/sign_contract", r -> {
            State.User user = r.user();
            JsonObject m = c.merchandise(r.pathInt("id"));
            if (m == null) {
                throw ApiError.notFound("商品不存在");
            }
            user.signedContracts.add(m.get("id").getAsInt());
            return Json.ok("签署成功", null);
        });

        // 店铺列表（RpShopsEntity，分页）：keyword，longitude/latitude，order[distance]、order[rating]
        s.route("GET", "/shop/shops", r -> {
            String keyword = r.query("keyword");
            final Map<JsonObject, Double> distances = new LinkedHashMap<>();
            for (JsonObject shop : c.shops.values()) {
                if (keyword != null) {
                    String k = keyword.trim().toLowerCase(Locale.ROOT);
                    if (!shop.get("name").getAsString().toLowerCase(Locale.ROOT).contains(k)
                            && !shop.get("address").getAsString().toLowerCase(Locale.ROOT).contains(k)) {
                        continue;
                    }
                }
                distances.put(shop, distanceKm(shop, r));
            }
            List<JsonObject> found = new ArrayList<>(distances.keySet());
            final int distanceOrder = r.order("distance");
            if (distanceOrder != 0) {
                Collections.sort(found, (a, b) -> distanceOrder * Double.compare(distances.get(a), distances.get(b)));
            }
            sortBy(found, "rating", r.order("rating"));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject shop : found) {
                items.add(Json.obj("id", shop.get("id").getAsInt(), "name", shop.get("name").getAsString(),
                        "logo", s.url(shop.get("logo").getAsString()), "address", shop.get("address").getAsString(),
                        "rating", shop.get("rating").getAsDouble(), "distance", distances.get(shop)));
            }
            return Json.page(items, r);
        });

        // 离定位最近的店铺（RpShopDetailEntity）；没有定位时为第一家
        s.route("GET", "/shop/shops/nearest", r -> {
            JsonObject nearest = null;
            for (JsonObject shop : c.shops.values()) {
                if (nearest == null || distanceKm(shop, r) < distanceKm(nearest, r)) {
                    nearest = shop;
                }
            }
            if (nearest == null) {
                throw ApiError.notFound("附近没有店铺");
            }
            return Json.ok(shopDetail(s, nearest, r));
        });

        // 店铺详情（RpShopDetailEntity）
        s.route("GET", "/shop/shops/{id}", r -> {
            JsonObject shop = c.shop(r.pathInt("id"));
            if (shop == null) {
                throw ApiError.notFound("店铺不存在");
            }
            return Json.ok(shopDetail(s, shop, r));
        });

        // 商城及其开放状态（RpShopMallsEntity）：id 3 为限时抢购
        s.route("GET", "/shop/malls", r -> {
            JsonArray result = new JsonArray();
            for (JsonObject mall : c.malls.values()) {
                result.add(Json.obj("id", mall.get("id").getAsInt(), "name", mall.get("name").getAsString(),
                        "status", mall.get("status").getAsInt()));
            }
            return Json.ok(result);
        });

        // 限时活动商品（RpYangWuInfoEntity）：进行中 status 为 true，seconds 为剩余秒数；未开始时为距开始的秒数，已结束为 0
        s.route("GET", "/yangwu/info", r -> {
            JsonObject promotion = c.promotion;
            JsonObject m = c.merchandise(promotion.get("merchandise_id").getAsInt());
            long start = c.loadedAt + promotion.get("start_offset_seconds").getAsLong() * 1000L;
            long end = start + promotion.get("duration_seconds").getAsLong() * 1000L;
            long now = System.currentTimeMillis();
            boolean active = now >= start && now < end;
            long seconds = now < start ? (start - now) / 1000L : (active ? (end - now) / 1000L : 0L);
            return Json.ok(Json.obj("merchandise_id", m.get("id").getAsInt(), "name", m.get("name").getAsString(),
                    "cover", s.url(cover(m)), "retail_price", promotion.get("retail_price").getAsDouble(),
                    "status", active, "seconds", seconds));
        });

        // 版本检查：最新版本及其下载地址（本服务上的安装包）
        s.route("GET", "/misc/mobile_version", r -> {
            JsonObject v = c.mobileVersion;
            return Json.ok(Json.obj("version_code", v.get("version_code").getAsInt(),
                    "version_name", v.get("version_name").getAsString(),
                    "force", v.get("force").getAsInt(),
                    "change_info", v.get("change_info").getAsString(),
                    "download_url", s.url("/download/" + v.get("file").getAsString())));
        });

        // 说明页面（网页）：/pages/{name}，商品的 /pages/merchandises/{id}/description|parameters|share
        s.route("GET", "/pages/**", r -> {
            String[] parts = r.path("**").split("/");
            if (parts.length == 1 && c.pages.has(parts[0])) {
                JsonObject page = c.pages.getAsJsonObject(parts[0]);
                return html(page.get("title").getAsString(), page.get("body").getAsString());
            }
            if (parts.length == 3 && parts[0].equals("merchandises")) {
                JsonObject m = null;
                try {
                    m = c.merchandise(Integer.parseInt(parts[1]));
                } catch (NumberFormatException ignored) {
                    // 非数字的商品 id：当作不存在
                }
                if (m != null) {
                    String name = m.get("name").getAsString();
                    switch (parts[2]) {
                        case "description":
                            return html(name, name + "，品质保证，社区门店配送。");
                        case "parameters":
                            return html(name, "规格：" + m.get("specification").getAsInt() + "/" + m.get("unit").getAsString());
                        case "share":
                            return html(name, "好友分享给您：" + name + "，仅售 ¥" + m.get("retail_price").getAsDouble());
                        default:
                            break;
                    }
                }
            }
            throw ApiError.notFound("页面不存在");
        });
    }

    /**
     * 网页应答
     */
    static ApiServer.Raw html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h1>"
                + escape(title) + "</h1><p>" + escape(body) + "</p></body></html>";
        return new ApiServer.Raw("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * 按数值字段排序：1 升序，-1 降序，0 不排（稳定排序，同值保持原先后）
     */
    private static void sortBy(List<JsonObject> list, final String field, final int order) {
        if (order != 0) {
            Collections.sort(list, Comparator.comparingDouble((JsonObject o) -> order * o.get(field).getAsDouble()));
        }
    }

    /**
     * 店铺到请求的定位（longitude、latitude）的距离（千米，两位小数）；没有定位（缺省或 0,0）时为 0
     */
    static double distanceKm(JsonObject shop, Request r) {
        double lat = r.queryDouble("latitude", 0);
        double lng = r.queryDouble("longitude", 0);
        if (lat == 0 && lng == 0) {
            return 0;
        }
        double lat1 = Math.toRadians(lat);
        double lat2 = Math.toRadians(shop.get("latitude").getAsDouble());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(shop.get("longitude").getAsDouble() - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return Json.money(6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    /**
     * 店铺详情（RpShopDetailEntity.ResultBean，另含 id、经纬度、客服、距离）
     */
    static JsonObject shopDetail(ApiServer s, JsonObject shop, Request r) {
        return Json.obj("id", shop.get("id").getAsInt(), "name", shop.get("name").getAsString(),
                "logo", s.url(shop.get("logo").getAsString()), "address", shop.get("address").getAsString(),
                "rating", shop.get("rating").getAsDouble(), "invite_code", shop.get("invite_code").getAsString(),
                "ad_code", shop.get("ad_code").getAsInt(), "longitude", shop.get("longitude").getAsDouble(),
                "latitude", shop.get("latitude").getAsDouble(),
                "customer_service_id", shop.get("customer_service_id").getAsString(), "distance", distanceKm(shop, r));
    }

    static String cover(JsonObject m) {
        return "/img/merchandise/" + m.get("id").getAsInt() + ".png";
    }

    private static JsonArray banners(ApiServer s, JsonObject m) {
        JsonArray banners = new JsonArray();
        for (int i = 1; i <= 2; i++) {
            banners.add(s.url("/img/merchandise/" + m.get("id").getAsInt() + "-" + i + ".png"));
        }
        return banners;
    }

    /**
     * 列表中的商品（RpMerchandisesEntity.ResultBean）
     */
    static JsonObject merchandiseItem(ApiServer s, JsonObject m) {
        return Json.obj("id", m.get("id").getAsInt(), "name", m.get("name").getAsString(),
                "cover", s.url(cover(m)), "banners", banners(s, m),
                "retail_price", m.get("retail_price").getAsDouble(),
                "original_retail_price", m.get("original_retail_price").getAsDouble(),
                "wholesale_price", m.get("wholesale_price").getAsDouble(),
                "min_wholesale_quantity", m.get("min_wholesale_quantity").getAsInt(),
                "specification", m.get("specification").getAsInt(), "unit", m.get("unit").getAsString(),
                "integral", Catalogue.integer(m, "integral", 0),
                "remain_quantity", m.get("remain_quantity").getAsInt(),
                "paid_users_count", m.get("paid_users_count").getAsInt(),
                "forecast_time", Catalogue.str(m, "forecast_time", ""),
                "category_id", m.get("category_id").getAsInt(), "mall_id", m.get("mall_id").getAsInt());
    }

    /**
     * 商品详情（RpProductDetail.ResultBean）：店铺按距离排序
     */
    static JsonObject merchandiseDetail(ApiServer s, JsonObject m, Request r) {
        Catalogue c = s.catalogue();
        State.User user = r.userOrNull();
        int id = m.get("id").getAsInt();
        JsonObject detail = merchandiseItem(s, m);
        detail.addProperty("fixed_wholesale_quantity", m.get("fixed_wholesale_quantity").getAsInt());
        detail.addProperty("wholesale_quantity_remark", Catalogue.str(m, "wholesale_quantity_remark", ""));
        detail.addProperty("is_favorite", user != null && s.state().favorites(user.id).containsKey(id));
        detail.addProperty("description_url", s.url("/pages/merchandises/" + id + "/description"));
        detail.addProperty("parameters_url", s.url("/pages/merchandises/" + id + "/parameters"));
        detail.addProperty("can_purchase", m.get("remain_quantity").getAsInt() > 0);
        detail.addProperty("can_refund", Catalogue.bool(m, "can_refund", true));
        detail.addProperty("share_url", s.url("/pages/merchandises/" + id + "/share"));
        State.User leader = user == null ? null : s.state().user(user.superiorId);
        detail.addProperty("team_leader_nickname", leader == null ? "" : leader.nickname);
        detail.addProperty("need_sign_contract", Catalogue.bool(m, "need_sign_contract", false)
                && (user == null || !user.signedContracts.contains(id)));
        detail.addProperty("contract_url", s.url("/pages/contract"));
        final Map<JsonObject, Double> distances = new LinkedHashMap<>();
        for (int shopId : Catalogue.shopIds(m)) {
            JsonObject shop = c.shop(shopId);
            if (shop != null) {
                distances.put(shop, distanceKm(shop, r));
            }
        }
        List<JsonObject> shopList = new ArrayList<>(distances.keySet());
        Collections.sort(shopList, (a, b) -> Double.compare(distances.get(a), distances.get(b)));
        JsonArray shops = new JsonArray();
        for (JsonObject shop : shopList) {
            shops.add(Json.obj("id", shop.get("id").getAsInt(), "name", shop.get("name").getAsString(),
                    "logo", s.url(shop.get("logo").getAsString()), "address", shop.get("address").getAsString(),
                    "distance", distances.get(shop), "customer_service_id", shop.get("customer_service_id").getAsString()));
        }
        detail.addProperty("shop_name", shopList.isEmpty() ? c.mallName(m) : shopList.get(0).get("name").getAsString());
        detail.add("shops", shops);
        detail.add("category_attributes", categoryAttributes(c, m));
        detail.add("merchandise_skus", skus(s, m));
        return detail;
    }

    /**
     * 商品的类别属性（CategoryAttributesBean）：只含其规格用到的属性值
     */
    static JsonArray categoryAttributes(Catalogue c, JsonObject m) {
        JsonObject attribute = c.attributes.get(m.get("attribute_id").getAsInt());
        JsonArray values = new JsonArray();
        for (JsonElement e : m.getAsJsonArray("skus")) {
            values.add(c.attributeValues.get(e.getAsJsonObject().get("value").getAsInt()).deepCopy());
        }
        JsonArray result = new JsonArray();
        result.add(Json.obj("id", attribute.get("id").getAsInt(), "name", attribute.get("name").getAsString(),
                "category_attribute_values", values));
        return result;
    }

    static JsonArray skus(ApiServer s, JsonObject m) {
        JsonArray skus = new JsonArray();
        for (JsonElement e : m.getAsJsonArray("skus")) {
            skus.add(sku(s, m, e.getAsJsonObject()));
        }
        return skus;
    }

    /**
     * 一个规格（MerchandiseSkusBean）；quantity 为库存，prices 为批发阶梯价
     */
    static JsonObject sku(ApiServer s, JsonObject m, JsonObject sku) {
        JsonObject value = s.catalogue().attributeValues.get(sku.get("value").getAsInt());
        JsonArray values = new JsonArray();
        values.add(value.deepCopy());
        JsonArray prices;
        if (sku.has("prices")) {
            prices = sku.getAsJsonArray("prices").deepCopy();
        } else {
            prices = new JsonArray();
            prices.add(Json.obj("quantity", m.get("min_wholesale_quantity").getAsInt(), "price", sku.get("wholesale_price").getAsDouble()));
        }
        return Json.obj("id", sku.get("id").getAsInt(),
                "original_retail_price", Catalogue.dbl(sku, "original_retail_price", m.get("original_retail_price").getAsDouble()),
                "retail_price", sku.get("retail_price").getAsDouble(),
                "wholesale_price", sku.get("wholesale_price").getAsDouble(),
                "specification", Catalogue.integer(sku, "specification", m.get("specification").getAsInt()),
                "unit", Catalogue.str(sku, "unit", m.get("unit").getAsString()),
                "rating", 5, "sku_name", value.get("name").getAsString(),
                "category_attribute_values", values, "quantity", sku.get("quantity").getAsInt(),
                "merchandise_id", m.get("id").getAsInt(), "merchandiseName", m.get("name").getAsString(),
                "cover", s.url(cover(m)), "prices", prices);
    }
}
