/* Stand-in for the app's REST server (HttpUrlHelper's API), not served here: integral (summary, logs, the integral
 * merchandises and their exchange orders), inferiors and the shop's customers, and the wallets (share allowance
 * purse, activity purse, the shop owner's balance, 消销赚 user merchandises) with their logs and withdrawals.
 * Integral and wallet logs are made by the orders that earn them (orderCompleted, called when an order completes),
 * taken back by the refunds approved on them, and spent by exchanges and withdrawals. */
package apiserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * @Description 积分、下级、钱包（分享津贴、活动津贴、店铺余额、消销赚）与提现的接口。
 * 订单完成时（orderCompleted）：下单用户按实付金额每 1 元得 1 积分；店主得订单金额 5% 的店铺津贴；
 * 下单用户的上级得 2% 的分享津贴（限时抢购商城的订单记入活动津贴）；新鲜汇商品记入下单用户的消销赚商品，
 * 上级有同一消销赚商品时得该商品金额 5% 的消销赚津贴。退货被同意后按退货金额扣回（integral 与各钱包的“退货”记录）。
 */
public final class WalletApi {

    /**
     * 消销赚津贴比例
     */
    static final double USER_MERCHANDISE_RATE = 0.05;
    /**
     * 新鲜汇（消销赚）商城
     */
    static final int MALL_XXZ = 2;
    /**
     * 限时抢购（活动）商城
     */
    static final int MALL_FLASH = 3;
    /**
     * 积分商城的商品：简欢喜商城中可用积分兑换的商品
     */
    static final int MALL_INTEGRAL = 1;

    private WalletApi() {
    }

    static void register(ApiServer s) {
        Catalogue c = s.catalogue();

        // ---------------- 积分 ----------------

        // 积分商品（RpMerchandisesEntity，分页）：remain_quantity 为可兑换的库存
        s.route("GET", "/integral/integral_merchandises", r -> {
            Wallets w = wallets(s);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject m : c.merchandises.values()) {
                if (m.get("mall_id").getAsInt() == MALL_INTEGRAL && Catalogue.integer(m, "integral", 0) > 0) {
                    JsonObject item = CatalogueApi.merchandiseItem(s, m);
                    item.addProperty("remain_quantity", integralStock(w, m));
                    items.add(item);
                }
            }
            return Json.page(items, r);
        });

        // 积分兑换：{"address_id","integral_merchandise_id","quantity","remark"}；积分不足、库存不足时拒绝
        s.route("POST", "/integral/integral_orders", r -> {
            State.User user = r.user();
            Wallets w = wallets(s);
            State.Address address = s.state().address(user.id, r.bodyInt("address_id", 0));
            if (address == null) {
                throw ApiError.fail("请选择收货地址");
            }
            JsonObject m = c.merchandise(r.bodyInt("integral_merchandise_id", 0));
            if (m == null || m.get("mall_id").getAsInt() != MALL_INTEGRAL || Catalogue.integer(m, "integral", 0) <= 0) {
                throw ApiError.notFound("积分商品不存在");
            }
            int quantity = r.bodyInt("quantity", 0);
            if (quantity < 1) {
                throw ApiError.fail("请选择兑换数量");
            }
            if (quantity > integralStock(w, m)) {
                throw ApiError.fail("库存不足");
            }
            int integral = Catalogue.integer(m, "integral", 0);
            if (user.remainIntegral < integral * quantity) {
                throw ApiError.fail("积分不足，需要" + integral * quantity + "积分，可用" + user.remainIntegral + "积分");
            }
            String remark = r.bodyString("remark") == null ? "" : r.bodyString("remark").trim();
            Wallets.IntegralOrder order = w.newIntegralOrder(user.id, m.get("id").getAsInt(), quantity, integral, remark, address);
            w.addIntegral(user, Wallets.INTEGRAL_USE, -order.totalIntegral(),
                    "兑换" + m.get("name").getAsString() + " x" + quantity, 0, order.id, order.createdAt);
            return Json.ok("兑换成功", integralOrder(s, order));
        });

