/* Stand-in for the Qiniu cloud (the upload host of com.qiniu's UploadManager and the bucket's domain), not served
 * here: Qiniu-style upload tokens, the form upload (POST / with token, key, file) and the files served back. */
package apiserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

/**
 * @Description 七牛云存储替身：上传凭证为 "ak:sign:" + URL 安全 Base64 的上传策略（scope 为本服务的空间，
 * 无真实密钥、不验签）；表单上传存下文件（未给 key 时以文件 hash 为 key），以 domain + "/" + key，
 * 即本服务的 /img/upload/key 提供
 */
final class UploadApi {

    /**
     * 本服务的空间
     */
    static final String BUCKET = "jianhuanxi";

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

    /**
     * 上传的文件：key → 内容（state.part(UploadApi.Files.class)）
     */
    static class Files {
        final Map<String, byte[]> byKey = new HashMap<>();
        private int nextReqId = 1;
    }

    private UploadApi() {
    }

    /**
     * 一小时内有效的上传凭证
     */
    static String token() {
        String policy = "{\"scope\":\"" + BUCKET + "\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        return "ak:sign:" + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
    }

    static void register(ApiServer s) {
        // 上传的文件
        s.route("GET", "/img/upload/**", r -> {
            byte[] file = s.state().part(Files.class).byKey.get(r.path("**"));
            if (file == null) {
                throw ApiError.notFound("文件不存在");
            }
            String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(file));
            return new ApiServer.Raw(type == null ? "application/octet-stream" : type, file);
        });
    }

    /**
     * 表单上传（token、key、file、crc32）：成功答 200 {"key","hash"}，出错答七牛的状态码与 {"error"}；都带 X-Reqid
     */
    static void upload(ApiServer s, HttpExchange exchange, byte[] body) throws Exception {
        Files files = s.state().part(Files.class);
        int status = 200;
        JsonObject answer;
        synchronized (s.state()) {
            exchange.getResponseHeaders().set("X-Reqid", "jianhuanxi-" + files.nextReqId++);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            int boundary = contentType == null ? -1 : contentType.indexOf("boundary=");
            Map<String, byte[]> form = boundary < 0 ? new HashMap<>()
                    : parts(body, contentType.substring(boundary + "boundary=".length()).replace("\"", ""));
            byte[] file = form.get("file");
            String key = form.containsKey("key") ? new String(form.get("key"), StandardCharsets.UTF_8) : null;
            CRC32 crc32 = new CRC32();
            if (file != null) {
                crc32.update(file);
            }
            if (!validToken(form.get("token"))) {
                status = 401;
                answer = Json.obj("error", "bad token");
            } else if (file == null) {
                status = 400;
                answer = Json.obj("error", "file not specified");
            } else if (form.containsKey("crc32")
                    && !new String(form.get("crc32"), StandardCharsets.UTF_8).equals(String.valueOf(crc32.getValue()))) {
                status = 406;
                answer = Json.obj("error", "crc32 not match");
            } else {
                String hash = etag(file);
                key = key == null ? hash : key;
                files.byKey.put(key, file);
                answer = Json.obj("key", key, "hash", hash);
            }
        }
        ApiServer.sendBytes(exchange, status, "application/json", Json.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * 凭证为 ak:sign:策略，策略的 scope 为本服务的空间且未过期
     */
    private static boolean validToken(byte[] token) {
        String[] parts = token == null ? new String[0] : new String(token, StandardCharsets.UTF_8).split(":");
        if (parts.length != 3) {
            return false;
        }
        try {
            JsonObject policy = JsonParser.parseString(
                    new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8)).getAsJsonObject();
            // scope must equal the bucket name exactly, so a Qiniu-style "bucket:key" scope is
            // rejected here, while Qiniu accepts it for uploads to that one key.
            return BUCKET.equals(policy.get("scope").getAsString())
                    && policy.get("deadline").getAsLong() > System.currentTimeMillis() / 1000;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * multipart/form-data 的各字段：name → 内容
     */
    private static Map<String, byte[]> parts(byte[] body, String boundary) {
        Map<String, byte[]> form = new HashMap<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int next = indexOf(body, delimiter, start + delimiter.length);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            Matcher name = NAME.matcher(new String(body, start, headEnd - start, StandardCharsets.UTF_8));
            if (name.find()) {
                form.put(name.group(1), Arrays.copyOfRange(body, headEnd + 4, next - 2));
            }
            start = next;
        }
        return form;
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) {
                if (data[i + j] != target[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /**
     * 七牛的文件 hash（etag）：每 4MB 一块的 SHA-1，一块时前缀 0x16，多块时再取一次 SHA-1、前缀 0x96
     */
    static String etag(byte[] data) throws Exception {
        int block = 4 << 20;
        ByteArrayOutputStream sha1s = new ByteArrayOutputStream();
        int offset = 0;
        do {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            sha1.update(data, offset, Math.min(block, data.length - offset));
            sha1s.write(sha1.digest());
            offset += block;
        } while (offset < data.length);
        boolean one = sha1s.size() == 20;
        byte[] sum = one ? sha1s.toByteArray() : MessageDigest.getInstance("SHA-1").digest(sha1s.toByteArray());
        byte[] tag = new byte[21];
        tag[0] = (byte) (one ? 0x16 : 0x96);
        System.arraycopy(sum, 0, tag, 1, 20);
        return Base64.getUrlEncoder().encodeToString(tag);
    }
}
