/* Stand-in for the app's REST server (HttpUrlHelper's API), not served here: JSON helpers for its answers
 * ({"code":0,"message":"成功","result":...} and "meta" for paged lists). */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * @Description 应答的 JSON：成功、失败、分页，以及构造 JSON 的简便方法
 */
public final class Json {

    static final Gson GSON = new Gson();

    private Json() {
    }

    /**
     * 成功：{"code":0,"message":"成功","result":result}
     */
    public static JsonObject ok(JsonElement result) {
        return ok("成功", result);
    }

    /**
     * 成功，带提示信息（应用会把它显示给用户）；result 为 null 时不带 result
     */
    public static JsonObject ok(String message, JsonElement result) {
        JsonObject json = new JsonObject();
        json.addProperty("code", 0);
        json.addProperty("message", message);
        if (result != null) {
            json.add("result", result);
        }
        return json;
    }

    public static JsonObject error(int code, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("message", message);
        return json;
    }

    /**
     * 分页列表：按请求的 page（缺省或非数字为 1）与 per_page（缺省 10）取一页，
     * 附 meta：{"current_page","last_page","per_page","total"}
     */
    public static JsonObject page(List<? extends JsonElement> items, Request request) {
        int perPage = Math.max(1, request.queryInt("per_page", 10));
        int page = Math.max(1, request.queryInt("page", 1));
        int total = items.size();
        int lastPage = Math.max(1, (total + perPage - 1) / perPage);
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(total, page * perPage); i++) {
            result.add(items.get(i));
        }
        JsonObject json = ok(result);
        json.add("meta", obj("current_page", page, "last_page", lastPage, "per_page", perPage, "total", total));
        return json;
    }

    /**
     * 由键值对构造对象：值为 String、Number、Boolean、Character、JsonElement 或 null
     */
    public static JsonObject obj(Object... keyValues) {
        JsonObject json = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            json.add((String) keyValues[i], element(keyValues[i + 1]));
        }
        return json;
    }

    static JsonElement element(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        } else if (value instanceof JsonElement) {
            return (JsonElement) value;
        } else if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        } else if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        } else if (value instanceof Character) {
            return new JsonPrimitive((Character) value);
        }
        return new JsonPrimitive(value.toString());
    }

    /**
     * 时间（北京时间）：yyyy-MM-dd HH:mm:ss
     */
    public static String dateTime(long millis) {
        return format("yyyy-MM-dd HH:mm:ss", millis);
    }

    /**
     * 日期（北京时间）：yyyy-MM-dd
     */
    public static String date(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    private static String format(String pattern, long millis) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return format.format(new Date(millis));
    }

    /**
     * 金额保留两位小数（避免 0.1+0.2 之类的尾数）
     */
    public static double money(double value) {
        return Math.round(value * 100) / 100.0;
    }
}