        // 积分兑换订单详情（RpIntegralOrderDetailEntity）
        s.route("GET", "/integral/integral_orders/{id}", r -> {
            State.User user = r.user();
            Wallets.IntegralOrder order = wallets(s).integralOrder(r.pathInt("id"));
            if (order == null || order.userId != user.id) {
                throw ApiError.notFound("订单不存在");
            }
            return Json.ok(integralOrder(s, order));
        });

        // 积分明细（RpIntegralListEntity，分页）：positive=true 获取 | refund=true 退货 | negative=true 使用，year_and_month
        s.route("GET", "/integral/integral_logs", r -> {
            State.User user = r.user();
            List<JsonObject> items = new ArrayList<>();
            for (Wallets.IntegralLog log : integralLogs(s, user, r)) {
                State.User contributor = s.state().user(log.contributorId);
                items.add(Json.obj("id", log.id, "quantity", log.quantity, "remark", log.remark,
                        "created_date", Json.dateTime(log.createdAt),
                        "contributors_user_nickname", contributor == null ? "" : contributor.nickname,
                        "integral_order_id", log.integralOrderId));
            }
            return Json.page(items, r);
        });

        // 积分明细合计（RpIntegralSummaryEntity）：同上的筛选，积分数之和（绝对值）
        s.route("GET", "/integral/integral_logs/summary", r -> {
            int total = 0;
            for (Wallets.IntegralLog log : integralLogs(s, r.user(), r)) {
                total += Math.abs(log.quantity);
            }
            return Json.ok(Json.obj("total_quantity", total));
        });

        // 积分与分享津贴总览（RpCommissionSummaryEntity）
        s.route("GET", "/commission/commission_logs/summary", r -> {
            State.User user = r.user();
            Wallets w = wallets(s);
            return Json.ok(Json.obj("total_integral", user.totalIntegral, "available_integral", user.remainIntegral,
                    "locked_integral", 0, "total_amount", amount(w.earned(user.id, Wallets.PURSE, 0))));
        });

        // 消销赚商品的津贴总览（RpCommissionSummaryEntity）：equal[merchandise_id]
        s.route("GET", "/commission/commission_logs/group_summary", r -> {
            State.User user = r.user();
            Wallets w = wallets(s);
            Wallets.UserMerchandise um = w.userMerchandise(user.id, r.queryInt("equal[merchandise_id]", 0));
            double earned = um == null ? 0 : w.earned(user.id, Wallets.USER_MERCHANDISE, um.id);
            return Json.ok(Json.obj("total_amount", amount(earned)));
        });

        // ---------------- 下级、店铺会员 ----------------

        // 我的下级（RpInferiorsEntity，分页）：上级为本人的用户
        s.route("GET", "/integral/inferiors", r -> {
            State.User user = r.user();
            List<State.User> users = new ArrayList<>();
            for (State.User other : s.state().users()) {
                if (other.superiorId == user.id) {
                    users.add(other);
                }
            }
            return Json.page(members(s, users, 0, r), r);
        });

        // 店铺会员（RpInferiorsEntity，分页）：所属店铺为本人店铺的用户，成交按本店订单
        s.route("GET", "/agent/customers", r -> {
            State.User user = r.user();
            if (user.ownedShopId <= 0) {
                throw ApiError.fail("您还没有店铺");
            }
            List<State.User> users = new ArrayList<>();
            for (State.User other : s.state().users()) {
                if (other.shopId == user.ownedShopId && other.id != user.id) {
                    users.add(other);
                }
            }
            return Json.page(members(s, users, user.ownedShopId, r), r);
        });

        // ---------------- 钱包 ----------------

