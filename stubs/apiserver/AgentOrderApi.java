/* Stand-in for the app's REST server (HttpUrlHelper's API), not served here: the shop back office's side of the
 * orders customers placed at the shop (/agent/orders, /agent/exchange_orders), on the Orders model and its state
 * rules, and the statistics and rebates (/agent/shop/statistic/order, /agent/shop_order_logs) computed from them. */
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * @Description 店铺销售订单、退货审核、销售统计与店铺津贴（需登录且为店主）。订单状态只经由 Orders.Order 的方法改变，
 * 客户与店铺看到的是同一份订单
 */
final class AgentOrderApi {

    /**
     * 商家津贴：已完成订单实付金额的 5%
     */
    static final double SHOP_RATE = 0.05;
    /**
     * 推荐津贴：下单客户有推荐人时，实付金额的 2%
     */
    static final double SUPERIOR_RATE = 0.02;

    private AgentOrderApi() {
    }

    static void register(ApiServer s) {

        // 店铺销售订单（RpShopOrderListEntity，分页）：equal[status] 1 待付款 2 待发货 3 待收货 4 已完成；后下的在前
        s.route("GET", "/agent/orders", r -> {
            AgentApi.Shop shop = AgentApi.myShop(s, r);
            String status = r.equal("status");
            List<JsonObject> items = new ArrayList<>();
            for (Orders.Order order : OrderApi.orders(s).ofShop(shop.id)) {
                if (status == null || status.equals(String.valueOf(order.status))) {
                    items.add(orderItem(s, order));
                }
            }
            return Json.page(items, r);
        });

        // 销售订单详情（RpAgentOrderDetailEntity）
        s.route("GET", "/agent/orders/{id}", r -> {
            JsonObject detail = OrderApi.orderDetail(s, shopOrder(s, r));
            detail.add("user", user(s, shopOrder(s, r)));
            return Json.ok(detail);
        });

        // 确认送达：待发货或待收货 → 已完成
        s.route("POST", "/agent/orders/{id}/consign", r -> {
            shopOrder(s, r).completeByShop(s.state());
            return Json.ok("订单已完成", null);
        });

        // 取消订单：待付款或待发货的
        s.route("POST", "/agent/orders/{id}/cancel", r -> {
            shopOrder(s, r).cancelByShop();
            return Json.ok("订单已取消", null);
        });

        // 同意订单全部待审核的退货
        s.route("POST", "/agent/orders/{id}/refund_approved", r -> {
            shopOrder(s, r).approveRefunds();
            return Json.ok("已同意退货", null);
        });

        // 打回订单全部待审核的退货
        s.route("POST", "/agent/orders/{id}/refund_reject", r -> {
            shopOrder(s, r).rejectRefunds();
            return Json.ok("已拒绝退货", null);
        });

        // 物流（RpExpressEntity）
        s.route("GET", "/agent/orders/{id}/express", r -> Json.ok(OrderApi.express(shopOrder(s, r))));

        // 店铺订单的退货单（RpExchangeOrderListEntity，分页）：equal[order_id]
        s.route("GET", "/agent/exchange_orders", r -> {
            AgentApi.Shop shop = AgentApi.myShop(s, r);
            String orderId = r.equal("order_id");
            List<JsonObject> items = new ArrayList<>();
            for (Orders.Order order : OrderApi.orders(s).ofShop(shop.id)) {
                if (orderId != null && !orderId.equals(String.valueOf(order.id))) {
                    continue;
                }
                for (Orders.Refund refund : order.refunds()) {
                    items.add(OrderApi.refundItem(s, refund));
                }
            }
            return Json.page(items, r);
        });

        // 审核退货单：{"order_id","status":22 同意 | 23 拒绝,"exchange_orders":[{"id"}]}
        s.route("POST", "/agent/exchange_orders/update", r -> {
            AgentApi.Shop shop = AgentApi.myShop(s, r);
            Orders.Order order = OrderApi.orders(s).orderOfShop(shop.id, r.bodyInt("order_id", 0));
            int status = r.bodyInt("status", 0);
            if (status != Orders.REFUND_PASS && status != Orders.REFUND_FAIL) {
                throw ApiError.fail("请选择同意或拒绝");
            }
            JsonElement ids = r.body().get("exchange_orders");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
                throw ApiError.fail("请选择退货单");
            }
            List<Orders.Refund> refunds = new ArrayList<>();
            for (JsonElement e : ids.getAsJsonArray()) {
                Orders.Refund refund = OrderApi.orders(s).refund(Catalogue.integer(e.getAsJsonObject(), "id", 0));
                if (refund == null || refund.order != order) {
                    throw ApiError.notFound("退货单不存在");
                }
                if (refund.status != Orders.REFUNDING) {
                    throw ApiError.fail("该退货申请已处理");
                }
                refunds.add(refund);
            }
            for (Orders.Refund refund : refunds) {
                if (status == Orders.REFUND_PASS) {
                    refund.approve();
                } else {
                    refund.reject(0);
                }
            }
            return Json.ok(status == Orders.REFUND_PASS ? "已同意退货" : "已拒绝退货", null);
        });

