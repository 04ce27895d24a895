/* Stand-in for the app's REST server (HttpUrlHelper's API), not served here: the customer's order endpoints
 * (/shop/orders, /shop/exchange_orders, /shop/invoice_infos, /shop/invoices); the data and state rules are in Orders. */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @Description 订单的接口（需登录）：下单、列表、详情、预支付与支付查询、取消、确认收货、提醒发货、评价、物流、退货、发票
 */
final class OrderApi {

    private OrderApi() {
    }

    static void register(ApiServer s) {
        Catalogue c = s.catalogue();

        // 我的订单（RpOrderListEntity，分页）：equal[status] 按状态，equal[mall_id] 按商城；后下的在前
        s.route("GET", "/shop/orders", r -> {
            State.User user = r.user();
            String status = r.equal("status");
            String mallId = r.equal("mall_id");
            List<JsonObject> items = new ArrayList<>();
            for (Orders.Order order : orders(s).ofUser(user.id)) {
                if (status != null && !status.equals(String.valueOf(order.status))) {
                    continue;
                }
                if (mallId != null && !mallId.equals(String.valueOf(order.mallId))) {
                    continue;
                }
                items.add(orderItem(s, order));
            }
            return Json.page(items, r);
        });

        // 下单（RpOrderConfirmEntity）：{"address_id","remark","merchandises":[{"merchandise_id","merchandise_sku_id","quantity"}]}；
        // 单价为规格的零售价；下单的规格移出购物车
        s.route("POST", "/shop/orders", r -> {
            State.User user = r.user();
            State.Address address = s.state().address(user.id, r.bodyInt("address_id", 0));
            if (address == null) {
                throw ApiError.fail("请选择收货地址");
            }
            JsonElement merchandises = r.body().get("merchandises");
            if (merchandises == null || !merchandises.isJsonArray() || merchandises.getAsJsonArray().size() == 0) {
                throw ApiError.fail("请选择商品下单");
            }
            List<Orders.Line> lines = new ArrayList<>();
            JsonObject first = null;
            for (JsonElement e : merchandises.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                JsonObject m = c.merchandise(Catalogue.integer(item, "merchandise_id", 0));
                if (m == null) {
                    throw ApiError.notFound("商品不存在");
                }
                JsonObject sku = Catalogue.sku(m, Catalogue.integer(item, "merchandise_sku_id", 0));
                if (sku == null) {
                    throw ApiError.fail("商品规格不存在");
                }
                int quantity = Catalogue.integer(item, "quantity", 0);
                if (quantity < 1) {
                    throw ApiError.fail("商品数量不少于1件");
                }
                if (quantity > sku.get("quantity").getAsInt()) {
                    throw ApiError.fail(m.get("name").getAsString() + " 库存不足");
                }
                lines.add(new Orders.Line(m.get("id").getAsInt(), sku.get("id").getAsInt(), quantity,
                        sku.get("retail_price").getAsDouble()));
                if (first == null) {
                    first = m;
                }
            }
            JsonObject shop = CartApi.shopOf(c, user, first);
            String remark = r.bodyString("remark");
            Orders.Order order = orders(s).create(user.id, shop == null ? 0 : shop.get("id").getAsInt(),
                    first.get("mall_id").getAsInt(),
                    new Orders.Address(address.name, address.phone, address.address, address.detail),
                    remark == null ? "" : remark.trim(), lines);
            for (Iterator<State.CartLine> it = s.state().cart(user.id).iterator(); it.hasNext(); ) {
                State.CartLine cartLine = it.next();
                if (order.line(cartLine.merchandiseId, cartLine.skuId) != null) {
                    it.remove();
                }
            }
            return Json.ok("下单成功", Json.obj("id", order.id));
        });

        // 订单详情（RpOrderDetailEntity）
        s.route("GET", "/shop/orders/{id}", r -> Json.ok(orderDetail(s, myOrder(s, r))));

        // 预支付：RpOrderPrePay（订单号、金额、收款店铺及其收款码）与 RpStocksPrePayEntity（app_pay_request，
        // 交给支付插件）同一应答；?pay_type= 1:支付宝 2:微信 3:云闪付
        s.route("GET", "/shop/orders/{id}/prepay", r -> {
            Orders.Order order = myOrder(s, r);
            if (order.status != Orders.UNPAID) {
                throw ApiError.fail(order.status == Orders.CANCELLED ? "订单已关闭" : "订单已支付");
            }
            AgentApi.Shop shop = order.shopId > 0 ? AgentApi.shop(s, order.shopId) : null;
            String shopName = shop == null ? mallName(c, order) : shop.name;
            JsonObject payments = Json.obj("wechatpay_qrcode", shop == null ? "" : shop.wechatpayQrcode,
                    "alipay_qrcode", shop == null ? "" : shop.alipayQrcode);
            int payType = r.queryInt("pay_type", 0);
            String payRequest = Payments.payData(order.orderSn, order.totalPrice(), payType);
            order.payRequests.put(payRequest, payType == 1 ? "支付宝" : payType == 2 ? "微信支付" : payType == 3 ? "云闪付" : "在线支付");
            return Json.ok(Json.obj("id", order.id, "order_sn", order.orderSn, "total_price", order.totalPrice(),
                    "shop", Json.obj("name", shopName, "phone", contract(s, order), "payments", payments),
                    "app_pay_request", payRequest));
        });

        // 已向店铺扫码付款（收银台“确认支付”）：待付款 → 待发货
        s.route("POST", "/shop/orders/{id}/confirm_paid", r -> {
            myOrder(s, r).pay("扫码支付");
            return Json.ok("支付成功", null);
        });

        // 查询订单是否已支付（RpStocksCheckPaidEntity）：待付款的订单向支付插件（银联商务）查询其预支付的结果，已支付则付款
        s.route("GET", "/shop/orders/{id}/check_paid", r -> {
            Orders.Order order = myOrder(s, r);
            if (order.status == Orders.UNPAID) {
                for (java.util.Map.Entry<String, String> request : order.payRequests.entrySet()) {
                    if (Payments.isPaid(request.getKey())) {
                        order.pay(request.getValue());
                        break;
                    }
                }
            }
            return Json.ok(Json.obj("is_paid", order.paidAt > 0));
        });

        // 取消订单（只有待付款的）
        s.route("POST", "/shop/orders/{id}/cancel", r -> {
            myOrder(s, r).cancelByCustomer();
            return Json.ok("订单已取消", null);
        });

        // 确认收货（只有待收货的）
        s.route("POST", "/shop/orders/{id}/complete", r -> {
            myOrder(s, r).complete(s.state());
            return Json.ok("已确认收货", null);
        });

        // 提醒发货（只有待发货的）
        s.route("POST", "/shop/orders/{id}/remind_express", r -> {
            Orders.Order order = myOrder(s, r);
            order.remindExpress();
            if (order.shopId > 0) {
                for (State.User owner : s.state().users()) {
                    if (owner.ownedShopId == order.shopId) {
                        s.state().addNotification(owner.id, 3, "提醒发货", "订单 " + order.orderSn + " 的买家提醒您尽快发货", "", order.id);
                    }
                }
            }
            return Json.ok("已提醒商家尽快发货", null);
        });

        // 评价：{"rating":1～5}
        s.route("POST", "/shop/orders/{id}/rating", r -> {
            myOrder(s, r).rate(r.bodyInt("rating", 0));
            return Json.ok("评价成功", null);
        });

        // 物流（RpExpressEntity）：已发货的订单
        s.route("GET", "/shop/orders/{id}/express", r -> Json.ok(express(myOrder(s, r))));

        // 退货单列表（RpExchangeOrderListEntity，分页）：equal[order_id]
        s.route("GET", "/shop/exchange_orders", r -> {
            State.User user = r.user();
            String orderId = r.equal("order_id");
            List<JsonObject> items = new ArrayList<>();
            for (Orders.Order order : orders(s).ofUser(user.id)) {
                if (orderId != null && !orderId.equals(String.valueOf(order.id))) {
                    continue;
                }
                for (Orders.Refund refund : order.refunds()) {
                    items.add(refundItem(s, refund));
                }
            }
            return Json.page(items, r);
        });

        // 申请退货（ExchangeOrdersEntity）：{"order_id","merchandises":[{"merchandise_id","merchandise_sku_id","quantity","description","image":[]}]}
        s.route("POST", "/shop/exchange_orders", r -> {
            State.User user = r.user();
            Orders.Order order = orders(s).orderOfUser(user.id, r.bodyInt("order_id", 0));
            JsonElement merchandises = r.body().get("merchandises");
            if (merchandises == null || !merchandises.isJsonArray() || merchandises.getAsJsonArray().size() == 0) {
                throw ApiError.fail("退货商品为空，请重新退货");
            }
            // 先全部检查，再一起申请
            for (JsonElement e : merchandises.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                if (Catalogue.str(item, "description", "").trim().isEmpty()) {
                    throw ApiError.fail("请填写退货原因");
                }
                Orders.Line line = order.line(Catalogue.integer(item, "merchandise_id", 0), Catalogue.integer(item, "merchandise_sku_id", 0));
                if (line == null) {
                    throw ApiError.fail("订单中没有该商品");
                }
                if (!order.canRefund(line)) {
                    throw ApiError.fail(order.status != Orders.COMPLETED ? "订单未完成，不能退货" : "该商品已申请退货");
                }
                int quantity = Catalogue.integer(item, "quantity", 0);
                if (quantity < 1 || quantity > line.quantity) {
                    throw ApiError.fail("退货数量不正确");
                }
            }
            for (JsonElement e : merchandises.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                List<String> images = new ArrayList<>();
                if (item.has("image") && item.get("image").isJsonArray()) {
                    for (JsonElement image : item.getAsJsonArray("image")) {
                        images.add(image.getAsString());
                    }
                }
                orders(s).requestRefund(order, Catalogue.integer(item, "merchandise_id", 0),
                        Catalogue.integer(item, "merchandise_sku_id", 0), Catalogue.integer(item, "quantity", 0),
                        Catalogue.str(item, "description", "").trim(), images);
            }
            return Json.ok("退货申请已提交，请等待商家审核", null);
        });

        // 某类发票最近一次的开票信息（RpInvoicesLastEntity）：?type= 1:企业 2:个人；没有时不带 result
        s.route("GET", "/shop/invoice_infos/show_by_type", r -> {
            State.User user = r.user();
            Orders.InvoiceInfo info = orders(s).invoiceInfo(user.id, r.queryInt("type", 0));
            return Json.ok(info == null ? null : invoiceInfo(info));
        });

        // 保存开票信息
        s.route("POST", "/shop/invoice_infos", r -> {
            State.User user = r.user();
            int type = invoiceType(r);
            orders(s).saveInvoiceInfo(user.id, type, readInvoiceInfo(r, type));
            return Json.ok("开票信息已保存", null);
        });

        // 申请订单发票：已完成、未申请过的订单；同时保存开票信息
        s.route("POST", "/shop/invoices", r -> {
            State.User user = r.user();
            Orders.Order order = orders(s).orderOfUser(user.id, r.bodyInt("order_id", 0));
            int type = invoiceType(r);
            Orders.InvoiceInfo info = readInvoiceInfo(r, type);
            order.applyInvoice();
            orders(s).saveInvoiceInfo(user.id, type, info);
            String amount = r.bodyString("amount");
            orders(s).addInvoice(user.id, order.id, type, info, amount == null || amount.trim().isEmpty()
                    ? String.valueOf(order.totalPrice()) : amount.trim());
            return Json.ok("发票申请已提交", null);
        });
    }

