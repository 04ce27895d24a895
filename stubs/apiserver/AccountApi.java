/* Stand-in for the app's REST server (HttpUrlHelper's API), not served here: the account endpoints (SMS code,
 * register, login, reset and change password, profile, portrait, addresses, administrative divisions,
 * notifications, complaints and feedback). */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 账户的接口。登录、发短信、注册、找回密码与用户协议共用 /sys/appStartAd.shtml（HttpUrlHelper 如此映射），
 * 按方法与请求体区分：GET 为用户协议网页；POST 带 toPhone 为发短信，带 smsCode 为注册，
 * 只带 phone 与 password 时：该手机号有未用的找回密码验证码（模板 1002，10 分钟内）为重置密码，否则为登录
 */
final class AccountApi {

    private AccountApi() {
    }

    static void register(ApiServer s) {
        Catalogue c = s.catalogue();

        // 用户协议（注册页以网页打开）
        s.route("GET", "/sys/appStartAd.shtml", r -> {
            JsonObject page = c.pages.getAsJsonObject("agreement");
            return CatalogueApi.html(page.get("title").getAsString(), page.get("body").getAsString());
        });

        s.route("POST", "/sys/appStartAd.shtml", r -> {
            if (r.has("toPhone")) {
                return sendSms(s, r);
            } else if (r.has("smsCode")) {
                return register(s, r);
            } else if (r.has("phone") && r.has("password")) {
                State.SmsCode resetCode = s.state().validSms(r.bodyString("phone"), State.SMS_TEMPLATE_RESET);
                return resetCode != null ? resetPassword(s, r, resetCode) : login(s, r);
            }
            throw ApiError.fail("请求参数不完整");
        });

        // 用户信息（RpUserCenterInfoEntity）
        s.route("GET", "/user/profile", r -> Json.ok(profile(s, r.user())));

        // 修改用户信息：{"userId","key":"nickname","value"}
        s.route("PUT", "/user/profile", r -> {
            State.User user = r.user();
            String key = r.bodyString("key");
            String value = r.bodyString("value") == null ? "" : r.bodyString("value").trim();
            if (!"nickname".equals(key)) {
                throw ApiError.fail("不支持修改该项");
            }
            if (value.isEmpty()) {
                throw ApiError.fail("昵称不能为空");
            }
            if (value.length() > 20) {
                throw ApiError.fail("昵称不能超过20个字");
            }
            user.nickname = value;
            return Json.ok("修改成功", null);
        });

        // 修改密码：{"oldPassword","newPassword"}
        s.route("POST", "/user/change_password", r -> {
            State.User user = r.user();
            if (!user.passwordIs(r.bodyString("oldPassword") == null ? "" : r.bodyString("oldPassword"))) {
                throw ApiError.fail("原密码错误");
            }
            String password = checkPassword(r.bodyString("newPassword"));
            s.state().setPassword(user, password);
            return Json.ok("密码修改成功", null);
        });

        // 图片上传凭证（RpQiNiuTokenEntity）：七牛格式的凭证（UploadApi），上传后的图片地址为 "http://" + domain + "/" + key，即本服务的图片
        s.route("POST", "/user/get_image_token", r -> {
            r.user();
            String host = s.getBaseUrl().substring("http://".length());
            return Json.ok(Json.obj("token", UploadApi.token(), "domain", host + "/img/upload"));
        });

        // 设置头像：{"portraitUri"}
        s.route("POST", "/user/set_portrait_uri", r -> {
            State.User user = r.user();
            String uri = r.bodyString("portraitUri");
            if (uri == null || uri.trim().isEmpty()) {
                throw ApiError.fail("头像地址不能为空");
            }
            user.portraitUri = uri.trim();
            return Json.ok("头像修改成功", null);
        });

        // 收货地址列表（RpAddressEntity）
        s.route("GET", "/shop/addresses", r -> {
            State.User user = r.user();
            JsonArray result = new JsonArray();
            for (State.Address address : s.state().addresses(user.id)) {
                result.add(address(address));
            }
            return Json.ok(result);
        });

        // 新增收货地址：第一个地址或 is_default 为 true 时成为唯一的默认地址
        s.route("POST", "/shop/addresses", r -> {
            State.User user = r.user();
            checkAddress(r);
            boolean first = s.state().addresses(user.id).isEmpty();
            State.Address address = s.state().newAddress(user.id);
            fillAddress(address, r);
            if (first || r.bodyBoolean("is_default", false)) {
                setDefault(s, user, address);
            }
            return Json.ok("添加成功", address(address));
        });

        // 收货地址详情（RpAddressDetailEntity）
        s.route("GET", "/shop/addresses/{id}", r -> Json.ok(address(findAddress(s, r))));

        // 修改收货地址：is_default 为 true 时成为唯一的默认地址
        s.route("PUT", "/shop/addresses/{id}", r -> {
            State.User user = r.user();
            State.Address address = findAddress(s, r);
            checkAddress(r);
            fillAddress(address, r);
            if (r.bodyBoolean("is_default", false)) {
                setDefault(s, user, address);
            } else {
                address.isDefault = false;
            }
            return Json.ok("修改成功", address(address));
        });

        // 删除收货地址：删的是默认地址时，最早的一个其余地址成为默认
        s.route("DELETE", "/shop/addresses/{id}", r -> {
            State.User user = r.user();
            State.Address address = findAddress(s, r);
            List<State.Address> addresses = s.state().addresses(user.id);
            addresses.remove(address);
            if (address.isDefault && !addresses.isEmpty()) {
                addresses.get(0).isDefault = true;
            }
            return Json.ok("删除成功", null);
        });

        // 省市区（RpCityEntity）
        s.route("GET", "/global/administrative_divisions", r -> Json.ok(c.administrativeDivisions.deepCopy()));

        // 消息列表（RpNotificationsEntity，分页）：equal[type] 1 系统消息，2 个人消息，3 代理消息；新的在前
        s.route("GET", "/user/notifications", r -> {
            State.User user = r.user();
            List<JsonObject> items = new ArrayList<>();
            for (State.Notification n : s.state().notifications(user.id)) {
                if (r.equal("type") != null && !r.equal("type").equals(String.valueOf(n.type))) {
                    continue;
                }
                items.add(0, Json.obj("id", n.id, "type", n.type, "title", n.title, "summary", n.summary,
                        "created_at", Json.dateTime(n.createdAt), "is_read", n.isRead,
                        "url", n.url == null ? "" : s.url(n.url), "order_id", n.orderId));
            }
            return Json.page(items, r);
        });

        // 标为已读：{"id":["消息id", ...]}
        s.route("PUT", "/user/notifications/mark_as_read", r -> {
            State.User user = r.user();
            List<String> ids = new ArrayList<>();
            JsonElement idElement = r.body().get("id");
            if (idElement != null && idElement.isJsonArray()) {
                for (JsonElement e : idElement.getAsJsonArray()) {
                    ids.add(e.getAsString());
                }
            } else if (idElement != null && idElement.isJsonPrimitive()) {
                ids.add(idElement.getAsString());
            }
            int marked = 0;
            for (State.Notification n : s.state().notifications(user.id)) {
                if (ids.contains(n.id)) {
                    n.isRead = true;
                    marked++;
                }
            }
            if (marked == 0) {
                throw ApiError.notFound("消息不存在");
            }
            return Json.ok("已读", null);
        });

        // 全部标为已读
        s.route("PUT", "/user/notifications/mark_all_as_read", r -> {
            for (State.Notification n : s.state().notifications(r.user().id)) {
                n.isRead = true;
            }
            return Json.ok("已全部标为已读", null);
        });

        // 投诉店铺：{"shop_id","content"}
        s.route("POST", "/shop/complaints", r -> {
            State.User user = r.user();
            String content = content(r, "请输入投诉内容");
            int shopId = r.bodyInt("shop_id", 0);
            if (shopId > 0 && c.shop(shopId) == null) {
                throw ApiError.notFound("店铺不存在");
            }
            s.state().complaints.add(new State.Complaint(user.id, shopId, content));
            return Json.ok("投诉已提交，我们会尽快处理", null);
        });

        // 意见反馈：{"content"}，未登录也可提交
        s.route("POST", "/global/feedback", r -> {
            State.User user = r.userOrNull();
            String content = content(r, "请输入意见反馈内容");
            s.state().feedbacks.add(new State.Complaint(user == null ? 0 : user.id, 0, content));
            return Json.ok("感谢您的反馈", null);
        });
    }

