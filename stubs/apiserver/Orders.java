/* Stand-in for the app's REST server (HttpUrlHelper's API), not served here: the orders customers place (from cart
 * lines or buy-now), their states and the rules that move them, their exchange (refund) orders and the invoices
 * asked for them. Kept in State through state.part(Orders.class); shared by the customer's and the agent's routes. */
package apiserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 订单数据与订单状态规则（客户的 /shop/orders 与经营户的 /agent/orders 共用）：
 * 状态 1:待付款 2:待发货 3:待收货 4:已完成 -1:交易关闭；已完成订单的退货单 21:退款申请中 22:退款申请通过 23:退款申请打回 24:退款成功。
 * 状态只经由下面的方法改变，不允许的改变抛 ApiError（应用把其 message 显示给用户）。
 */
public class Orders {

    /**
     * 待付款
     */
    public static final int UNPAID = 1;
    /**
     * 已付款，待发货
     */
    public static final int PAID = 2;
    /**
     * 已发货，待收货
     */
    public static final int SHIPPED = 3;
    /**
     * 已完成（已收货）
     */
    public static final int COMPLETED = 4;
    /**
     * 交易关闭（已取消）
     */
    public static final int CANCELLED = -1;
    /**
     * 退货单：退款申请中（待审核）
     */
    public static final int REFUNDING = 21;
    /**
     * 退货单：退款申请通过（已退款）
     */
    public static final int REFUND_PASS = 22;
    /**
     * 退货单：退款申请打回
     */
    public static final int REFUND_FAIL = 23;
    /**
     * 退货单：退款成功
     */
    public static final int REFUNDED = 24;

    /**
     * 发票状态 0:未申请 1:申请中 2:已开票
     */
    public static final int INVOICE_NONE = 0;
    public static final int INVOICE_APPLYING = 1;
    public static final int INVOICE_DONE = 2;

    /**
     * 状态名称（与应用 OrderStatus 的含义一致）
     */
    public static String statusName(int status) {
        switch (status) {
            case UNPAID:
                return "待付款";
            case PAID:
                return "待发货";
            case SHIPPED:
                return "待收货";
            case COMPLETED:
                return "已完成";
            case CANCELLED:
                return "交易关闭";
            case REFUNDING:
                return "退款申请中";
            case REFUND_PASS:
                return "退款申请通过";
            case REFUND_FAIL:
                return "退款申请打回";
            case REFUNDED:
                return "退款成功";
            default:
                return "";
        }
    }

    /**
     * 下单时的收货地址（快照）
     */
    public static class Address {
        public final String name;
        public final String phone;
        public final String address;
        public final String detail;

        public Address(String name, String phone, String address, String detail) {
            this.name = name;
            this.phone = phone;
            this.address = address;
            this.detail = detail;
        }
    }

    /**
     * 订单中的一种商品（一个规格）
     */
    public static class Line {
        public final int merchandiseId;
        public final int skuId;
        public final int quantity;
        /**
         * 下单时的单价（元）
         */
        public final double price;
        /**
         * 该商品的退货单，未退货时为 null
         */
        public Refund refund;

        public Line(int merchandiseId, int skuId, int quantity, double price) {
            this.merchandiseId = merchandiseId;
            this.skuId = skuId;
            this.quantity = quantity;
            this.price = price;
        }

        public double total() {
            return Json.money(price * quantity);
        }
    }

    /**
     * 退货单（一个订单商品的退货）
     */
    public static class Refund {
        public final int id;
        public final Order order;
        public final Line line;
        public final int quantity;
        public final String description;
        public final List<String> images;
        public int status = REFUNDING;
        /**
         * 经营户打回的原因（退货单 id 之外的附带值），无为 0
         */
        public int reason;
        public final long createdAt = System.currentTimeMillis();
        public long updatedAt = createdAt;

        Refund(int id, Order order, Line line, int quantity, String description, List<String> images) {
            this.id = id;
            this.order = order;
            this.line = line;
            this.quantity = quantity;
            this.description = description;
            this.images = images;
        }

        public double total() {
            return Json.money(line.price * quantity);
        }

        public String statusName() {
            return Orders.statusName(status);
        }

        /**
         * 经营户同意退货：退款申请中 → 退款申请通过（款项退回）
         */
        public void approve() {
            if (status != REFUNDING) {
                throw ApiError.fail("该退货申请已处理");
            }
            status = REFUND_PASS;
            updatedAt = System.currentTimeMillis();
        }

        /**
         * 经营户拒绝退货：退款申请中 → 退款申请打回
         */
        public void reject(int reason) {
            if (status != REFUNDING) {
                throw ApiError.fail("该退货申请已处理");
            }
            status = REFUND_FAIL;
            this.reason = reason;
            updatedAt = System.currentTimeMillis();
        }
    }