    static Orders orders(ApiServer s) {
        return s.state().part(Orders.class);
    }

    private static Orders.Order myOrder(ApiServer s, Request r) {
        return orders(s).orderOfUser(r.user().id, r.pathInt("id"));
    }

    private static String mallName(Catalogue c, Orders.Order order) {
        JsonObject mall = c.malls.get(order.mallId);
        return mall == null ? "" : mall.get("name").getAsString();
    }

    /**
     * 店铺名称（店主可改）
     */
    private static String shopName(ApiServer s, Orders.Order order) {
        return AgentApi.shop(s, order.shopId).name;
    }

    /**
     * 商家联系电话：店铺资料的联系电话，未填时为店主的手机号；商城订单或无店主时为空
     */
    static String contract(ApiServer s, Orders.Order order) {
        if (order.shopId > 0) {
            String contract = AgentApi.shop(s, order.shopId).contract;
            if (contract != null && !contract.isEmpty()) {
                return contract;
            }
            for (State.User owner : s.state().users()) {
                if (owner.ownedShopId == order.shopId) {
                    return owner.phone;
                }
            }
        }
        return "";
    }

    private static String time(long millis) {
        return millis > 0 ? Json.dateTime(millis) : "";
    }

    /**
     * 订单商品（OrderMerchandisesBean）：商品、规格、是否可退、退货单
     */
    static JsonArray orderMerchandises(ApiServer s, Orders.Order order) {
        Catalogue c = s.catalogue();
        JsonArray list = new JsonArray();
        for (Orders.Line line : order.lines) {
            JsonObject m = c.merchandise(line.merchandiseId);
            JsonObject sku = Catalogue.sku(m, line.skuId);
            Orders.Refund refund = line.refund;
            list.add(Json.obj("quantity", line.quantity, "price", line.price, "can_refund", order.canRefund(line),
                    "merchandise", Json.obj("id", line.merchandiseId, "name", m.get("name").getAsString(),
                            "cover", s.url(CatalogueApi.cover(m))),
                    "merchandise_sku", CatalogueApi.sku(s, m, sku),
                    "exchange_order", refund == null ? null
                            : Json.obj("quantity", refund.quantity, "status", refund.status, "status_name", refund.statusName())));
        }
        return list;
    }