    // ---------------- 登录、注册、短信、找回密码 ----------------

    /**
     * 发短信验证码：{"toPhone","templateCode":"1001" 注册 | "1002" 找回密码}
     */
    private static JsonObject sendSms(ApiServer s, Request r) {
        String phone = checkPhone(r.bodyString("toPhone"));
        String template = r.bodyString("templateCode") == null ? State.SMS_TEMPLATE_REGISTER : r.bodyString("templateCode");
        boolean registered = s.state().userByPhone(phone) != null;
        if (template.equals(State.SMS_TEMPLATE_REGISTER)) {
            if (registered) {
                throw ApiError.fail("该手机号已注册");
            }
        } else if (template.equals(State.SMS_TEMPLATE_RESET)) {
            if (!registered) {
                throw ApiError.fail("该手机号未注册");
            }
        } else {
            throw ApiError.fail("短信模板不存在");
        }
        s.state().issueSms(phone, template);
        return Json.ok("验证码已发送", null);
    }

    /**
     * 注册：{"phone","smsCode","password"}，验证码须是发给该手机号的注册验证码
     */
    private static JsonObject register(ApiServer s, Request r) {
        String phone = checkPhone(r.bodyString("phone"));
        String password = checkPassword(r.bodyString("password"));
        if (s.state().userByPhone(phone) != null) {
            throw ApiError.fail("该手机号已注册");
        }
        State.SmsCode sms = s.state().validSms(phone, State.SMS_TEMPLATE_REGISTER);
        if (sms == null || !sms.code.equals(r.bodyString("smsCode").trim())) {
            throw ApiError.fail("验证码错误或已过期");
        }
        s.state().useSms(sms);
        State.User user = s.state().register(phone, password);
        return Json.ok("注册成功", Json.obj("id", user.id, "phone", user.phone));
    }