        // 销售统计的订单（RpStatisticOrderListEntity）：?type=all|day|week|month，按付款时间，后付的在前
        s.route("GET", "/agent/shop/statistic/order", r -> {
            AgentApi.Shop shop = AgentApi.myShop(s, r);
            String type = r.query("type");
            long now = System.currentTimeMillis();
            List<JsonObject> items = new ArrayList<>();
            for (Orders.Order order : sold(s, shop.id)) {
                if (AgentApi.inPeriod(order.paidAt, type, now)) {
                    items.add(Json.obj("id", order.id, "order_sn", order.orderSn, "paid_date", Json.date(order.paidAt),
                            "total_price", Json.money(order.totalPrice() - order.refundedAmount())));
                }
            }
            items.sort((a, b) -> b.get("paid_date").getAsString().compareTo(a.get("paid_date").getAsString()));
            com.google.gson.JsonArray result = new com.google.gson.JsonArray();
            for (JsonObject item : items) {
                result.add(item);
            }
            return Json.ok(result);
        });

        // 店铺津贴明细（RpShopOrderLogsEntity，分页）：?type=1 津贴（已完成订单）| -1 退款（已同意的退货），year_and_month
        s.route("GET", "/agent/shop_order_logs", r -> {
            AgentApi.Shop shop = AgentApi.myShop(s, r);
            return Json.page(logs(s, shop, r.queryInt("type", 1), r.query("year_and_month")), r);
        });