    /**
     * 列表中的订单（RpOrderListEntity.ResultBean）
     */
    static JsonObject orderItem(ApiServer s, Orders.Order order) {
        Catalogue c = s.catalogue();
        JsonObject shop = order.shopId > 0 ? c.shop(order.shopId) : null;
        return Json.obj("id", order.id, "order_sn", order.orderSn, "status", order.status,
                "status_name", order.statusName(), "sub_status", order.subStatus(),
                "sub_status_name", order.subStatusName(), "refundable", order.refundable(),
                "exchange_orders_count", order.refunds().size(), "invoice_status", order.invoiceStatus,
                "rating", order.rating, "total_quantity", order.totalQuantity(), "total_price", order.totalPrice(),
                "contract", contract(s, order), "created_at", Json.dateTime(order.createdAt),
                "shop", shop == null ? null : Json.obj("name", shopName(s, order),
                        "customer_service_id", shop.get("customer_service_id").getAsString()),
                "mall", Json.obj("name", mallName(c, order)),
                "order_merchandises", orderMerchandises(s, order));
    }

    /**
     * 订单详情（RpOrderDetailEntity.ResultBean）：列表项加支付方式、时间、收货地址
     */
    static JsonObject orderDetail(ApiServer s, Orders.Order order) {
        JsonObject detail = orderItem(s, order);
        detail.addProperty("rating", order.rating == null ? 0 : order.rating);
        detail.addProperty("payment_name", order.paymentName);
        detail.addProperty("paid_at", time(order.paidAt));
        detail.addProperty("express_at", time(order.expressAt));
        detail.addProperty("remark", order.remark);
        detail.add("address", Json.obj("name", order.address.name, "phone", order.address.phone,
                "address", order.address.address, "detail", order.address.detail));
        return detail;
    }