    /**
     * 登录：{"phone","password"}；result 含 id、token（之后以 Authorization: Bearer token 请求）与聊天的 im_token
     */
    private static JsonObject login(ApiServer s, Request r) {
        State.User user = s.state().userByPhone(r.bodyString("phone").trim());
        if (user == null) {
            throw ApiError.fail("该手机号未注册");
        }
        if (!user.passwordIs(r.bodyString("password"))) {
            throw ApiError.fail("密码错误");
        }
        return Json.ok("登录成功", Json.obj("id", user.id, "token", s.state().issueToken(user), "im_token", user.imToken,
                "phone", user.phone, "nickname", user.nickname, "portrait_uri", s.url(portrait(user)),
                "role", user.role, "shop_id", user.shopId, "invite_code", user.inviteCode));
    }

    /**
     * 重置密码：{"phone","password"}，凭发给该手机号的找回密码验证码（用过即失效）
     */
    private static JsonObject resetPassword(ApiServer s, Request r, State.SmsCode sms) {
        State.User user = s.state().userByPhone(sms.phone);
        String password = checkPassword(r.bodyString("password"));
        s.state().useSms(sms);
        s.state().setPassword(user, password);
        return Json.ok("密码重置成功", null);
    }

    private static String checkPhone(String phone) {
        String p = phone == null ? "" : phone.trim();
        if (!p.matches("1\\d{10}")) {
            throw ApiError.fail("请输入正确的手机号");
        }
        return p;
    }

    private static String checkPassword(String password) {
        String p = password == null ? "" : password.trim();
        if (p.length() < 6 || p.length() > 20) {
            throw ApiError.fail("请输入6-20位字母或数字的密码");
        }
        return p;
    }

