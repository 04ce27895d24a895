/* Stand-in for the app's REST server (HttpUrlHelper's API), not served here: integral and its exchange orders,
 * the wallets (share allowance purse, activity purse, the shop owner's balance, the user merchandises of 消销赚)
 * with their logs and withdrawals, and the withdrawal details last used. Kept in State through
 * state.part(Wallets.class). Balances are the sums of their logs. */
package apiserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @Description 积分与钱包的数据：积分记录、积分兑换订单、各钱包的记录（收入、退货、提现）、消销赚商品、提现信息。
 * 积分余额、钱包余额都由记录求和（State.User 的 totalIntegral、remainIntegral 随积分记录一同更新）
 */
public class Wallets {

    /**
     * 钱包：分享津贴（/purse，下级消费的返利）
     */
    public static final int PURSE = 1;
    /**
     * 钱包：活动津贴（/temp_purse，下级在限时抢购商城消费的返利）
     */
    public static final int TEMP_PURSE = 2;
    /**
     * 钱包：店主的店铺余额（/agent/wallet，本店订单的津贴）
     */
    public static final int AGENT = 3;
    /**
     * 钱包：消销赚商品（/wallet/user_merchandises/{id}，下级购买同一新鲜汇商品的返利）
     */
    public static final int USER_MERCHANDISE = 4;

    /**
     * 钱包记录类型（应用的 equal[type]）：收入
     */
    public static final int INCOME = 1;
    /**
     * 钱包记录类型：退货扣回
     */
    public static final int REFUND = 2;
    /**
     * 钱包记录类型：提现
     */
    public static final int WITHDRAW = -1;

    /**
     * 积分记录类型：获取（订单完成）
     */
    public static final int INTEGRAL_EARN = 1;
    /**
     * 积分记录类型：退货扣回
     */
    public static final int INTEGRAL_REFUND = 2;
    /**
     * 积分记录类型：使用（兑换）
     */
    public static final int INTEGRAL_USE = 3;

    /**
     * 提现状态：审核中（金额已从可用余额扣除，计入冻结）
     */
    public static final int WITHDRAW_PENDING = 1;
    /**
     * 收入、退货记录的状态：已入账
     */
    public static final int SETTLED = 3;

    /**
     * 积分兑换订单状态：待发货
     */
    public static final int EXCHANGE_PAID = 2;

    /**
     * 一条积分记录
     */
    public static class IntegralLog {
        public final int id;
        public final int userId;
        public final int type;
        /**
         * 积分数：获取为正，退货、使用为负
         */
        public final int quantity;
        public final String remark;
        /**
         * 贡献者（用户 id），无为 0
         */
        public final int contributorId;
        /**
         * 兑换订单，无为 0
         */
        public final int integralOrderId;
        public final long createdAt;

        IntegralLog(int id, int userId, int type, int quantity, String remark, int contributorId, int integralOrderId, long createdAt) {
            this.id = id;
            this.userId = userId;
            this.type = type;
            this.quantity = quantity;
            this.remark = remark;
            this.contributorId = contributorId;
            this.integralOrderId = integralOrderId;
            this.createdAt = createdAt;
        }
    }

    /**
     * 积分兑换订单
     */
    public static class IntegralOrder {
        public final int id;
        public final String orderSn;
        public final int userId;
        public final int merchandiseId;
        public final int quantity;
        /**
         * 兑换时的单价（积分）
         */
        public final int integral;
        public final String remark;
        /**
         * 收货地址（快照）
         */
        public final String name;
        public final String phone;
        public final String address;
        public int status = EXCHANGE_PAID;
        public final long createdAt = System.currentTimeMillis();

        IntegralOrder(int id, String orderSn, int userId, int merchandiseId, int quantity, int integral, String remark,
                      State.Address address) {
            this.id = id;
            this.orderSn = orderSn;
            this.userId = userId;
            this.merchandiseId = merchandiseId;
            this.quantity = quantity;
            this.integral = integral;
            this.remark = remark;
            this.name = address.name;
            this.phone = address.phone;
            this.address = address.address + address.detail;
        }