    /**
     * 订单
     */
    public static class Order {
        public final int id;
        public final String orderSn;
        public final int userId;
        /**
         * 下单的店铺，商城订单为 0
         */
        public final int shopId;
        /**
         * 商品所属商城
         */
        public final int mallId;
        public final Address address;
        public final String remark;
        public final List<Line> lines;
        public int status = UNPAID;
        /**
         * 支付方式名称，未付款时为空
         */
        public String paymentName = "";
        public final long createdAt = System.currentTimeMillis();
        public long paidAt;
        public long expressAt;
        public long completedAt;
        public long cancelledAt;
        /**
         * 提醒发货的次数
         */
        public int remindCount;
        /**
         * 评价等级，未评价时为 null
         */
        public Integer rating;
        public int invoiceStatus = INVOICE_NONE;
        /**
         * 预支付时交给支付插件的支付数据 → 支付方式名称（查询支付结果时用）
         */
        public final Map<String, String> payRequests = new LinkedHashMap<>();
        /**
         * 快递公司与单号（发货时定）
         */
        public String expressCompany = "";
        public String expressNumber = "";

        Order(int id, String orderSn, int userId, int shopId, int mallId, Address address, String remark, List<Line> lines) {
            this.id = id;
            this.orderSn = orderSn;
            this.userId = userId;
            this.shopId = shopId;
            this.mallId = mallId;
            this.address = address;
            this.remark = remark;
            this.lines = lines;
        }

        public int totalQuantity() {
            int total = 0;
            for (Line line : lines) {
                total += line.quantity;
            }
            return total;
        }

        /**
         * 订单总价：各商品下单单价 × 数量之和
         */
        public double totalPrice() {
            double total = 0;
            for (Line line : lines) {
                total += line.price * line.quantity;
            }
            return Json.money(total);
        }

        public String statusName() {
            return Orders.statusName(status);
        }

        /**
         * 退货单，按申请先后
         */
        public List<Refund> refunds() {
            List<Refund> list = new ArrayList<>();
            for (Line line : lines) {
                if (line.refund != null) {
                    list.add(line.refund);
                }
            }
            Collections.sort(list, (a, b) -> Integer.compare(a.id, b.id));
            return list;
        }

        /**
         * 子状态：有退货单时为其中最要紧的状态（申请中 → 通过 → 打回），否则 0
         */
        public int subStatus() {
            int sub = 0;
            for (Refund refund : refunds()) {
                if (refund.status == REFUNDING) {
                    return REFUNDING;
                }
                if (refund.status == REFUND_PASS || refund.status == REFUNDED) {
                    sub = refund.status;
                } else if (sub == 0) {
                    sub = refund.status;
                }
            }
            return sub;
        }

        /**
         * 子状态名称：无退货时为订单状态名称
         */
        public String subStatusName() {
            int sub = subStatus();
            return sub == 0 ? statusName() : Orders.statusName(sub);
        }

        /**
         * 是否在退款中（有待审核的退货单）
         */
        public boolean isRefunding() {
            return subStatus() == REFUNDING;
        }

        /**
         * 是否已退款（有通过的退货单，且没有待审核的）
         */
        public boolean isRefunded() {
            int sub = subStatus();
            return sub == REFUND_PASS || sub == REFUNDED;
        }

        /**
         * 已退款的金额
         */
        public double refundedAmount() {
            double total = 0;
            for (Refund refund : refunds()) {
                if (refund.status == REFUND_PASS || refund.status == REFUNDED) {
                    total += refund.total();
                }
            }
            return Json.money(total);
        }

        /**
         * 订单是否可退货：已完成且还没有退货单
         */
        public boolean refundable() {
            return status == COMPLETED && refunds().isEmpty();
        }

        /**
         * 该商品是否可退货：订单已完成且该商品还没有退货单
         */
        public boolean canRefund(Line line) {
            return status == COMPLETED && line.refund == null;
        }

        /**
         * 订单中的某规格，没有时为 null
         */
        public Line line(int merchandiseId, int skuId) {
            for (Line line : lines) {
                if (line.merchandiseId == merchandiseId && line.skuId == skuId) {
                    return line;
                }
            }
            return null;
        }

        // ---------------- 状态变化 ----------------

        /**
         * 付款：待付款 → 待发货
         *
         * @param paymentName 支付方式名称
         */
        public void pay(String paymentName) {
            if (status != UNPAID) {
                throw ApiError.fail(status == CANCELLED ? "订单已关闭" : "订单已支付");
            }
            status = PAID;
            this.paymentName = paymentName;
            paidAt = System.currentTimeMillis();
        }