        // 店铺津贴合计（RpShopOrderLogsSummaryEntity）：同上的 type 与 year_and_month
        s.route("GET", "/agent/shop_order_logs/summary", r -> {
            AgentApi.Shop shop = AgentApi.myShop(s, r);
            double shopAmount = 0;
            double superiorAmount = 0;
            for (JsonObject log : logs(s, shop, r.queryInt("type", 1), r.query("year_and_month"))) {
                shopAmount += log.get("shop_amount").getAsDouble();
                superiorAmount += log.get("superior_amount").getAsDouble();
            }
            return Json.ok(Json.obj("shop_amount", amount(shopAmount), "superior_amount", amount(superiorAmount),
                    "shop_total_amount", amount(shopAmount + superiorAmount)));
        });
    }

    private static Orders.Order shopOrder(ApiServer s, Request r) {
        return OrderApi.orders(s).orderOfShop(AgentApi.myShop(s, r).id, r.pathInt("id"));
    }

    /**
     * 下单的客户（UserBean）：聊天对象为其用户 id
     */
    private static JsonObject user(ApiServer s, Orders.Order order) {
        State.User user = s.state().user(order.userId);
        return Json.obj("nickname", user == null ? "" : user.nickname,
                "portrait_uri", user == null || user.portraitUri == null ? s.url("/img/portrait/default.png") : s.url(user.portraitUri),
                "contact_id", String.valueOf(order.userId));
    }

    /**
     * 列表中的销售订单（RpShopOrderListEntity.ResultBean）
     */
    private static JsonObject orderItem(ApiServer s, Orders.Order order) {
        JsonObject item = OrderApi.orderItem(s, order);
        item.add("user", user(s, order));
        return item;
    }

    /**
     * 店铺已付款、未关闭的订单
     */
    static List<Orders.Order> sold(ApiServer s, int shopId) {
        List<Orders.Order> list = new ArrayList<>();
        for (Orders.Order order : OrderApi.orders(s).ofShop(shopId)) {
            if (order.paidAt > 0 && order.status != Orders.CANCELLED) {
                list.add(order);
            }
        }
        return list;
    }

    /**
     * 店铺某商品（某规格，skuId 为 0 时为全部规格）售出的数量：已付款、未关闭的订单，减去已同意退货的
     */
    static int soldQuantity(ApiServer s, int shopId, int merchandiseId, int skuId) {
        int quantity = 0;
        for (Orders.Order order : sold(s, shopId)) {
            for (Orders.Line line : order.lines) {
                if (line.merchandiseId == merchandiseId && (skuId == 0 || line.skuId == skuId)) {
                    quantity += line.quantity;
                    if (line.refund != null && (line.refund.status == Orders.REFUND_PASS || line.refund.status == Orders.REFUNDED)) {
                        quantity -= line.refund.quantity;
                    }
                }
            }
        }
        return quantity;
    }

    /**
     * 订单的利润：(零售单价 - 批发价) × 未退的数量
     */
    private static double profit(ApiServer s, Orders.Order order) {
        double profit = 0;
        for (Orders.Line line : order.lines) {
            JsonObject m = s.catalogue().merchandise(line.merchandiseId);
            JsonObject sku = Catalogue.sku(m, line.skuId);
            int quantity = line.quantity;
            if (line.refund != null && (line.refund.status == Orders.REFUND_PASS || line.refund.status == Orders.REFUNDED)) {
                quantity -= line.refund.quantity;
            }
            profit += (line.price - sku.get("wholesale_price").getAsDouble()) * quantity;
        }
        return profit;
    }

    /**
     * 销售统计（RpMyShopEntity.StatisticBean，客户数由调用者补上）：按付款时间的今日、近七日、本月与全部的销售额与利润
     */
    static JsonObject statistic(ApiServer s, AgentApi.Shop shop, long now) {
        String[] periods = {"day", "week", "month", "all"};
        double[] sales = new double[4];
        double[] profits = new double[4];
        Set<Integer> customers = new HashSet<>();
        for (Orders.Order order : sold(s, shop.id)) {
            customers.add(order.userId);
            for (int i = 0; i < periods.length; i++) {
                if (AgentApi.inPeriod(order.paidAt, periods[i], now)) {
                    sales[i] += order.totalPrice() - order.refundedAmount();
                    profits[i] += profit(s, order);
                }
            }
        }
        return Json.obj("today_sales_amount", amount(sales[0]), "week_sales_amount", amount(sales[1]),
                "month_sales_amount", amount(sales[2]), "sales_amount", amount(sales[3]),
                "ordered_customers_count", customers.size(),
                "today_profit", amount(profits[0]), "week_profit", amount(profits[1]),
                "month_profit", amount(profits[2]), "total_profit", amount(profits[3]));
    }

    /**
     * 津贴统计（RpMyShopEntity.RebateStatisticBean）：按记账时间的今日、近七日、本月与累计（津贴减退款）
     */
    static JsonObject rebateStatistic(ApiServer s, AgentApi.Shop shop, long now) {
        String[] periods = {"day", "week", "month", "all"};
        double[] totals = new double[4];
        for (int type : new int[]{1, -1}) {
            for (JsonObject log : logs(s, shop, type, null)) {
                long at = log.get("at").getAsLong();
                for (int i = 0; i < periods.length; i++) {
                    if (AgentApi.inPeriod(at, periods[i], now)) {
                        totals[i] += log.get("shop_total_amount").getAsDouble();
                    }
                }
            }
        }
        return Json.obj("today", amount(totals[0]), "week", amount(totals[1]), "month", amount(totals[2]),
                "total_rebate", amount(totals[3]), "withdrawn_rebate", amount(0), "remain_rebate", amount(totals[3]));
    }

    /**
     * 店铺津贴记录（RpShopOrderLogsEntity.ResultBean，另含记账时刻 at）：type 1 为已完成订单的津贴（按完成时间），
     * -1 为已同意的退货扣回的津贴（按审核时间，负数）；yearAndMonth 为 null 时不限月份；后记的在前
     */
    static List<JsonObject> logs(ApiServer s, AgentApi.Shop shop, int type, String yearAndMonth) {
        long[] range = yearAndMonth == null ? null : AgentApi.monthRange(yearAndMonth);
        List<JsonObject> logs = new ArrayList<>();
        for (Orders.Order order : OrderApi.orders(s).ofShop(shop.id)) {
            if (order.status != Orders.COMPLETED) {
                continue;
            }
            State.User user = s.state().user(order.userId);
            State.User superior = user == null ? null : s.state().user(user.superiorId);
            if (type == 1) {
                addLog(s, logs, range, order, null, order.completedAt, order.totalPrice(), user, superior);
            } else {
                for (Orders.Refund refund : order.refunds()) {
                    if (refund.status == Orders.REFUND_PASS || refund.status == Orders.REFUNDED) {
                        addLog(s, logs, range, order, refund, refund.updatedAt, -refund.total(), user, superior);
                    }
                }
            }
        }
        logs.sort((a, b) -> Long.compare(b.get("at").getAsLong(), a.get("at").getAsLong()));
        return logs;
    }

    private static void addLog(ApiServer s, List<JsonObject> logs, long[] range, Orders.Order order, Orders.Refund refund,
                               long at, double base, State.User user, State.User superior) {
        if (range != null && (at < range[0] || at >= range[1])) {
            return;
        }
        double shopAmount = Json.money(base * SHOP_RATE);
        double superiorAmount = superior == null ? 0 : Json.money(base * SUPERIOR_RATE);
        logs.add(Json.obj("order_sn", order.orderSn,
                "exchange_order_serial_number", refund == null ? "" : "R" + order.orderSn + "-" + refund.id,
                "shop_amount", amount(shopAmount), "superior_amount", amount(superiorAmount),
                "shop_total_amount", amount(shopAmount + superiorAmount), "commission_at", Json.dateTime(at),
                "user", Json.obj("nickname", user == null ? "" : user.nickname),
                "superior_user", Json.obj("nickname", superior == null ? "无" : superior.nickname), "at", at));
    }

    /**
     * 金额文本：两位小数
     */
    static String amount(double value) {
        return String.format("%.2f", Json.money(value));
    }
}