        public int totalIntegral() {
            return integral * quantity;
        }

        public String statusName() {
            return status == EXCHANGE_PAID ? "待发货" : "";
        }
    }

    /**
     * 消销赚商品：用户买过的新鲜汇商品（完成的订单），下级再买时其返利记入此钱包
     */
    public static class UserMerchandise {
        public final int id;
        public final int userId;
        public final int merchandiseId;
        /**
         * 本人已完成的购买数量
         */
        public int completedQuantity;
        public final long createdAt = System.currentTimeMillis();

        UserMerchandise(int id, int userId, int merchandiseId) {
            this.id = id;
            this.userId = userId;
            this.merchandiseId = merchandiseId;
        }
    }

    /**
     * 钱包的一条记录：收入、退货扣回或提现
     */
    public static class Log {
        public final int id;
        public final int userId;
        public final int wallet;
        /**
         * 消销赚钱包的商品记录 id，其他钱包为 0
         */
        public final int userMerchandiseId;
        public final int type;
        /**
         * 金额：收入为正，退货、提现为负
         */
        public final double amount;
        public final String reference;
        public final int contributorId;
        /**
         * 消销赚：贡献的商品数量
         */
        public final int merchandiseQuantity;
        public int status;
        /**
         * 提现：alipay | bankcard，其他记录为空
         */
        public String payType = "";
        public String alipayAccount = "";
        public String bankAccount = "";
        public final long createdAt;

        Log(int id, int userId, int wallet, int userMerchandiseId, int type, double amount, String reference,
            int contributorId, int merchandiseQuantity, int status, long createdAt) {
            this.id = id;
            this.userId = userId;
            this.wallet = wallet;
            this.userMerchandiseId = userMerchandiseId;
            this.type = type;
            this.amount = amount;
            this.reference = reference;
            this.contributorId = contributorId;
            this.merchandiseQuantity = merchandiseQuantity;
            this.status = status;
            this.createdAt = createdAt;
        }

        public String statusName() {
            return status == WITHDRAW_PENDING ? "审核中" : status == SETTLED ? "已入账" : "";
        }
    }

    /**
     * 提现信息（最近一次提现所填）
     */
    public static class WithdrawInfo {
        public String alipayName = "";
        public String alipayAccount = "";
        public String bank = "";
        public String bankBranch = "";
        public String bankAccount = "";
        public String cardholder = "";
    }

    public final List<IntegralLog> integralLogs = new ArrayList<>();
    public final List<IntegralOrder> integralOrders = new ArrayList<>();
    public final List<UserMerchandise> userMerchandises = new ArrayList<>();
    public final List<Log> logs = new ArrayList<>();
    public final Map<Integer, WithdrawInfo> withdrawInfos = new HashMap<>();
    /**
     * 积分商品已兑换的数量：商品 id → 数量
     */
    public final Map<Integer, Integer> exchanged = new HashMap<>();
    /**
     * 已记入的订单（订单号）与已扣回的退货单（id）：同一订单、退货只记一次
     */
    final Set<String> settledOrders = new HashSet<>();
    final Set<Integer> settledRefunds = new HashSet<>();
    private int nextId = 1;

    Wallets() {
    }

    /**
     * 记一条积分记录，并更新用户的累计积分与可用积分
     *
     * @param quantity 获取为正，退货、使用为负
     */
    public IntegralLog addIntegral(State.User user, int type, int quantity, String remark, int contributorId,
                                   int integralOrderId, long at) {
        IntegralLog log = new IntegralLog(nextId++, user.id, type, quantity, remark, contributorId, integralOrderId, at);
        integralLogs.add(log);
        user.remainIntegral += quantity;
        if (type != INTEGRAL_USE) {
            user.totalIntegral += quantity;
        }
        return log;
    }