        // 分享津贴（RpWalletEntity）、明细、合计、提现
        s.route("GET", "/purse/purse", r -> Json.ok(wallet(wallets(s), r.user().id, Wallets.PURSE, 0)));
        s.route("GET", "/purse/rebates", r -> Json.page(logItems(s, r.user().id, Wallets.PURSE, 0, r), r));
        s.route("GET", "/purse/rebates/summary", r -> Json.ok(Json.obj("total_quantity",
                amount(logSum(s, r.user().id, Wallets.PURSE, 0, r)))));
        s.route("POST", "/purse/withdraws", r -> {
            if (!c.config.get("enable_purse_withdraw").getAsBoolean()) {
                throw ApiError.fail("暂未开放提现");
            }
            return withdraw(s, r, Wallets.PURSE, 0);
        });

        // 活动津贴：总览同时含 total_amount（累计收益）与 total_quantity（按筛选的合计）
        s.route("GET", "/temp_purse/purse", r -> Json.ok(wallet(wallets(s), r.user().id, Wallets.TEMP_PURSE, 0)));
        s.route("GET", "/temp_purse/rebates", r -> Json.page(logItems(s, r.user().id, Wallets.TEMP_PURSE, 0, r), r));
        s.route("GET", "/temp_purse/rebates/summary", r -> {
            State.User user = r.user();
            return Json.ok(Json.obj("total_amount", amount(wallets(s).earned(user.id, Wallets.TEMP_PURSE, 0)),
                    "total_quantity", amount(logSum(s, user.id, Wallets.TEMP_PURSE, 0, r))));
        });
        s.route("POST", "/temp_purse/withdraws", r -> withdraw(s, r, Wallets.TEMP_PURSE, 0));

        // 店铺余额（店主）与其明细
        s.route("GET", "/agent/wallet", r -> Json.ok(wallet(wallets(s), owner(r).id, Wallets.AGENT, 0)));
        s.route("GET", "/agent/wallet_logs", r -> Json.page(logItems(s, owner(r).id, Wallets.AGENT, 0, r), r));

        // 我的消销赚（RpUserMerchandisesEntity，分页）
        s.route("GET", "/wallet/user_merchandises", r -> {
            State.User user = r.user();
            Wallets w = wallets(s);
            List<JsonObject> items = new ArrayList<>();
            for (int i = w.userMerchandises.size() - 1; i >= 0; i--) {
                Wallets.UserMerchandise um = w.userMerchandises.get(i);
                if (um.userId == user.id) {
                    items.add(userMerchandise(s, w, user, um));
                }
            }
            return Json.page(items, r);
        });

        // 消销赚商品的钱包、明细（equal[user_merchandise_id]）、合计、提现（user_merchandise_id）
        s.route("GET", "/wallet/user_merchandises/{id}", r -> {
            State.User user = r.user();
            Wallets.UserMerchandise um = myUserMerchandise(s, user, r.pathInt("id"));
            return Json.ok(wallet(wallets(s), user.id, Wallets.USER_MERCHANDISE, um.id));
        });
        s.route("GET", "/wallet/user_merchandise_logs", r -> {
            State.User user = r.user();
            Wallets.UserMerchandise um = myUserMerchandise(s, user, r.queryInt("equal[user_merchandise_id]", 0));
            return Json.page(logItems(s, user.id, Wallets.USER_MERCHANDISE, um.id, r), r);
        });
        s.route("GET", "/wallet/user_merchandise_logs/summary", r -> {
            State.User user = r.user();
            Wallets.UserMerchandise um = myUserMerchandise(s, user, r.queryInt("equal[user_merchandise_id]", 0));
            return Json.ok(Json.obj("total_quantity", amount(logSum(s, user.id, Wallets.USER_MERCHANDISE, um.id, r))));
        });
        s.route("POST", "/wallet/user_merchandise_withdraws", r -> {
            if (!c.config.get("enable_user_merchandise_withdraw").getAsBoolean()) {
                throw ApiError.fail("暂未开放提现");
            }
            Wallets.UserMerchandise um = myUserMerchandise(s, r.user(), r.bodyInt("user_merchandise_id", 0));
            return withdraw(s, r, Wallets.USER_MERCHANDISE, um.id);
        });