    // ---------------- 用户信息 ----------------

    private static String portrait(State.User user) {
        return user.portraitUri == null ? "/img/portrait/default.png" : user.portraitUri;
    }

    /**
     * 用户信息（RpUserCenterInfoEntity.ResultBean）：id 为字符串，无默认地址时 default_address_id 为 null
     */
    static JsonObject profile(ApiServer s, State.User user) {
        State state = s.state();
        WalletApi.settleRefunds(state);
        int inferiors = 0;
        int todayInferiors = 0;
        String today = Json.date(System.currentTimeMillis());
        for (State.User other : state.users()) {
            if (other.superiorId == user.id) {
                inferiors++;
                if (Json.date(other.createdAt).equals(today)) {
                    todayInferiors++;
                }
            }
        }
        State.Address defaultAddress = state.defaultAddress(user.id);
        State.User superior = state.user(user.superiorId);
        return Json.obj("id", String.valueOf(user.id), "phone", user.phone, "nickname", user.nickname,
                "portrait_uri", s.url(portrait(user)), "invite_code", user.inviteCode,
                "role", user.role, "shop_id", user.shopId, "owned_shop_id", user.ownedShopId,
                "default_address_id", defaultAddress == null ? null : defaultAddress.id,
                "available_integral", user.remainIntegral, "total_integral", user.totalIntegral,
                "remain_integral", user.remainIntegral,
                "inferiors_count", inferiors, "today_inferiors_count", todayInferiors,
                "ordered_inferiors_count", WalletApi.orderedInferiorsCount(state, user),
                "inferiors_completed_quantities_sum", WalletApi.inferiorsCompletedQuantitiesSum(state, user),
                "share_url", s.url("/pages/share?"),
                "superior", superior == null ? null : Json.obj("id", superior.id, "nickname", superior.nickname));
    }

    // ---------------- 收货地址 ----------------

    /**
     * 收货地址（RpAddressEntity.ResultBean，亦为 RpAddressDetailEntity.ResultBean）
     */
    static JsonObject address(State.Address a) {
        return Json.obj("id", a.id, "name", a.name, "phone", a.phone, "address", a.address, "detail", a.detail,
                "ad_code", a.adCode, "longitude", a.longitude, "latitude", a.latitude, "is_default", a.isDefault);
    }

    private static State.Address findAddress(ApiServer s, Request r) {
        State.Address address = s.state().address(r.user().id, r.pathInt("id"));
        if (address == null) {
            throw ApiError.notFound("地址不存在");
        }
        return address;
    }

    private static void checkAddress(Request r) {
        if (blank(r.bodyString("name"))) {
            throw ApiError.fail("联系人不能为空");
        }
        if (blank(r.bodyString("phone"))) {
            throw ApiError.fail("手机号不能为空");
        }
        if (blank(r.bodyString("address"))) {
            throw ApiError.fail("收货地址不能为空");
        }
        if (blank(r.bodyString("detail"))) {
            throw ApiError.fail("详细地址不能为空");
        }
    }

    private static void fillAddress(State.Address address, Request r) {
        address.name = r.bodyString("name").trim();
        address.phone = r.bodyString("phone").trim();
        address.address = r.bodyString("address").trim();
        address.detail = r.bodyString("detail").trim();
        address.adCode = r.bodyInt("ad_code", 0);
        address.longitude = r.bodyDouble("longitude", 0);
        address.latitude = r.bodyDouble("latitude", 0);
    }

    /**
     * 设为默认地址，其余地址不再是默认
     */
    private static void setDefault(ApiServer s, State.User user, State.Address address) {
        for (State.Address other : s.state().addresses(user.id)) {
            other.isDefault = other == address;
        }
    }

    private static String content(Request r, String emptyMessage) {
        String content = r.bodyString("content");
        if (blank(content)) {
            throw ApiError.fail(emptyMessage);
        }
        if (content.trim().length() > 500) {
            throw ApiError.fail("内容不能超过500个字");
        }
        return content.trim();
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
