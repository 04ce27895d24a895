/* Stand-in for the app's REST server (HttpUrlHelper's API), not served here: the shopping cart and favourites
 * endpoints (/shop/carts, /shop/favorites). */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * @Description 购物车与收藏的接口（需登录）
 */
final class CartApi {

    private CartApi() {
    }

    static void register(ApiServer s) {
        Catalogue c = s.catalogue();

        // 购物车（RpCartsEntity）：total_quantity 为各行数量之和
        s.route("GET", "/shop/carts", r -> {
            State.User user = r.user();
            List<State.CartLine> lines = s.state().cart(user.id);
            JsonArray list = new JsonArray();
            int total = 0;
            JsonObject shop = user.shopId > 0 ? c.shop(user.shopId) : null;
            for (State.CartLine line : lines) {
                JsonObject m = c.merchandise(line.merchandiseId);
                JsonObject sku = Catalogue.sku(m, line.skuId);
                JsonObject lineShop = shopOf(c, user, m);
                if (shop == null) {
                    shop = lineShop;
                }
                JsonObject merchandise = CatalogueApi.merchandiseItem(s, m);
                merchandise.add("category_attributes", CatalogueApi.categoryAttributes(c, m));
                merchandise.add("merchandise_skus", CatalogueApi.skus(s, m));
                list.add(Json.obj("merchandise_id", line.merchandiseId, "merchandise_sku_id", line.skuId,
                        "quantity", line.quantity,
                        "shop_or_mall_name", lineShop == null ? c.mallName(m) : lineShop.get("name").getAsString(),
                        "merchandise", merchandise, "merchandise_sku", CatalogueApi.sku(s, m, sku)));
                total += line.quantity;
            }
            return Json.ok(Json.obj("total_quantity", total,
                    "shop", shop == null ? null : Json.obj("id", shop.get("id").getAsInt(), "name", shop.get("name").getAsString()),
                    "list", list));
        });

        // 设置购物车中某规格的数量（应用自己在已有数量上累加）：quantity 为 0 时移出；
        // 带 replace_merchandise_sku_id 时先移出被替换的规格
        s.route("POST", "/shop/carts", r -> {
            State.User user = r.user();
            JsonObject m = c.merchandise(r.bodyInt("merchandise_id", 0));
            if (m == null) {
                throw ApiError.notFound("商品不存在");
            }
            // 规格 0（分类列表的条目不带规格）取商品的第一个规格
            int requestedSkuId = r.bodyInt("merchandise_sku_id", 0);
            JsonObject sku = requestedSkuId == 0 ? m.getAsJsonArray("skus").get(0).getAsJsonObject()
                    : Catalogue.sku(m, requestedSkuId);
            if (sku == null) {
                throw ApiError.fail("商品规格不存在");
            }
            int quantity = r.bodyInt("quantity", -1);
            if (quantity < 0) {
                throw ApiError.fail("商品数量不正确");
            }
            if (quantity > sku.get("quantity").getAsInt()) {
                throw ApiError.fail("库存不足");
            }
            List<State.CartLine> lines = s.state().cart(user.id);
            int merchandiseId = m.get("id").getAsInt();
            int skuId = sku.get("id").getAsInt();
            int replaceSkuId = r.bodyInt("replace_merchandise_sku_id", 0);
            State.CartLine current = null;
            for (Iterator<State.CartLine> it = lines.iterator(); it.hasNext(); ) {
                State.CartLine line = it.next();
                if (line.merchandiseId != merchandiseId) {
                    continue;
                }
                if (replaceSkuId > 0 && line.skuId == replaceSkuId && replaceSkuId != skuId) {
                    it.remove();
                } else if (line.skuId == skuId) {
                    current = line;
                }
            }
            String message;
            if (quantity == 0) {
                if (current != null) {
                    lines.remove(current);
                }
                message = "已移出购物车";
            } else if (current == null) {
                lines.add(new State.CartLine(merchandiseId, skuId, quantity));
                message = "加入购物车成功";
            } else {
                message = quantity > current.quantity ? "加入购物车成功" : "购物车已更新";
                current.quantity = quantity;
            }
            int total = 0;
            for (State.CartLine line : lines) {
                total += line.quantity;
            }
            return Json.ok(message, Json.obj("total_quantity", total));
        });

        // 收藏列表（RpFavoritesEntity，分页）：后收藏的在前
        s.route("GET", "/shop/favorites", r -> {
            State.User user = r.user();
            List<JsonObject> items = new ArrayList<>();
            for (Map.Entry<Integer, Long> favorite : s.state().favorites(user.id).entrySet()) {
                JsonObject m = c.merchandise(favorite.getKey());
                items.add(0, Json.obj("created_date", Json.date(favorite.getValue()),
                        "merchandise", Json.obj("id", m.get("id").getAsInt(), "name", m.get("name").getAsString(),
                                "cover", s.url(CatalogueApi.cover(m)), "retail_price", m.get("retail_price").getAsDouble(),
                                "specification", m.get("specification").getAsInt(), "unit", m.get("unit").getAsString())));
            }
            return Json.page(items, r);
        });

        // 收藏商品（已收藏时不变）
        s.route("POST", "/shop/favorites", r -> {
            State.User user = r.user();
            JsonObject m = c.merchandise(r.bodyInt("merchandise_id", 0));
            if (m == null) {
                throw ApiError.notFound("商品不存在");
            }
            Map<Integer, Long> favorites = s.state().favorites(user.id);
            if (!favorites.containsKey(m.get("id").getAsInt())) {
                favorites.put(m.get("id").getAsInt(), System.currentTimeMillis());
            }
            return Json.ok("收藏成功", null);
        });

        // 取消收藏：?merchandise_id=
        s.route("DELETE", "/shop/favorites", r -> {
            State.User user = r.user();
            if (s.state().favorites(user.id).remove(r.queryInt("merchandise_id", 0)) == null) {
                throw ApiError.fail("未收藏该商品");
            }
            return Json.ok("已取消收藏", null);
        });
    }

    /**
     * 商品由哪家店铺供应：用户所属店铺有售则为它，否则为商品的第一家店铺；新鲜汇等商城商品为 null
     */
    static JsonObject shopOf(Catalogue c, State.User user, JsonObject m) {
        List<Integer> shopIds = Catalogue.shopIds(m);
        if (user.shopId > 0 && shopIds.contains(user.shopId)) {
            return c.shop(user.shopId);
        }
        return shopIds.isEmpty() ? null : c.shop(shopIds.get(0));
    }
}