        // 提现信息（RpWithdrawInfosEntity）：最近一次提现所填
        s.route("GET", "/wallet/withdraw_infos/show", r -> {
            Wallets.WithdrawInfo info = wallets(s).withdrawInfo(r.user().id);
            return Json.ok(Json.obj("alipay_account", info.alipayAccount, "alipay_name", info.alipayName,
                    "bank", info.bank, "bank_branch", info.bankBranch, "bank_account", info.bankAccount,
                    "cardholder", info.cardholder));
        });
    }

    // ---------------- 订单完成与退货 ----------------

    /**
     * 订单完成时调用（客户确认收货或店主确认完成）：记下单用户的积分、店主的店铺津贴、上级的分享（活动）津贴，
     * 新鲜汇商品记入消销赚；同一订单只记一次
     *
     * @param userId     下单用户
     * @param shopId     订单所属店铺，商城订单为 0
     * @param totalPrice 订单金额
     * @param orderSn    订单号
     */
    public static void orderCompleted(State state, int userId, int shopId, double totalPrice, String orderSn) {
        Wallets w = state.part(Wallets.class);
        State.User buyer = state.user(userId);
        if (buyer == null || orderSn == null || !w.settledOrders.add(orderSn)) {
            return;
        }
        long now = System.currentTimeMillis();
        Orders.Order order = order(state, orderSn);
        int mallId = order == null ? MALL_INTEGRAL : order.mallId;
        int integral = (int) Math.floor(totalPrice);
        if (integral > 0) {
            w.addIntegral(buyer, Wallets.INTEGRAL_EARN, integral, "购物获得积分（订单" + orderSn + "）", 0, 0, now);
        }
        State.User owner = shopOwner(state, shopId);
        if (owner != null) {
            w.addLog(owner.id, Wallets.AGENT, 0, Wallets.INCOME, totalPrice * AgentOrderApi.SHOP_RATE, "订单" + orderSn + "的店铺津贴",
                    buyer.id, 0, now);
        }
        State.User superior = state.user(buyer.superiorId);
        if (mallId == MALL_XXZ && order != null) {
            for (Orders.Line line : order.lines) {
                w.userMerchandiseOrNew(buyer.id, line.merchandiseId).completedQuantity += line.quantity;
                Wallets.UserMerchandise leader = superior == null ? null : w.userMerchandise(superior.id, line.merchandiseId);
                if (leader != null) {
                    w.addLog(superior.id, Wallets.USER_MERCHANDISE, leader.id, Wallets.INCOME,
                            line.total() * USER_MERCHANDISE_RATE, "下级购买（订单" + orderSn + "）", buyer.id, line.quantity, now);
                }
            }
        } else if (superior != null) {
            w.addLog(superior.id, mallId == MALL_FLASH ? Wallets.TEMP_PURSE : Wallets.PURSE, 0, Wallets.INCOME,
                    totalPrice * AgentOrderApi.SUPERIOR_RATE, "下级消费返利（订单" + orderSn + "）", buyer.id, 0, now);
        }
    }

    /**
     * 扣回已同意的退货（各订单已记入的积分与津贴按退货金额扣回；每个退货单只扣一次）。
     * 积分与钱包的接口、用户信息在应答前调用，故退货被同意后，之后的查询即见扣回
     */
    static void settleRefunds(State state) {
        Wallets w = state.part(Wallets.class);
        for (Orders.Order order : state.part(Orders.class).orders) {
            if (!w.settledOrders.contains(order.orderSn)) {
                continue;
            }
            for (Orders.Refund refund : order.refunds()) {
                boolean passed = refund.status == Orders.REFUND_PASS || refund.status == Orders.REFUNDED;
                if (passed && w.settledRefunds.add(refund.id)) {
                    refund(state, w, order, refund);
                }
            }
        }
    }

    private static void refund(State state, Wallets w, Orders.Order order, Orders.Refund refund) {
        State.User buyer = state.user(order.userId);
        if (buyer == null) {
            return;
        }
        long at = refund.updatedAt;
        double amount = refund.total();
        String reference = "退货（订单" + order.orderSn + "）";
        int integral = Math.min((int) Math.floor(amount), Math.max(0, buyer.remainIntegral));
        if (integral > 0) {
            w.addIntegral(buyer, Wallets.INTEGRAL_REFUND, -integral, reference, 0, 0, at);
        }
        State.User owner = shopOwner(state, order.shopId);
        if (owner != null) {
            w.addLog(owner.id, Wallets.AGENT, 0, Wallets.REFUND, -amount * AgentOrderApi.SHOP_RATE, reference, buyer.id, 0, at);
        }
        State.User superior = state.user(buyer.superiorId);
        if (order.mallId == MALL_XXZ) {
            Wallets.UserMerchandise own = w.userMerchandise(buyer.id, refund.line.merchandiseId);
            if (own != null) {
                own.completedQuantity = Math.max(0, own.completedQuantity - refund.quantity);
            }
            Wallets.UserMerchandise leader = superior == null ? null : w.userMerchandise(superior.id, refund.line.merchandiseId);
            if (leader != null) {
                w.addLog(superior.id, Wallets.USER_MERCHANDISE, leader.id, Wallets.REFUND, -amount * USER_MERCHANDISE_RATE,
                        reference, buyer.id, refund.quantity, at);
            }
        } else if (superior != null) {
            w.addLog(superior.id, order.mallId == MALL_FLASH ? Wallets.TEMP_PURSE : Wallets.PURSE, 0, Wallets.REFUND,
                    -amount * AgentOrderApi.SUPERIOR_RATE, reference, buyer.id, 0, at);
        }
    }

    private static Orders.Order order(State state, String orderSn) {
        for (Orders.Order order : state.part(Orders.class).orders) {
            if (order.orderSn.equals(orderSn)) {
                return order;
            }
        }
        return null;
    }

    /**
     * 店铺的店主，无店铺或无店主时为 null
     */
    private static State.User shopOwner(State state, int shopId) {
        if (shopId <= 0) {
            return null;
        }
        for (State.User user : state.users()) {
            if (user.ownedShopId == shopId) {
                return user;
            }
        }
        return null;
    }

    // ---------------- 下级的成交 ----------------

    /**
     * 下级中下过单（已付款、未关闭）的人数
     */
    static int orderedInferiorsCount(State state, State.User user) {
        int count = 0;
        for (State.User other : state.users()) {
            if (other.superiorId == user.id && paidOrders(state, other.id, 0) > 0) {
                count++;
            }
        }
        return count;
    }

    /**
     * 下级已完成订单的商品件数之和
     */
    static int inferiorsCompletedQuantitiesSum(State state, State.User user) {
        int sum = 0;
        for (State.User other : state.users()) {
            if (other.superiorId == user.id) {
                sum += (int) completed(state, other.id, 0)[0];
            }
        }
        return sum;
    }

    private static int paidOrders(State state, int userId, int shopId) {
        int count = 0;
        for (Orders.Order order : state.part(Orders.class).orders) {
            if (order.userId == userId && (shopId == 0 || order.shopId == shopId) && order.paidAt > 0
                    && order.status != Orders.CANCELLED) {
                count++;
            }
        }
        return count;
    }

    /**
     * 用户已完成订单（shopId 非 0 时只算该店铺的）的 {件数, 金额}，已退货的除外
     */
    private static double[] completed(State state, int userId, int shopId) {
        double quantity = 0;
        double price = 0;
        for (Orders.Order order : state.part(Orders.class).orders) {
            if (order.userId == userId && (shopId == 0 || order.shopId == shopId) && order.status == Orders.COMPLETED) {
                quantity += order.totalQuantity();
                price += order.totalPrice() - order.refundedAmount();
                for (Orders.Refund refund : order.refunds()) {
                    if (refund.status == Orders.REFUND_PASS || refund.status == Orders.REFUNDED) {
                        quantity -= refund.quantity;
                    }
                }
            }
        }
        return new double[]{quantity, Json.money(price)};
    }

    /**
     * 下级或店铺会员的列表项（RpInferiorsEntity.ResultBean）：completed=true 只要已成交的，today=true 只要今日注册的，
     * like[nickname] 按昵称，order[create_date|completed_quantities_sum|completed_total_price] 排序（缺省新注册的在前）
     */
    private static List<JsonObject> members(ApiServer s, List<State.User> users, int shopId, Request r) {
        String today = Json.date(System.currentTimeMillis());
        String like = r.query("like[nickname]");
        List<JsonObject> items = new ArrayList<>();
        for (State.User user : users) {
            double[] done = completed(s.state(), user.id, shopId);
            if ("true".equals(r.query("completed")) && done[0] <= 0) {
                continue;
            }
            if ("true".equals(r.query("today")) && !Json.date(user.createdAt).equals(today)) {
                continue;
            }
            if (like != null && !user.nickname.toLowerCase(Locale.ROOT).contains(like.trim().toLowerCase(Locale.ROOT))) {
                continue;
            }
            items.add(Json.obj("id", user.id, "nickname", user.nickname,
                    "portrait_uri", s.url(user.portraitUri == null ? "/img/portrait/default.png" : user.portraitUri),
                    "created_date", Json.date(user.createdAt), "completed_quantities_sum", (int) done[0],
                    "completed_total_price", amount(done[1]), "at", user.createdAt));
        }
        String[] keys = {"completed_quantities_sum", "completed_total_price", "create_date"};
        Comparator<JsonObject> order = (a, b) -> Long.compare(b.get("at").getAsLong(), a.get("at").getAsLong());
        for (String key : keys) {
            int direction = r.order(key);
            if (direction != 0) {
                String field = key.equals("create_date") ? "at" : key;
                order = (a, b) -> direction * Double.compare(a.get(field).getAsDouble(), b.get(field).getAsDouble());
            }
        }
        items.sort(order);
        for (JsonObject item : items) {
            item.remove("at");
        }
        return items;
    }

    // ---------------- 钱包与提现 ----------------

    /**
     * 积分与钱包的数据（先扣回新近同意的退货）
     */
    private static Wallets wallets(ApiServer s) {
        settleRefunds(s.state());
        return s.state().part(Wallets.class);
    }

    /**
     * 店铺余额只给店主
     */
    private static State.User owner(Request r) {
        State.User user = r.user();
        if (user.ownedShopId <= 0) {
            throw ApiError.fail("您还没有店铺");
        }
        return user;
    }

    private static Wallets.UserMerchandise myUserMerchandise(ApiServer s, State.User user, int id) {
        Wallets.UserMerchandise um = wallets(s).userMerchandiseById(id);
        if (um == null || um.userId != user.id) {
            throw ApiError.notFound("消销赚商品不存在");
        }
        return um;
    }

    /**
     * 钱包（RpWalletEntity.ResultBean）
     */
    private static JsonObject wallet(Wallets w, int userId, int wallet, int userMerchandiseId) {
        return Json.obj("balance_available", amount(w.available(userId, wallet, userMerchandiseId)),
                "balance_locked", amount(w.locked(userId, wallet, userMerchandiseId)));
    }

    /**
     * 提现：{"amount","type":"alipay"|"bankcard","alipay_name","alipay_account","bank","bank_branch","bank_account",
     * "cardholder","remark"}；不足配置的最低金额、超过可用余额、收款信息不全时拒绝；提现从可用余额扣除（审核中）
     */
    private static JsonObject withdraw(ApiServer s, Request r, int wallet, int userMerchandiseId) {
        State.User user = r.user();
        Wallets w = wallets(s);
        double amount;
        try {
            amount = Double.parseDouble(r.bodyString("amount") == null ? "" : r.bodyString("amount").trim());
        } catch (NumberFormatException e) {
            amount = 0;
        }
        amount = Json.money(amount);
        if (amount <= 0) {
            throw ApiError.fail("请输入提现金额");
        }
        String minimum = s.catalogue().config.get("minimum_withdraw_amount").getAsString();
        if (amount < Double.parseDouble(minimum)) {
            throw ApiError.fail("最小提现金额为：" + minimum);
        }
        if (amount > w.available(user.id, wallet, userMerchandiseId)) {
            throw ApiError.fail("可提现余额不足");
        }
        String type = r.bodyString("type") == null ? "" : r.bodyString("type");
        Wallets.WithdrawInfo info = w.withdrawInfo(user.id);
        String account;
        if (type.equals("alipay")) {
            String name = required(r, "alipay_name", "请输入支付宝姓名");
            account = required(r, "alipay_account", "请输入支付宝账号");
            info.alipayName = name;
            info.alipayAccount = account;
        } else if (type.equals("bankcard")) {
            String cardholder = required(r, "cardholder", "请输入持卡人");
            String bank = required(r, "bank", "请输入开户银行");
            String branch = r.bodyString("bank_branch") == null ? "" : r.bodyString("bank_branch").trim();
            account = required(r, "bank_account", "请输入银行卡号");
            info.cardholder = cardholder;
            info.bank = bank;
            info.bankBranch = branch;
            info.bankAccount = account;
        } else {
            throw ApiError.fail("请选择提现方式");
        }
        Wallets.Log log = w.addLog(user.id, wallet, userMerchandiseId, Wallets.WITHDRAW, -amount,
                (type.equals("alipay") ? "提现-支付宝：" : "提现-银行卡：") + account, 0, 0, System.currentTimeMillis());
        log.payType = type;
        if (type.equals("alipay")) {
            log.alipayAccount = account;
        } else {
            log.bankAccount = account;
        }
        return Json.ok("提现申请已提交，请等待审核", null);
    }

    private static String required(Request r, String name, String message) {
        String value = r.bodyString(name);
        if (value == null || value.trim().isEmpty()) {
            throw ApiError.fail(message);
        }
        return value.trim();
    }

    /**
     * 钱包记录中按 equal[type]（1 收入、2 退货、-1 提现，缺省全部）与 year_and_month 筛选出的，后记的在前
     */
    private static List<Wallets.Log> logs(ApiServer s, int userId, int wallet, int userMerchandiseId, Request r) {
        long[] range = monthRange(r.query("year_and_month"));
        String type = r.equal("type");
        List<Wallets.Log> list = new ArrayList<>();
        for (Wallets.Log log : wallets(s).logsOf(userId, wallet, userMerchandiseId)) {
            if (type != null && !type.equals(String.valueOf(log.type))) {
                continue;
            }
            if (range != null && (log.createdAt < range[0] || log.createdAt >= range[1])) {
                continue;
            }
            list.add(log);
        }
        return list;
    }

    /**
     * 钱包明细的列表项（RpRebateListEntity.ResultBean）
     */
    private static List<JsonObject> logItems(ApiServer s, int userId, int wallet, int userMerchandiseId, Request r) {
        List<JsonObject> items = new ArrayList<>();
        for (Wallets.Log log : logs(s, userId, wallet, userMerchandiseId, r)) {
            State.User contributor = s.state().user(log.contributorId);
            items.add(Json.obj("id", log.id, "reference", log.reference, "amount", log.amount,
                    "created_at", Json.dateTime(log.createdAt), "status", log.status, "status_name", log.statusName(),
                    "type", log.payType, "alipay_account", log.alipayAccount, "bank_account", log.bankAccount,
                    "contributors_user_nickname", contributor == null ? "" : contributor.nickname,
                    "merchandise_quantity", log.merchandiseQuantity));
        }
        return items;
    }

    /**
     * 按同样筛选的金额合计（绝对值）
     */
    private static double logSum(ApiServer s, int userId, int wallet, int userMerchandiseId, Request r) {
        double sum = 0;
        for (Wallets.Log log : logs(s, userId, wallet, userMerchandiseId, r)) {
            sum += Math.abs(log.amount);
        }
        return Json.money(sum);
    }

    /**
     * 消销赚商品（RpUserMerchandisesEntity.ResultBean）：团队销量含下级的同一商品，下级也有时为团长
     */
    private static JsonObject userMerchandise(ApiServer s, Wallets w, State.User user, Wallets.UserMerchandise um) {
        int group = um.completedQuantity;
        boolean leader = false;
        for (Wallets.UserMerchandise other : w.userMerchandises) {
            State.User owner = s.state().user(other.userId);
            if (other.merchandiseId == um.merchandiseId && owner != null && owner.superiorId == user.id) {
                group += other.completedQuantity;
                leader = true;
            }
        }
        JsonObject m = s.catalogue().merchandise(um.merchandiseId);
        State.User superior = s.state().user(user.superiorId);
        return Json.obj("id", um.id, "merchandise_id", um.merchandiseId, "is_leader", leader,
                "balance_historical", amount(w.earned(user.id, Wallets.USER_MERCHANDISE, um.id)),
                "completed_quantities_sum", um.completedQuantity, "group_completed_quantities_sum", group,
                "superior_name", superior == null ? "" : superior.nickname,
                "merchandise", Json.obj("name", m == null ? "" : m.get("name").getAsString(),
                        "cover", m == null ? "" : s.url(CatalogueApi.cover(m))));
    }

    // ---------------- 积分商品与兑换订单 ----------------

    /**
     * 积分商品可兑换的库存：商品库存减去已兑换的
     */
    private static int integralStock(Wallets w, JsonObject m) {
        return Math.max(0, m.get("remain_quantity").getAsInt() - w.exchanged.getOrDefault(m.get("id").getAsInt(), 0));
    }

    /**
     * 积分兑换订单（RpIntegralOrderDetailEntity.ResultBean）
     */
    private static JsonObject integralOrder(ApiServer s, Wallets.IntegralOrder order) {
        JsonObject m = s.catalogue().merchandise(order.merchandiseId);
        return Json.obj("id", order.id, "order_sn", order.orderSn, "status", order.status,
                "status_name", order.statusName(), "quantity", order.quantity, "total_integral", order.totalIntegral(),
                "remark", order.remark, "created_at", Json.dateTime(order.createdAt),
                "name", order.name, "phone", order.phone, "address", order.address,
                "integral_merchandise", Json.obj("id", order.merchandiseId, "name", m.get("name").getAsString(),
                        "cover", s.url(CatalogueApi.cover(m)), "integral", order.integral));
    }

    /**
     * 用户的积分记录，按 positive / refund / negative 与 year_and_month 筛选，后记的在前
     */
    private static List<Wallets.IntegralLog> integralLogs(ApiServer s, State.User user, Request r) {
        Wallets w = wallets(s);
        long[] range = monthRange(r.query("year_and_month"));
        int type = "true".equals(r.query("positive")) ? Wallets.INTEGRAL_EARN
                : "true".equals(r.query("refund")) ? Wallets.INTEGRAL_REFUND
                : "true".equals(r.query("negative")) ? Wallets.INTEGRAL_USE : 0;
        List<Wallets.IntegralLog> list = new ArrayList<>();
        for (int i = w.integralLogs.size() - 1; i >= 0; i--) {
            Wallets.IntegralLog log = w.integralLogs.get(i);
            if (log.userId != user.id || (type != 0 && log.type != type)) {
                continue;
            }
            if (range != null && (log.createdAt < range[0] || log.createdAt >= range[1])) {
                continue;
            }
            list.add(log);
        }
        return list;
    }

    // ---------------- 小工具 ----------------

    /**
     * year_and_month（如 2020-6）所在月份的 [起, 止) 时刻（北京时间）；缺省或格式不对时为 null（不筛选）
     */
    static long[] monthRange(String yearAndMonth) {
        if (yearAndMonth == null) {
            return null;
        }
        String[] parts = yearAndMonth.trim().split("-");
        try {
            int year = Integer.parseInt(parts[0]);
            int month = Integer.parseInt(parts[1]);
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
            calendar.clear();
            calendar.set(year, month - 1, 1);
            long start = calendar.getTimeInMillis();
            calendar.add(Calendar.MONTH, 1);
            return new long[]{start, calendar.getTimeInMillis()};
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * 金额文本：两位小数
     */
    static String amount(double value) {
        return String.format(Locale.ROOT, "%.2f", Json.money(value));
    }
}
