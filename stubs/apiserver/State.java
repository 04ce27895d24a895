/* Stand-in for the app's REST server (HttpUrlHelper's API), not served here: its in-memory state (users, tokens,
 * SMS codes, carts, favourites, addresses, notifications, complaints and feedback). Starts empty of user data. */
package apiserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @Description 服务端的内存数据；由 ApiServer 在其锁内访问（处理者运行时已持有该锁）
 */
public class State {

    /**
     * 短信验证码有效期：10 分钟
     */
    static final long SMS_VALID_MILLIS = 10 * 60 * 1000L;
    /**
     * 短信模板：注册
     */
    static final String SMS_TEMPLATE_REGISTER = "1001";
    /**
     * 短信模板：找回密码
     */
    static final String SMS_TEMPLATE_RESET = "1002";

    /**
     * 用户
     */
    public static class User {
        public final int id;
        public final String phone;
        String password;
        public String nickname;
        public String portraitUri;
        /**
         * 角色 1:客户 2:店主（代理商）
         */
        public int role = 1;
        public final String inviteCode;
        /**
         * 所属店铺，0 为无
         */
        public int shopId;
        /**
         * 拥有的店铺，0 为无
         */
        public int ownedShopId;
        /**
         * 上级用户，0 为无
         */
        public int superiorId;
        public int totalIntegral;
        public int remainIntegral;
        /**
         * 聊天令牌
         */
        public final String imToken;
        /**
         * 已签合同的商品
         */
        public final Set<Integer> signedContracts = new HashSet<>();
        public final long createdAt = System.currentTimeMillis();

        User(int id, String phone, String password, String inviteCode, String imToken) {
            this.id = id;
            this.phone = phone;
            this.password = password;
            this.inviteCode = inviteCode;
            this.imToken = imToken;
            this.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        }

        public boolean passwordIs(String candidate) {
            return password.equals(candidate);
        }
    }

    /**
     * 发出的短信验证码
     */
    public static class SmsCode {
        public final String phone;
        public final String template;
        public final String code;
        public final long issuedAt = System.currentTimeMillis();
        boolean used;

        SmsCode(String phone, String template, String code) {
            this.phone = phone;
            this.template = template;
            this.code = code;
        }

        boolean valid() {
            return !used && System.currentTimeMillis() - issuedAt < SMS_VALID_MILLIS;
        }
    }

    /**
     * 收货地址
     */
    public static class Address {
        public final int id;
        public String name;
        public String phone;
        public String address;
        public String detail;
        public int adCode;
        public double longitude;
        public double latitude;
        public boolean isDefault;

        Address(int id) {
            this.id = id;
        }
    }

    /**
     * 购物车的一行：商品的一个规格
     */
    public static class CartLine {
        public final int merchandiseId;
        public final int skuId;
        public int quantity;

        public CartLine(int merchandiseId, int skuId, int quantity) {
            this.merchandiseId = merchandiseId;
            this.skuId = skuId;
            this.quantity = quantity;
        }
    }

    /**
     * 消息
     */
    public static class Notification {
        public final String id;
        /**
         * 类型 1:系统消息 2:个人消息 3:代理消息
         */
        public final int type;
        public final String title;
        public final String summary;
        public final String url;
        public final int orderId;
        public boolean isRead;
        public final long createdAt = System.currentTimeMillis();

        Notification(String id, int type, String title, String summary, String url, int orderId) {
            this.id = id;
            this.type = type;
            this.title = title;
            this.summary = summary;
            this.url = url;
            this.orderId = orderId;
        }
    }

    /**
     * 投诉或意见反馈
     */
    public static class Complaint {
        /**
         * 提交的用户，未登录时为 0
         */
        public final int userId;
        /**
         * 被投诉的店铺，意见反馈为 0
         */
        public final int shopId;
        public final String content;
        public final long createdAt = System.currentTimeMillis();