    /**
     * 物流（RpExpressEntity.ResultBean）：由订单的付款、发货、完成时间组成轨迹，后发生的在前；未发货时答错误
     */
    static JsonObject express(Orders.Order order) {
        if (order.status != Orders.SHIPPED && order.status != Orders.COMPLETED) {
            throw ApiError.fail("订单尚未发货，暂无物流信息");
        }
        JsonArray timeline = new JsonArray();
        if (order.completedAt > 0) {
            timeline.add(Json.obj("time", Json.dateTime(order.completedAt), "context", "已签收，感谢使用"));
        }
        if (order.expressAt > 0) {
            timeline.add(Json.obj("time", Json.dateTime(order.expressAt), "context", "商家已发货"));
        }
        if (order.paidAt > 0) {
            timeline.add(Json.obj("time", Json.dateTime(order.paidAt), "context", "订单已付款，等待商家发货"));
        }
        return Json.obj("state_name", order.status == Orders.COMPLETED ? "已签收" : "运输中",
                "com_name", order.expressCompany.isEmpty() ? "商家配送" : order.expressCompany,
                "express_number", order.expressNumber.isEmpty() ? order.orderSn : order.expressNumber,
                "timeline", timeline,
                "address", Json.obj("address", order.address.address, "detail", order.address.detail));
    }

