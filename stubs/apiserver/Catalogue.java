/* Stand-in for the app's REST server (HttpUrlHelper's API), not served here: the catalogue (categories,
 * merchandises and SKUs, shops, adverts, config, pages, version, administrative divisions) read from
 * catalogue.json on the classpath at start. */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 商品目录：启动时从类路径上的 catalogue.json 读入；商品、店铺等保持为 JsonObject，按 id 索引
 */
public class Catalogue {

    /**
     * 安装包下载的内容：一个空的 zip
     */
    static final byte[] DOWNLOAD_FILE = {0x50, 0x4b, 0x05, 0x06, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    final List<JsonObject> categories = new ArrayList<>();
    final Map<Integer, JsonObject> attributes = new LinkedHashMap<>();
    /**
     * 属性值 id → {"id","name","category_attribute_id"}
     */
    final Map<Integer, JsonObject> attributeValues = new LinkedHashMap<>();
    final Map<Integer, JsonObject> malls = new LinkedHashMap<>();
    final Map<Integer, JsonObject> shops = new LinkedHashMap<>();
    final Map<Integer, JsonObject> merchandises = new LinkedHashMap<>();
    final List<JsonObject> advertisements = new ArrayList<>();
    final JsonObject config;
    final JsonObject pages;
    final List<JsonObject> notices = new ArrayList<>();
    final JsonObject promotion;
    final JsonObject mobileVersion;
    final JsonArray administrativeDivisions;
    /**
     * 载入时刻，限时活动的起止时间由此算起
     */
    final long loadedAt = System.currentTimeMillis();

    private Catalogue(JsonObject root) {
        for (JsonElement e : root.getAsJsonArray("categories")) {
            categories.add(e.getAsJsonObject());
        }
        for (JsonElement e : root.getAsJsonArray("category_attributes")) {
            JsonObject attribute = e.getAsJsonObject();
            int attributeId = attribute.get("id").getAsInt();
            attributes.put(attributeId, attribute);
            for (JsonElement v : attribute.getAsJsonArray("values")) {
                JsonObject value = v.getAsJsonObject();
                attributeValues.put(value.get("id").getAsInt(), Json.obj("id", value.get("id").getAsInt(),
                        "name", value.get("name").getAsString(), "category_attribute_id", attributeId));
            }
        }
        for (JsonElement e : root.getAsJsonArray("malls")) {
            malls.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : root.getAsJsonArray("shops")) {
            shops.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : root.getAsJsonArray("merchandises")) {
            merchandises.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : root.getAsJsonArray("advertisements")) {
            advertisements.add(e.getAsJsonObject());
        }
        for (JsonElement e : root.getAsJsonArray("notices")) {
            notices.add(e.getAsJsonObject());
        }
        config = root.getAsJsonObject("config");
        pages = root.getAsJsonObject("pages");
        promotion = root.getAsJsonObject("promotion");
        mobileVersion = root.getAsJsonObject("mobile_version");
        administrativeDivisions = root.getAsJsonArray("administrative_divisions");
    }

    /**
     * 从类路径读 catalogue.json（与本类同包）
     */
    static Catalogue load() {
        try (InputStream in = ApiServer.class.getResourceAsStream("catalogue.json")) {
            if (in == null) {
                throw new IllegalStateException("apiserver/catalogue.json is not on the classpath");
            }
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            return new Catalogue(JsonParser.parseReader(reader).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read apiserver/catalogue.json", e);
        }
    }

    /**
     * 商品，不存在时为 null
     */
    JsonObject merchandise(int id) {
        return merchandises.get(id);
    }

    /**
     * 商品的规格，不属于该商品时为 null
     */
    static JsonObject sku(JsonObject merchandise, int skuId) {
        for (JsonElement e : merchandise.getAsJsonArray("skus")) {
            if (e.getAsJsonObject().get("id").getAsInt() == skuId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * 商品上架的店铺 id
     */
    static List<Integer> shopIds(JsonObject merchandise) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : merchandise.getAsJsonArray("shop_ids")) {
            ids.add(e.getAsInt());
        }
        return ids;
    }

    JsonObject shop(int id) {
        return shops.get(id);
    }

    /**
     * 商品所属商城的名称
     */
    String mallName(JsonObject merchandise) {
        JsonObject mall = malls.get(merchandise.get("mall_id").getAsInt());
        return mall == null ? "" : mall.get("name").getAsString();
    }

    /**
     * 字段的值，缺省时为给定值
     */
    static String str(JsonObject json, String name, String defaultValue) {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : defaultValue;
    }

    static int integer(JsonObject json, String name, int defaultValue) {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsInt() : defaultValue;
    }

    static double dbl(JsonObject json, String name, double defaultValue) {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsDouble() : defaultValue;
    }

    static boolean bool(JsonObject json, String name, boolean defaultValue) {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsBoolean() : defaultValue;
    }
}
