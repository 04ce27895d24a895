/* Stand-in for the app's REST server (HttpUrlHelper's API), not served here: one request as its handlers see it
 * (path parameters, query such as equal[type]=1&page=&per_page=, JSON body, the user of the Bearer token). */
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @Description 一次请求：路径参数、查询参数、JSON 请求体、登录用户
 */
public class Request {

    final ApiServer server;
    final String method;
    private final Map<String, String> pathParams;
    private final Map<String, String> query = new LinkedHashMap<>();
    private final String token;
    private final JsonObject body;

    Request(ApiServer server, String method, String rawQuery, Map<String, String> pathParams, String authorization, byte[] rawBody) {
        this.server = server;
        this.method = method;
        this.pathParams = pathParams;
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                query.put(key, value);
            }
        }
        String bearer = authorization == null ? "" : authorization.trim();
        if (bearer.regionMatches(true, 0, "Bearer", 0, 6)) {
            bearer = bearer.substring(6).trim();
        }
        this.token = bearer;
        JsonObject parsed = new JsonObject();
        String text = new String(rawBody, StandardCharsets.UTF_8).trim();
        if (!text.isEmpty()) {
            try {
                JsonElement element = JsonParser.parseString(text);
                if (element.isJsonObject()) {
                    parsed = element.getAsJsonObject();
                }
            } catch (RuntimeException e) {
                throw ApiError.fail("请求数据格式错误");
            }
        }
        this.body = parsed;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /**
     * 路径参数，如 /shop/shops/{id} 的 id
     */
    public String path(String name) {
        return pathParams.get(name);
    }

    /**
     * 整数的路径参数，不是整数时答“不存在”
     */
    public int pathInt(String name) {
        try {
            return Integer.parseInt(pathParams.get(name));
        } catch (NumberFormatException e) {
            throw ApiError.notFound("数据不存在");
        }
    }

    /**
     * 查询参数；缺省、空串或 "null"（应用拼接了空的页码）时为 null
     */
    public String query(String name) {
        String value = query.get(name);
        return value == null || value.isEmpty() || value.equals("null") ? null : value;
    }

    public int queryInt(String name, int defaultValue) {
        String value = query(name);
        try {
            return value == null ? defaultValue : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public double queryDouble(String name, double defaultValue) {
        String value = query(name);
        try {
            return value == null ? defaultValue : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * equal[name]=value 的筛选值
     */
    public String equal(String name) {
        return query("equal[" + name + "]");
    }

    /**
     * order[name]=asc|desc 的排序方向：1 升序，-1 降序，0 未给
     */
    public int order(String name) {
        String value = query("order[" + name + "]");
        if (value == null) {
            return 0;
        }
        return value.equalsIgnoreCase("desc") ? -1 : 1;
    }

    public JsonObject body() {
        return body;
    }

    public boolean has(String name) {
        return body.has(name) && !body.get(name).isJsonNull();
    }

    public String bodyString(String name) {
        if (!has(name)) {
            return null;
        }
        JsonElement element = body.get(name);
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    public int bodyInt(String name, int defaultValue) {
        try {
            return has(name) ? body.get(name).getAsInt() : defaultValue;
        } catch (RuntimeException e) {
            throw ApiError.fail("参数 " + name + " 格式错误");
        }
    }

    public double bodyDouble(String name, double defaultValue) {
        try {
            return has(name) ? body.get(name).getAsDouble() : defaultValue;
        } catch (RuntimeException e) {
            throw ApiError.fail("参数 " + name + " 格式错误");
        }
    }

    public boolean bodyBoolean(String name, boolean defaultValue) {
        if (!has(name)) {
            return defaultValue;
        }
        JsonElement element = body.get(name);
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isBoolean()) {
            return element.getAsBoolean();
        }
        String text = element.getAsString();
        return text.equals("1") || text.equalsIgnoreCase("true");
    }

    /**
     * 请求带的令牌对应的用户，没有或已失效时为 null
     */
    public State.User userOrNull() {
        return server.state().userOfToken(token);
    }

    /**
     * 需要登录的接口取用户：未登录时答 {"code":401,"message":"请先登录"}
     */
    public State.User user() {
        State.User user = userOrNull();
        if (user == null) {
            throw ApiError.needLogin();
        }
        return user;
    }
}