        /**
         * 发货：待发货 → 待收货（经营户）
         */
        public void ship(String expressCompany, String expressNumber) {
            if (status != PAID) {
                throw ApiError.fail(status == UNPAID ? "订单未付款" : "订单不是待发货状态");
            }
            status = SHIPPED;
            this.expressCompany = expressCompany;
            this.expressNumber = expressNumber;
            expressAt = System.currentTimeMillis();
        }

        /**
         * 客户确认收货：待收货 → 已完成
         */
        public void complete(State state) {
            if (status != SHIPPED) {
                throw ApiError.fail(status == COMPLETED ? "订单已完成" : "订单不是待收货状态");
            }
            finish(state);
        }

        /**
         * 经营户确认完成（已送达）：待发货或待收货 → 已完成
         */
        public void completeByShop(State state) {
            if (status != PAID && status != SHIPPED) {
                throw ApiError.fail(status == COMPLETED ? "订单已完成" : status == UNPAID ? "订单未付款" : "订单已关闭");
            }
            finish(state);
        }

        private void finish(State state) {
            status = COMPLETED;
            completedAt = System.currentTimeMillis();
            Orders.completed(state, this);
        }

        /**
         * 客户取消订单：只有待付款的订单可取消
         */
        public void cancelByCustomer() {
            if (status != UNPAID) {
                throw ApiError.fail(status == CANCELLED ? "订单已关闭" : "订单已付款，不能取消");
            }
            status = CANCELLED;
            cancelledAt = System.currentTimeMillis();
        }

        /**
         * 经营户取消订单：待付款或待发货（未发货）的订单可取消
         */
        public void cancelByShop() {
            if (status != UNPAID && status != PAID) {
                throw ApiError.fail(status == CANCELLED ? "订单已关闭" : "订单已发货，不能取消");
            }
            status = CANCELLED;
            cancelledAt = System.currentTimeMillis();
        }

        /**
         * 提醒发货：只对待发货的订单
         */
        public void remindExpress() {
            if (status != PAID) {
                throw ApiError.fail("订单不是待发货状态");
            }
            remindCount++;
        }

        /**
         * 评价：已完成且未评价的订单，等级 1～5
         */
        public void rate(int rating) {
            if (status != COMPLETED) {
                throw ApiError.fail("订单未完成，不能评价");
            }
            if (this.rating != null) {
                throw ApiError.fail("订单已评价");
            }
            if (rating < 1 || rating > 5) {
                throw ApiError.fail("请选择评价等级");
            }
            this.rating = rating;
        }

        /**
         * 申请发票：已完成且未申请过的订单，未申请 → 申请中
         */
        public void applyInvoice() {
            if (status != COMPLETED) {
                throw ApiError.fail("订单未完成，不能申请发票");
            }
            if (invoiceStatus != INVOICE_NONE) {
                throw ApiError.fail("发票正在申请中，请耐心等待");
            }
            invoiceStatus = INVOICE_APPLYING;
        }

        // ---------------- 退货审核（经营户） ----------------

        /**
         * 待审核的退货单
         */
        public List<Refund> pendingRefunds() {
            List<Refund> list = new ArrayList<>();
            for (Refund refund : refunds()) {
                if (refund.status == REFUNDING) {
                    list.add(refund);
                }
            }
            return list;
        }

        /**
         * 同意订单全部待审核的退货单
         */
        public void approveRefunds() {
            List<Refund> pending = pendingRefunds();
            if (pending.isEmpty()) {
                throw ApiError.fail("没有待审核的退货申请");
            }
            for (Refund refund : pending) {
                refund.approve();
            }
        }

        /**
         * 打回订单全部待审核的退货单
         */
        public void rejectRefunds() {
            List<Refund> pending = pendingRefunds();
            if (pending.isEmpty()) {
                throw ApiError.fail("没有待审核的退货申请");
            }
            for (Refund refund : pending) {
                refund.reject(0);
            }
        }
    }

    /**
     * 订单完成之后（客户确认收货或经营户确认完成）：积分、返利等由此记入
     */
    static void completed(State state, Order order) {
        WalletApi.orderCompleted(state, order.userId, order.shopId, order.totalPrice(), order.orderSn);
    }

    /**
     * 开票信息（公司名称、税号等），按用户与发票类型保存最近一次
     */
    public static class InvoiceInfo {
        public String companyName = "";
        public String taxId = "";
        public String address = "";
        public String phone = "";
        public String bank = "";
        public String accountNumber = "";
        public String productName = "";
        public String remark = "";
    }

    /**
     * 一次开票申请
     */
    public static class Invoice {
        public final int id;
        public final int userId;
        /**
         * 订单，无为 0
         */
        public final int orderId;
        public final int type;
        public final InvoiceInfo info;
        public final String amount;
        public final long createdAt = System.currentTimeMillis();