        Complaint(int userId, int shopId, String content) {
            this.userId = userId;
            this.shopId = shopId;
            this.content = content;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Catalogue catalogue;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final List<SmsCode> smsCodes = new ArrayList<>();
    private final Map<Integer, List<CartLine>> carts = new HashMap<>();
    /**
     * 用户 → (商品 id → 收藏时刻)，按收藏先后
     */
    private final Map<Integer, LinkedHashMap<Integer, Long>> favorites = new HashMap<>();
    private final Map<Integer, List<Address>> addresses = new HashMap<>();
    private final Map<Integer, List<Notification>> notifications = new HashMap<>();
    public final List<Complaint> complaints = new ArrayList<>();
    public final List<Complaint> feedbacks = new ArrayList<>();
    /**
     * 其他业务域（订单、积分、钱包、店铺等）各自的数据，按类型各一份
     */
    private final Map<Class<?>, Object> parts = new HashMap<>();
    private int nextUserId = 1;
    private int nextAddressId = 1;
    private int nextNotificationId = 1;
    /**
     * 是否把发出的短信验证码打印到标准输出（单独启动时，方便人工注册）
     */
    boolean printSmsCodes;

    State(Catalogue catalogue) {
        this.catalogue = catalogue;
    }

    /**
     * 某业务域自己的数据：按类型各一份，首次取时以其无参构造创建（新的业务域不必改本类）
     */
    public <T> T part(Class<T> type) {
        Object part = parts.get(type);
        if (part == null) {
            try {
                java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                part = constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create state part " + type.getName(), e);
            }
            parts.put(type, part);
        }
        return type.cast(part);
    }

    // ---------------- 用户与令牌 ----------------

    public User user(int id) {
        return users.get(id);
    }

    /**
     * 全部用户，按注册先后
     */
    public Collection<User> users() {
        return users.values();
    }

    public User userByPhone(String phone) {
        for (User user : users.values()) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    User userOfToken(String token) {
        Integer id = token == null || token.isEmpty() ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /**
     * 注册新用户（手机号不得已注册），归属目录中的第一家店铺（注册请求不带店铺），并送达系统消息
     */
    public User register(String phone, String password) {
        if (userByPhone(phone) != null) {
            throw ApiError.fail("该手机号已注册");
        }
        User user = new User(nextUserId++, phone, password, newInviteCode(), "im-" + randomHex(16));
        user.shopId = catalogue.shops.keySet().iterator().next();
        users.put(user.id, user);
        for (JsonObject notice : catalogue.notices) {
            addNotification(user.id, 1, notice.get("title").getAsString(), notice.get("summary").getAsString(),
                    "/pages/" + notice.get("page").getAsString(), 0);
        }
        return user;
    }

    void setPassword(User user, String password) {
        user.password = password;
    }

    /**
     * 发一个登录令牌
     */
    String issueToken(User user) {
        String token = randomHex(32);
        tokens.put(token, user.id);
        return token;
    }

    private String newInviteCode() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                code.append(letters.charAt(random.nextInt(letters.length())));
            }
            String candidate = code.toString();
            boolean taken = false;
            for (User user : users.values()) {
                taken |= user.inviteCode.equals(candidate);
            }
            for (JsonObject shop : catalogue.shops.values()) {
                taken |= Catalogue.str(shop, "invite_code", "").equals(candidate);
            }
            if (!taken) {
                return candidate;
            }
        }
    }

    private String randomHex(int length) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < length; i++) {
            hex.append(Character.forDigit(random.nextInt(16), 16));
        }
        return hex.toString();
    }

    // ---------------- 短信验证码 ----------------

    /**
     * 发出一个 6 位验证码
     */
    String issueSms(String phone, String template) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.add(new SmsCode(phone, template, code));
        if (printSmsCodes) {
            System.out.println("apiserver: 短信验证码 " + phone + " (" + template + "): " + code);
        }
        return code;
    }

    /**
     * 最近发给该手机号的验证码，没有时为 null
     */
    String lastSmsCode(String phone) {
        for (int i = smsCodes.size() - 1; i >= 0; i--) {
            if (smsCodes.get(i).phone.equals(phone)) {
                return smsCodes.get(i).code;
            }
        }
        return null;
    }

    /**
     * 该手机号该模板最近一个仍有效（未用、未过期）的验证码，没有时为 null
     */
    SmsCode validSms(String phone, String template) {
        for (int i = smsCodes.size() - 1; i >= 0; i--) {
            SmsCode sms = smsCodes.get(i);
            if (sms.phone.equals(phone) && sms.template.equals(template)) {
                return sms.valid() ? sms : null;
            }
        }
        return null;
    }

    void useSms(SmsCode sms) {
        sms.used = true;
    }

    // ---------------- 购物车、收藏、地址 ----------------

    /**
     * 用户的购物车（可改）
     */
    public List<CartLine> cart(int userId) {
        List<CartLine> lines = carts.get(userId);
        if (lines == null) {
            lines = new ArrayList<>();
            carts.put(userId, lines);
        }
        return lines;
    }

    /**
     * 用户的收藏：商品 id → 收藏时刻（可改）
     */
    public LinkedHashMap<Integer, Long> favorites(int userId) {
        LinkedHashMap<Integer, Long> map = favorites.get(userId);
        if (map == null) {
            map = new LinkedHashMap<>();
            favorites.put(userId, map);
        }
        return map;
    }

    /**
     * 用户的收货地址（可改）
     */
    public List<Address> addresses(int userId) {
        List<Address> list = addresses.get(userId);
        if (list == null) {
            list = new ArrayList<>();
            addresses.put(userId, list);
        }
        return list;
    }

    public Address newAddress(int userId) {
        Address address = new Address(nextAddressId++);
        addresses(userId).add(address);
        return address;
    }

    /**
     * 用户的某个地址，不是其地址时为 null
     */
    public Address address(int userId, int addressId) {
        for (Address address : addresses(userId)) {
            if (address.id == addressId) {
                return address;
            }
        }
        return null;
    }

    /**
     * 用户的默认地址，没有时为 null
     */
    public Address defaultAddress(int userId) {
        for (Address address : addresses(userId)) {
            if (address.isDefault) {
                return address;
            }
        }
        return null;
    }

    // ---------------- 消息 ----------------

    /**
     * 用户的消息，先发的在前（可改）
     */
    public List<Notification> notifications(int userId) {
        List<Notification> list = notifications.get(userId);
        if (list == null) {
            list = new ArrayList<>();
            notifications.put(userId, list);
        }
        return list;
    }

    /**
     * 给用户发一条消息
     *
     * @param type    1:系统消息 2:个人消息 3:代理消息
     * @param url     系统消息点开的网页（以 / 开头为本服务上的路径）
     * @param orderId 个人、代理消息对应的订单，无为 0
     */
    public Notification addNotification(int userId, int type, String title, String summary, String url, int orderId) {
        String id = String.format("%08x-%04d", userId, nextNotificationId++);
        Notification notification = new Notification(id, type, title, summary, url, orderId);
        notifications(userId).add(notification);
        return notification;
    }
}