    /**
     * 新的积分兑换订单；订单号为 J 加日期加序号
     */
    IntegralOrder newIntegralOrder(int userId, int merchandiseId, int quantity, int integral, String remark,
                                   State.Address address) {
        int id = integralOrders.size() + 1;
        String sn = "J" + Json.date(System.currentTimeMillis()).replace("-", "") + String.format("%06d", id);
        IntegralOrder order = new IntegralOrder(id, sn, userId, merchandiseId, quantity, integral, remark, address);
        integralOrders.add(order);
        exchanged.merge(merchandiseId, quantity, Integer::sum);
        return order;
    }

    public IntegralOrder integralOrder(int id) {
        for (IntegralOrder order : integralOrders) {
            if (order.id == id) {
                return order;
            }
        }
        return null;
    }

    /**
     * 记一条钱包记录
     *
     * @param amount 收入为正，退货、提现为负
     */
    public Log addLog(int userId, int wallet, int userMerchandiseId, int type, double amount, String reference,
                      int contributorId, int merchandiseQuantity, long at) {
        Log log = new Log(nextId++, userId, wallet, userMerchandiseId, type, Json.money(amount), reference,
                contributorId, merchandiseQuantity, type == WITHDRAW ? WITHDRAW_PENDING : SETTLED, at);
        logs.add(log);
        return log;
    }

    /**
     * 钱包的记录，后记的在前
     *
     * @param userMerchandiseId 消销赚钱包的商品记录 id，其他钱包为 0
     */
    public List<Log> logsOf(int userId, int wallet, int userMerchandiseId) {
        List<Log> list = new ArrayList<>();
        for (int i = logs.size() - 1; i >= 0; i--) {
            Log log = logs.get(i);
            if (log.userId == userId && log.wallet == wallet && log.userMerchandiseId == userMerchandiseId) {
                list.add(log);
            }
        }
        return list;
    }

    /**
     * 可用余额：全部记录之和（审核中的提现已扣除）
     */
    public double available(int userId, int wallet, int userMerchandiseId) {
        double sum = 0;
        for (Log log : logsOf(userId, wallet, userMerchandiseId)) {
            sum += log.amount;
        }
        return Json.money(sum);
    }

    /**
     * 冻结金额：审核中的提现之和
     */
    public double locked(int userId, int wallet, int userMerchandiseId) {
        double sum = 0;
        for (Log log : logsOf(userId, wallet, userMerchandiseId)) {
            if (log.type == WITHDRAW && log.status == WITHDRAW_PENDING) {
                sum -= log.amount;
            }
        }
        return Json.money(sum);
    }

    /**
     * 累计收益：收入与退货扣回之和
     */
    public double earned(int userId, int wallet, int userMerchandiseId) {
        double sum = 0;
        for (Log log : logsOf(userId, wallet, userMerchandiseId)) {
            if (log.type != WITHDRAW) {
                sum += log.amount;
            }
        }
        return Json.money(sum);
    }

    /**
     * 用户的某个消销赚商品记录，没有时为 null
     */
    public UserMerchandise userMerchandise(int userId, int merchandiseId) {
        for (UserMerchandise um : userMerchandises) {
            if (um.userId == userId && um.merchandiseId == merchandiseId) {
                return um;
            }
        }
        return null;
    }

    /**
     * 用户的消销赚商品记录，没有时新建
     */
    public UserMerchandise userMerchandiseOrNew(int userId, int merchandiseId) {
        UserMerchandise um = userMerchandise(userId, merchandiseId);
        if (um == null) {
            um = new UserMerchandise(userMerchandises.size() + 1, userId, merchandiseId);
            userMerchandises.add(um);
        }
        return um;
    }

    public UserMerchandise userMerchandiseById(int id) {
        for (UserMerchandise um : userMerchandises) {
            if (um.id == id) {
                return um;
            }
        }
        return null;
    }

    /**
     * 用户的提现信息，没有时新建（空）
     */
    public WithdrawInfo withdrawInfo(int userId) {
        return withdrawInfos.computeIfAbsent(userId, id -> new WithdrawInfo());
    }
}