        Invoice(int id, int userId, int orderId, int type, InvoiceInfo info, String amount) {
            this.id = id;
            this.userId = userId;
            this.orderId = orderId;
            this.type = type;
            this.info = info;
            this.amount = amount;
        }
    }

    /**
     * 全部订单，按下单先后
     */
    public final List<Order> orders = new ArrayList<>();
    public final List<Invoice> invoices = new ArrayList<>();
    /**
     * 用户 id → (发票类型 → 最近一次的开票信息)
     */
    private final Map<Integer, Map<Integer, InvoiceInfo>> invoiceInfos = new HashMap<>();
    private int nextOrderId = 1;
    private int nextRefundId = 1;
    private int nextInvoiceId = 1;

    Orders() {
    }

    /**
     * 新订单（待付款）；订单号为日期加序号
     */
    public Order create(int userId, int shopId, int mallId, Address address, String remark, List<Line> lines) {
        int id = nextOrderId++;
        String sn = Json.date(System.currentTimeMillis()).replace("-", "") + String.format("%07d", id);
        Order order = new Order(id, sn, userId, shopId, mallId, address, remark, lines);
        orders.add(order);
        return order;
    }

    /**
     * 订单，不存在时为 null
     */
    public Order order(int id) {
        for (Order order : orders) {
            if (order.id == id) {
                return order;
            }
        }
        return null;
    }

    /**
     * 用户的订单（不是其订单时答“订单不存在”）
     */
    public Order orderOfUser(int userId, int orderId) {
        Order order = order(orderId);
        if (order == null || order.userId != userId) {
            throw ApiError.notFound("订单不存在");
        }
        return order;
    }

    /**
     * 店铺的订单（不是该店铺的订单时答“订单不存在”）
     */
    public Order orderOfShop(int shopId, int orderId) {
        Order order = order(orderId);
        if (order == null || shopId <= 0 || order.shopId != shopId) {
            throw ApiError.notFound("订单不存在");
        }
        return order;
    }

    /**
     * 用户的订单，后下的在前
     */
    public List<Order> ofUser(int userId) {
        List<Order> list = new ArrayList<>();
        for (Order order : orders) {
            if (order.userId == userId) {
                list.add(0, order);
            }
        }
        return list;
    }

    /**
     * 在店铺下的订单，后下的在前
     */
    public List<Order> ofShop(int shopId) {
        List<Order> list = new ArrayList<>();
        for (Order order : orders) {
            if (shopId > 0 && order.shopId == shopId) {
                list.add(0, order);
            }
        }
        return list;
    }

    /**
     * 申请退货：订单须已完成，该商品须可退，数量在 1 与购买数量之间
     */
    public Refund requestRefund(Order order, int merchandiseId, int skuId, int quantity, String description, List<String> images) {
        Line line = order.line(merchandiseId, skuId);
        if (line == null) {
            throw ApiError.fail("订单中没有该商品");
        }
        if (order.status != COMPLETED) {
            throw ApiError.fail("订单未完成，不能退货");
        }
        if (line.refund != null) {
            throw ApiError.fail("该商品已申请退货");
        }
        if (quantity < 1 || quantity > line.quantity) {
            throw ApiError.fail("退货数量不正确");
        }
        Refund refund = new Refund(nextRefundId++, order, line, quantity, description, images);
        line.refund = refund;
        return refund;
    }

    /**
     * 退货单，不存在时为 null
     */
    public Refund refund(int refundId) {
        for (Order order : orders) {
            for (Refund refund : order.refunds()) {
                if (refund.id == refundId) {
                    return refund;
                }
            }
        }
        return null;
    }

    /**
     * 用户某类发票最近一次的开票信息，没有时为 null
     */
    public InvoiceInfo invoiceInfo(int userId, int type) {
        Map<Integer, InvoiceInfo> byType = invoiceInfos.get(userId);
        return byType == null ? null : byType.get(type);
    }

    /**
     * 保存用户某类发票的开票信息
     */
    public void saveInvoiceInfo(int userId, int type, InvoiceInfo info) {
        Map<Integer, InvoiceInfo> byType = invoiceInfos.get(userId);
        if (byType == null) {
            byType = new HashMap<>();
            invoiceInfos.put(userId, byType);
        }
        byType.put(type, info);
    }

    /**
     * 记一次开票申请
     */
    public Invoice addInvoice(int userId, int orderId, int type, InvoiceInfo info, String amount) {
        Invoice invoice = new Invoice(nextInvoiceId++, userId, orderId, type, info, amount);
        invoices.add(invoice);
        return invoice;
    }
}