    /**
     * 退货单（RpExchangeOrderListEntity.ResultBean）
     */
    static JsonObject refundItem(ApiServer s, Orders.Refund refund) {
        Catalogue c = s.catalogue();
        Orders.Order order = refund.order;
        JsonObject m = c.merchandise(refund.line.merchandiseId);
        JsonObject shop = order.shopId > 0 ? c.shop(order.shopId) : null;
        JsonArray images = new JsonArray();
        for (String image : refund.images) {
            images.add(image);
        }
        return Json.obj("id", refund.id, "order_id", order.id, "status", refund.status,
                "status_name", refund.statusName(), "description", refund.description, "image", images,
                "quantity", refund.quantity, "unit_price", refund.line.price, "total_price", refund.total(),
                "shop_name", shop == null ? "" : shopName(s, order), "mall_name", mallName(c, order),
                "updated_at", Json.dateTime(refund.updatedAt),
                "merchandise", Json.obj("name", m.get("name").getAsString(), "cover", s.url(CatalogueApi.cover(m))),
                "merchandise_sku", CatalogueApi.sku(s, m, Catalogue.sku(m, refund.line.skuId)));
    }

    private static int invoiceType(Request r) {
        int type = r.bodyInt("type", 0);
        if (type != 1 && type != 2) {
            throw ApiError.fail("请选择发票类型");
        }
        return type;
    }

    /**
     * 读开票信息：企业发票须有公司名称与纳税人识别号，两类都须有联系电话
     */
    private static Orders.InvoiceInfo readInvoiceInfo(Request r, int type) {
        Orders.InvoiceInfo info = new Orders.InvoiceInfo();
        info.companyName = text(r, "company_name");
        info.taxId = text(r, "tax_id");
        info.address = text(r, "address");
        info.phone = text(r, "phone");
        info.bank = text(r, "bank");
        info.accountNumber = text(r, "account_number");
        info.productName = text(r, "product_name");
        info.remark = text(r, "remark");
        if (type == 1 && info.companyName.isEmpty()) {
            throw ApiError.fail("请填写公司名称");
        }
        if (type == 1 && info.taxId.isEmpty()) {
            throw ApiError.fail("请填写纳税人识别号");
        }
        if (info.phone.isEmpty()) {
            throw ApiError.fail("请填写联系电话");
        }
        return info;
    }

    private static String text(Request r, String name) {
        String value = r.bodyString(name);
        return value == null ? "" : value.trim();
    }

    static JsonObject invoiceInfo(Orders.InvoiceInfo info) {
        return Json.obj("company_name", info.companyName, "tax_id", info.taxId, "address", info.address,
                "phone", info.phone, "bank", info.bank, "account_number", info.accountNumber,
                "product_name", info.productName, "remark", info.remark);
    }
}
