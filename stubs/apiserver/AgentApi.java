/* Stand-in for the app's REST server (HttpUrlHelper's API), not served here: the shop back office of a user who
 * runs a shop (/agent/...): the shop, its merchandises, stock bought from the platform through stock orders and
 * their refunds, the orders customers placed at the shop, statistics and the shop's rebates. */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * @Description 店铺后台的接口（需登录，且为店主：角色 2 并有店铺）。店铺、店铺商品、进货单与进货退货单存于 Data；
 * 店铺的库存由已支付的进货、进货退货与店铺的客户订单算出
 */
public final class AgentApi {

    /**
     * 供货商（平台）名称
     */
    static final String SUPPLIER_NAME = "简欢喜供应链";
    /**
     * 商品状态：已上架
     */
    public static final int STATUS_SHELVED = 2;
    /**
     * 商品状态：已下架
     */
    public static final int STATUS_OFF_SHELF = 3;

    private AgentApi() {
    }

    /**
     * 店铺
     */
    public static class Shop {
        public final int id;
        public String name;
        public String logo;
        public String description;
        /**
         * 联系电话
         */
        public String contract;
        public String serviceTime;
        public String address;
        public int adCode;
        public double longitude;
        public double latitude;
        public String alipayQrcode = "";
        public String wechatpayQrcode = "";
        public final List<String> banners = new ArrayList<>();
        /**
         * 店铺商品：商品 id → 店铺商品，按加入先后
         */
        public final Map<Integer, ShopMerchandise> merchandises = new LinkedHashMap<>();

        Shop(int id) {
            this.id = id;
        }
    }

    /**
     * 店铺的一个商品
     */
    public static class ShopMerchandise {
        public final int merchandiseId;
        /**
         * 2 已上架，3 已下架
         */
        public int status;
        public boolean recommend;

        ShopMerchandise(int merchandiseId, int status) {
            this.merchandiseId = merchandiseId;
            this.status = status;
        }
    }

    /**
     * 进货单或进货退货单的一行
     */
    public static class StockLine {
        public final int merchandiseId;
        public final int skuId;
        public final int quantity;
        /**
         * 批发单价
         */
        public final double price;

        public StockLine(int merchandiseId, int skuId, int quantity, double price) {
            this.merchandiseId = merchandiseId;
            this.skuId = skuId;
            this.quantity = quantity;
            this.price = price;
        }
    }

    /**
     * 进货单：支付后货品记入店铺库存
     */
    public static class Stock {
        public final int id;
        public final String serialNumber;
        public final int shopId;
        public final int userId;
        public final String remark;
        public final List<StockLine> lines = new ArrayList<>();
        public final long createdAt = System.currentTimeMillis();
        public boolean paid;
        public long paidAt;
        /**
         * 最近一次预支付发给支付插件的支付数据
         */
        public String payData;

        Stock(int id, String serialNumber, int shopId, int userId, String remark) {
            this.id = id;
            this.serialNumber = serialNumber;
            this.shopId = shopId;
            this.userId = userId;
            this.remark = remark;
        }

        public double totalPrice() {
            double total = 0;
            for (StockLine line : lines) {
                total += line.price * line.quantity;
            }
            return Json.money(total);
        }

        public int totalQuantity() {
            int total = 0;
            for (StockLine line : lines) {
                total += line.quantity;
            }
            return total;
        }
    }

    /**
     * 进货退货单：退回平台的货品从店铺库存扣除
     */
    public static class StockRefund {
        public final int id;
        public final String serialNumber;
        public final int stockId;
        public final List<StockLine> lines = new ArrayList<>();
        public final long createdAt = System.currentTimeMillis();

        StockRefund(int id, String serialNumber, int stockId) {
            this.id = id;
            this.serialNumber = serialNumber;
            this.stockId = stockId;
        }
    }

    /**
     * 店主的发票信息（按类型各一份：1 企业，2 个人）
     */
    public static class InvoiceInfo {
        public String companyName;
        public String taxId;
        public String address;
        public String bank;
        public String accountNumber;
        public String phone;
        public String productName;
        public String remark;
    }

    /**
     * 店铺后台的数据（state.part(AgentApi.Data.class)）
     */
    public static class Data {
        public final Map<Integer, Shop> shops = new LinkedHashMap<>();
        public final List<Stock> stocks = new ArrayList<>();
        public final List<StockRefund> stockRefunds = new ArrayList<>();
        /**
         * 用户 id → (类型 → 发票信息)
         */
        public final Map<Integer, Map<Integer, InvoiceInfo>> invoiceInfos = new LinkedHashMap<>();
        private int nextStockId = 1;
        private int nextStockRefundId = 1;

        /**
         * 新的进货单（未支付、无商品行）
         */
        public Stock addStock(int shopId, int userId, String remark) {
            Stock stock = new Stock(nextStockId, serial("S", nextStockId), shopId, userId, remark);
            nextStockId++;
            stocks.add(stock);
            return stock;
        }

        public Stock stock(int id) {
            for (Stock stock : stocks) {
                if (stock.id == id) {
                    return stock;
                }
            }
            return null;
        }
    }

    static Data data(ApiServer s) {
        return s.state().part(Data.class);
    }

    static void register(ApiServer s) {
        Catalogue c = s.catalogue();
        AgentOrderApi.register(s);

        // ---------------- 店铺 ----------------

        // 我的店铺（RpMyShopEntity）：资料、销售统计与津贴统计
        s.route("GET", "/agent/shop", r -> {
            Shop shop = myShop(s, r);
            return Json.ok(shopJson(s, shop));
        });

        // 修改店铺资料：{"name","logo","description","alipay_qrcode","wechatpay_qrcode","banners":[],
        // "address":{"ad_code","address","longitude","latitude"},"contract","service_time"}
        s.route("PUT", "/agent/shop", r -> {
            Shop shop = myShop(s, r);
            String name = trim(r.bodyString("name"));
            if (name.isEmpty()) {
                throw ApiError.fail("请输入店铺名称");
            }
            if (name.length() > 30) {
                throw ApiError.fail("店铺名称不能超过30个字");
            }
            JsonObject address = r.body().has("address") && r.body().get("address").isJsonObject()
                    ? r.body().getAsJsonObject("address") : new JsonObject();
            String addressText = address.has("address") && !address.get("address").isJsonNull()
                    ? address.get("address").getAsString().trim() : "";
            if (addressText.isEmpty()) {
                throw ApiError.fail("请输入店铺地址");
            }
            List<String> banners = new ArrayList<>();
            if (r.body().has("banners") && r.body().get("banners").isJsonArray()) {
                for (JsonElement e : r.body().getAsJsonArray("banners")) {
                    banners.add(e.getAsString());
                }
            }
            if (banners.size() > 3) {
                throw ApiError.fail("店铺图片最多3张");
            }
            shop.name = name;
            shop.logo = trim(r.bodyString("logo"));
            shop.description = trim(r.bodyString("description"));
            shop.alipayQrcode = trim(r.bodyString("alipay_qrcode"));
            shop.wechatpayQrcode = trim(r.bodyString("wechatpay_qrcode"));
            shop.contract = trim(r.bodyString("contract"));
            shop.serviceTime = trim(r.bodyString("service_time"));
            shop.banners.clear();
            shop.banners.addAll(banners);
            setAddress(shop, addressText, Catalogue.integer(address, "ad_code", shop.adCode),
                    Catalogue.dbl(address, "longitude", shop.longitude), Catalogue.dbl(address, "latitude", shop.latitude));
            publish(s, shop);
            return Json.ok("店铺资料已保存", null);
        });

        // 修改店铺地址：{"ad_code","address","longitude","latitude"}
        s.route("PUT", "/agent/shop/address", r -> {
            Shop shop = myShop(s, r);
            String address = trim(r.bodyString("address"));
            if (address.isEmpty()) {
                throw ApiError.fail("请输入店铺地址");
            }
            setAddress(shop, address, r.bodyInt("ad_code", shop.adCode), r.bodyDouble("longitude", shop.longitude),
                    r.bodyDouble("latitude", shop.latitude));
            publish(s, shop);
            return Json.ok("店铺地址已保存", null);
        });

        // 店主上次的发票信息（RpInvoicesLastEntity）：?type=1 企业 | 2 个人，没有时 result 为 null
        s.route("GET", "/agent/invoice_infos/show_by_type", r -> {
            State.User user = agent(r);
            InvoiceInfo info = invoiceInfos(s, user).get(r.queryInt("type", 1));
            return Json.ok(info == null ? null : invoiceJson(info));
        });

        // 保存店主的发票信息：{"type","company_name","tax_id","address","bank","account_number","phone","product_name","remark"}
        s.route("POST", "/agent/invoice_infos", r -> {
            State.User user = agent(r);
            invoiceInfos(s, user).put(invoiceType(r), invoiceInfo(r));
            return Json.ok("发票信息已保存", null);
        });

        // 为进货单申请发票：另需 stock_id（已支付的进货单）与 amount
        s.route("POST", "/agent/invoices", r -> {
            State.User user = agent(r);
            Stock stock = data(s).stock(r.bodyInt("stock_id", 0));
            if (stock == null || stock.shopId != shopId(user) || !stock.paid) {
                throw ApiError.notFound("进货单不存在");
            }
            int type = invoiceType(r);
            invoiceInfos(s, user).put(type, invoiceInfo(r));
            return Json.ok("发票申请已提交", null);
        });

        // ---------------- 店铺商品 ----------------

        // 店铺商品（RpMyShopMerchandisesEntity，分页）：各规格的库存
        s.route("GET", "/agent/merchandises", r -> {
            Shop shop = myShop(s, r);
            List<JsonObject> items = new ArrayList<>();
            for (ShopMerchandise sm : shop.merchandises.values()) {
                items.add(shopMerchandiseJson(s, shop, sm));
            }
            return Json.page(items, r);
        });

        // 上架：须有库存
        s.route("POST", "/agent/merchandises/{id}/shelve", r -> {
            Shop shop = myShop(s, r);
            ShopMerchandise sm = shopMerchandise(shop, r);
            if (sm.status == STATUS_SHELVED) {
                throw ApiError.fail("商品已上架");
            }
            if (remainQuantity(s, shop, sm.merchandiseId, 0) <= 0) {
                throw ApiError.fail("库存不足，请尽快进货");
            }
            sm.status = STATUS_SHELVED;
            publishShelf(s, shop, sm);
            return Json.ok("上架成功", null);
        });

        // 下架
        s.route("POST", "/agent/merchandises/{id}/off_shelve", r -> {
            Shop shop = myShop(s, r);
            ShopMerchandise sm = shopMerchandise(shop, r);
            if (sm.status != STATUS_SHELVED) {
                throw ApiError.fail("商品已下架");
            }
            sm.status = STATUS_OFF_SHELF;
            publishShelf(s, shop, sm);
            return Json.ok("下架成功", null);
        });

        // 推荐：只有上架的商品可推荐
        s.route("POST", "/agent/merchandises/{id}/recommend", r -> {
            Shop shop = myShop(s, r);
            ShopMerchandise sm = shopMerchandise(shop, r);
            if (sm.recommend) {
                throw ApiError.fail("商品已推荐");
            }
            if (sm.status != STATUS_SHELVED) {
                throw ApiError.fail("请先上架商品");
            }
            sm.recommend = true;
            return Json.ok("推荐成功", null);
        });

        // 取消推荐
        s.route("POST", "/agent/merchandises/{id}/cancel_recommend", r -> {
            Shop shop = myShop(s, r);
            ShopMerchandise sm = shopMerchandise(shop, r);
            if (!sm.recommend) {
                throw ApiError.fail("商品未推荐");
            }
            sm.recommend = false;
            return Json.ok("已取消推荐", null);
        });

        // ---------------- 进货 ----------------

        // 可进货的商品（RpShopStocksEntity，分页）：简欢喜商城的商品，规格带批发价，数量为 0 待选
        s.route("GET", "/agent/merchandises/list", r -> {
            myShop(s, r);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject m : c.merchandises.values()) {
                if (m.get("mall_id").getAsInt() != 1) {
                    continue;
                }
                JsonArray skus = CatalogueApi.skus(s, m);
                for (JsonElement sku : skus) {
                    sku.getAsJsonObject().addProperty("quantity", 0);
                }
                items.add(Json.obj("id", m.get("id").getAsInt(), "name", m.get("name").getAsString(),
                        "cover", s.url(CatalogueApi.cover(m)), "quantity", 0,
                        "category_attributes", CatalogueApi.categoryAttributes(c, m), "merchandise_skus", skus));
            }
            return Json.page(items, r);
        });

        // 下进货单：{"remark","merchandises":[{"merchandise_id","merchandise_sku_id","quantity"}]}，按批发价计，result 为 {"id"}
        s.route("POST", "/agent/stocks", r -> {
            State.User user = agent(r);
            Shop shop = myShop(s, r);
            JsonElement lines = r.body().get("merchandises");
            if (lines == null || !lines.isJsonArray() || lines.getAsJsonArray().size() == 0) {
                throw ApiError.fail("请选择进货商品");
            }
            List<StockLine> stockLines = new ArrayList<>();
            for (JsonElement e : lines.getAsJsonArray()) {
                JsonObject line = e.getAsJsonObject();
                JsonObject m = c.merchandise(Catalogue.integer(line, "merchandise_id", 0));
                if (m == null || m.get("mall_id").getAsInt() != 1) {
                    throw ApiError.notFound("商品不存在");
                }
                JsonObject sku = Catalogue.sku(m, Catalogue.integer(line, "merchandise_sku_id", 0));
                if (sku == null) {
                    throw ApiError.fail("商品规格不存在");
                }
                int quantity = Catalogue.integer(line, "quantity", 0);
                if (quantity <= 0) {
                    throw ApiError.fail("请填写进货数量");
                }
                if (quantity > sku.get("quantity").getAsInt()) {
                    throw ApiError.fail(m.get("name").getAsString() + " 库存不足");
                }
                stockLines.add(new StockLine(m.get("id").getAsInt(), sku.get("id").getAsInt(), quantity,
                        sku.get("wholesale_price").getAsDouble()));
            }
            Stock stock = data(s).addStock(shop.id, user.id, trim(r.bodyString("remark")));
            stock.lines.addAll(stockLines);
            return Json.ok("进货单已提交", Json.obj("id", stock.id));
        });

        // 进货记录（RpShopStocksOrdersEntity，分页）：已支付的进货单，新的在前
        s.route("GET", "/agent/stocks", r -> {
            Shop shop = myShop(s, r);
            List<JsonObject> items = new ArrayList<>();
            for (Stock stock : data(s).stocks) {
                if (stock.shopId == shop.id && stock.paid) {
                    items.add(0, Json.obj("id", stock.id, "serial_number", stock.serialNumber, "supplier_name", SUPPLIER_NAME,
                            "created_date", Json.date(stock.createdAt), "total_price", stock.totalPrice(),
                            "total_quantity", stock.totalQuantity()));
                }
            }
            return Json.page(items, r);
        });

        // 进货单详情（RpShopStocksDetailEntity）：各行的进货数量与可退数量，可退的按商品分组
        s.route("GET", "/agent/stocks/{id}", r -> Json.ok(stockDetail(s, myStock(s, r))));

        // 进货单预支付（RpStocksPrePayEntity）：?pay_type=1 支付宝 | 2 微信（银联商务插件）| 3 云闪付
        s.route("GET", "/agent/stocks/{id}/prepay", r -> {
            Stock stock = myStock(s, r);
            if (stock.paid) {
                throw ApiError.fail("订单已支付");
            }
            int payType = r.queryInt("pay_type", 0);
            if (payType < 1 || payType > 3) {
                throw ApiError.fail("不支持的支付方式");
            }
            stock.payData = Payments.payData(stock.serialNumber, stock.totalPrice(), payType);
            return Json.ok(Json.obj("app_pay_request", stock.payData));
        });

        // 进货单是否已支付（RpStocksCheckPaidEntity）：向支付插件查询最近一次预支付的结果，已支付则货品入库
        s.route("GET", "/agent/stocks/{id}/check_paid", r -> {
            Stock stock = myStock(s, r);
            if (!stock.paid && Payments.isPaid(stock.payData)) {
                stock.paid = true;
                stock.paidAt = System.currentTimeMillis();
                Shop shop = data(s).shops.get(stock.shopId);
                for (StockLine line : stock.lines) {
                    if (!shop.merchandises.containsKey(line.merchandiseId)) {
                        shop.merchandises.put(line.merchandiseId, new ShopMerchandise(line.merchandiseId, STATUS_OFF_SHELF));
                    }
                }
            }
            return Json.ok(Json.obj("is_paid", stock.paid));
        });

        // 进货退货单（RpShopStockRefundsEntity，分页）：equal[stock_id]，新的在前
        s.route("GET", "/agent/stock_refunds", r -> {
            Shop shop = myShop(s, r);
            int stockId = r.queryInt("equal[stock_id]", 0);
            List<JsonObject> items = new ArrayList<>();
            for (StockRefund refund : data(s).stockRefunds) {
                Stock stock = data(s).stock(refund.stockId);
                if (stock.shopId != shop.id || (stockId > 0 && refund.stockId != stockId)) {
                    continue;
                }
                double total = 0;
                int quantity = 0;
                for (StockLine line : refund.lines) {
                    total += line.price * line.quantity;
                    quantity += line.quantity;
                }
                items.add(0, Json.obj("id", refund.id, "serial_number", refund.serialNumber,
                        "created_date", Json.date(refund.createdAt), "total_price", Json.money(total), "total_quantity", quantity));
            }
            return Json.page(items, r);
        });

        // 进货退货：{"stock_id","merchandises":[{"merchandise_id","merchandise_sku_id","quantity"}]}，不超过各规格的可退数量
        s.route("POST", "/agent/stock_refunds", r -> {
            Shop shop = myShop(s, r);
            Data data = data(s);
            Stock stock = data.stock(r.bodyInt("stock_id", 0));
            if (stock == null || stock.shopId != shop.id || !stock.paid) {
                throw ApiError.notFound("进货单不存在");
            }
            JsonElement lines = r.body().get("merchandises");
            if (lines == null || !lines.isJsonArray() || lines.getAsJsonArray().size() == 0) {
                throw ApiError.fail("请选择退货商品");
            }
            StockRefund refund = new StockRefund(data.nextStockRefundId, serial("SR", data.nextStockRefundId), stock.id);
            Map<Integer, Integer> asked = new LinkedHashMap<>();
            for (JsonElement e : lines.getAsJsonArray()) {
                JsonObject line = e.getAsJsonObject();
                int skuId = Catalogue.integer(line, "merchandise_sku_id", 0);
                int quantity = Catalogue.integer(line, "quantity", 0);
                StockLine bought = stockLine(stock, skuId);
                if (bought == null) {
                    throw ApiError.fail("该进货单没有此商品");
                }
                if (quantity <= 0) {
                    throw ApiError.fail("请填写退货数量");
                }
                int total = quantity + (asked.containsKey(skuId) ? asked.get(skuId) : 0);
                if (total > refundableQuantity(s, stock, bought)) {
                    throw ApiError.fail("退货数量超过可退数量");
                }
                asked.put(skuId, total);
                refund.lines.add(new StockLine(bought.merchandiseId, skuId, quantity, bought.price));
            }
            data.nextStockRefundId++;
            data.stockRefunds.add(refund);
            return Json.ok("退货申请已提交", null);
        });
    }

    // ---------------- 店主与店铺 ----------------

    /**
     * 登录的店主：不是店主时答“您还不是店主”
     */
    static State.User agent(Request r) {
        State.User user = r.user();
        if (user.role != 2 || shopId(user) <= 0) {
            throw ApiError.fail("您还不是店主，无法管理店铺");
        }
        return user;
    }

    /**
     * 店主的店铺 id：拥有的店铺，没有时为所属店铺
     */
    static int shopId(State.User user) {
        return user.ownedShopId > 0 ? user.ownedShopId : user.shopId;
    }

    /**
     * 登录店主的店铺（首次取时建立）
     */
    static Shop myShop(ApiServer s, Request r) {
        return shop(s, shopId(agent(r)));
    }

    /**
     * 店铺的资料（首次取时建立：目录中的店铺取其资料与在售商品，其余为新店）
     */
    public static Shop shop(ApiServer s, int shopId) {
        Data data = data(s);
        Shop shop = data.shops.get(shopId);
        if (shop == null) {
            shop = new Shop(shopId);
            JsonObject listed = s.catalogue().shop(shopId);
            if (listed != null) {
                shop.name = listed.get("name").getAsString();
                shop.logo = s.url(listed.get("logo").getAsString());
                shop.address = listed.get("address").getAsString();
                shop.adCode = listed.get("ad_code").getAsInt();
                shop.longitude = listed.get("longitude").getAsDouble();
                shop.latitude = listed.get("latitude").getAsDouble();
                shop.banners.add(s.url("/img/shop/" + shopId + "-banner.png"));
            } else {
                shop.name = "店铺" + shopId;
                shop.logo = "";
                shop.address = "";
            }
            shop.description = "";
            shop.contract = "";
            shop.serviceTime = "08:00-22:00";
            for (JsonObject m : s.catalogue().merchandises.values()) {
                if (m.get("mall_id").getAsInt() == 1 && Catalogue.shopIds(m).contains(shopId)) {
                    shop.merchandises.put(m.get("id").getAsInt(), new ShopMerchandise(m.get("id").getAsInt(), STATUS_SHELVED));
                }
            }
            data.shops.put(shopId, shop);
        }
        return shop;
    }

    private static void setAddress(Shop shop, String address, int adCode, double longitude, double latitude) {
        shop.address = address;
        shop.adCode = adCode;
        shop.longitude = longitude;
        shop.latitude = latitude;
    }

    /**
     * 店铺资料改动后同步到目录中的店铺（顾客看到的店铺）
     */
    private static void publish(ApiServer s, Shop shop) {
        JsonObject listed = s.catalogue().shop(shop.id);
        if (listed != null) {
            listed.addProperty("name", shop.name);
            listed.addProperty("logo", shop.logo.isEmpty() ? "/img/shop/" + shop.id + ".png" : shop.logo);
            listed.addProperty("address", shop.address);
            listed.addProperty("ad_code", shop.adCode);
            listed.addProperty("longitude", shop.longitude);
            listed.addProperty("latitude", shop.latitude);
            for (String[] qrcode : new String[][]{{"alipay_qrcode", shop.alipayQrcode}, {"wechatpay_qrcode", shop.wechatpayQrcode}}) {
                if (qrcode[1].isEmpty()) {
                    listed.remove(qrcode[0]);
                } else {
                    listed.addProperty(qrcode[0], qrcode[1]);
                }
            }
        }
    }

    /**
     * 上架、下架同步到目录商品的在售店铺（顾客按店铺看到的商品）
     */
    private static void publishShelf(ApiServer s, Shop shop, ShopMerchandise sm) {
        JsonObject m = s.catalogue().merchandise(sm.merchandiseId);
        JsonArray shopIds = m.getAsJsonArray("shop_ids");
        List<Integer> ids = Catalogue.shopIds(m);
        if (sm.status == STATUS_SHELVED && !ids.contains(shop.id)) {
            shopIds.add(shop.id);
        } else if (sm.status != STATUS_SHELVED && ids.contains(shop.id)) {
            shopIds.remove(ids.indexOf(shop.id));
        }
    }

    /**
     * 店铺（RpMyShopEntity.ResultBean）
     */
    static JsonObject shopJson(ApiServer s, Shop shop) {
        JsonArray banners = new JsonArray();
        for (String banner : shop.banners) {
            banners.add(banner);
        }
        int customers = 0;
        int monthCustomers = 0;
        int todayCustomers = 0;
        long now = System.currentTimeMillis();
        for (State.User user : s.state().users()) {
            if (user.shopId == shop.id && user.ownedShopId != shop.id) {
                customers++;
                monthCustomers += inPeriod(user.createdAt, "month", now) ? 1 : 0;
                todayCustomers += inPeriod(user.createdAt, "day", now) ? 1 : 0;
            }
        }
        JsonObject statistic = AgentOrderApi.statistic(s, shop, now);
        statistic.addProperty("customers_count", customers);
        statistic.addProperty("month_customers_count", monthCustomers);
        statistic.addProperty("today_customers_count", todayCustomers);
        return Json.obj("id", shop.id, "name", shop.name, "logo", shop.logo, "description", shop.description,
                "ad_code", shop.adCode, "address", shop.address, "longitude", shop.longitude, "latitude", shop.latitude,
                "alipay_qrcode", shop.alipayQrcode, "wechatpay_qrcode", shop.wechatpayQrcode, "banners", banners,
                "contract", shop.contract, "service_time", shop.serviceTime, "editable", 1,
                "inferiors_count", customers, "ordered_inferiors_count", statistic.get("ordered_customers_count").getAsInt(),
                "today_inferiors_count", todayCustomers, "statistic", statistic,
                "rebate_statistic", AgentOrderApi.rebateStatistic(s, shop, now));
    }

    // ---------------- 店铺商品与库存 ----------------

    private static ShopMerchandise shopMerchandise(Shop shop, Request r) {
        ShopMerchandise sm = shop.merchandises.get(r.pathInt("id"));
        if (sm == null) {
            throw ApiError.notFound("店铺没有该商品");
        }
        return sm;
    }

    /**
     * 店铺商品（RpMyShopMerchandisesEntity.ResultBean）
     */
    private static JsonObject shopMerchandiseJson(ApiServer s, Shop shop, ShopMerchandise sm) {
        JsonObject m = s.catalogue().merchandise(sm.merchandiseId);
        JsonArray skus = new JsonArray();
        int total = 0;
        for (JsonElement e : m.getAsJsonArray("skus")) {
            JsonObject sku = e.getAsJsonObject();
            int remain = remainQuantity(s, shop, sm.merchandiseId, sku.get("id").getAsInt());
            total += remain;
            skus.add(Json.obj("remain_quantity", remain, "merchandise_sku", CatalogueApi.sku(s, m, sku)));
        }
        return Json.obj("merchandise_id", sm.merchandiseId, "status", sm.status, "is_recommend", sm.recommend,
                "remain_quantity", total,
                "merchandise", Json.obj("name", m.get("name").getAsString(), "cover", s.url(CatalogueApi.cover(m)),
                        "retail_price", m.get("retail_price").getAsDouble(), "specification", m.get("specification").getAsInt(),
                        "unit", m.get("unit").getAsString()),
                "shop_merchandises", skus);
    }

    /**
     * 店铺某商品（某规格，skuId 为 0 时为各规格之和）的库存：已支付的进货，减去进货退货与店铺客户订单售出的，不小于 0
     */
    public static int remainQuantity(ApiServer s, Shop shop, int merchandiseId, int skuId) {
        if (skuId == 0) {
            int total = 0;
            for (JsonElement e : s.catalogue().merchandise(merchandiseId).getAsJsonArray("skus")) {
                total += remainQuantity(s, shop, merchandiseId, e.getAsJsonObject().get("id").getAsInt());
            }
            return total;
        }
        Data data = data(s);
        int remain = 0;
        for (Stock stock : data.stocks) {
            if (stock.shopId == shop.id && stock.paid) {
                StockLine line = stockLine(stock, skuId);
                remain += line == null ? 0 : line.quantity;
            }
        }
        for (StockRefund refund : data.stockRefunds) {
            if (data.stock(refund.stockId).shopId == shop.id) {
                for (StockLine line : refund.lines) {
                    remain -= line.skuId == skuId ? line.quantity : 0;
                }
            }
        }
        return Math.max(0, remain - AgentOrderApi.soldQuantity(s, shop.id, merchandiseId, skuId));
    }

    // ---------------- 进货单 ----------------

    private static Stock myStock(ApiServer s, Request r) {
        Shop shop = myShop(s, r);
        Stock stock = data(s).stock(r.pathInt("id"));
        if (stock == null || stock.shopId != shop.id) {
            throw ApiError.notFound("进货单不存在");
        }
        return stock;
    }

    private static StockLine stockLine(Stock stock, int skuId) {
        for (StockLine line : stock.lines) {
            if (line.skuId == skuId) {
                return line;
            }
        }
        return null;
    }

    /**
     * 进货单某行的可退数量：未支付为 0；否则为进货数量减去已退的，且不超过店铺该规格的现有库存
     */
    static int refundableQuantity(ApiServer s, Stock stock, StockLine line) {
        if (!stock.paid) {
            return 0;
        }
        int refundable = line.quantity;
        for (StockRefund refund : data(s).stockRefunds) {
            if (refund.stockId == stock.id) {
                for (StockLine back : refund.lines) {
                    if (back.skuId == line.skuId) {
                        refundable -= back.quantity;
                    }
                }
            }
        }
        Shop shop = data(s).shops.get(stock.shopId);
        return Math.max(0, Math.min(refundable, remainQuantity(s, shop, line.merchandiseId, line.skuId)));
    }

    /**
     * 进货单详情（RpShopStocksDetailEntity.ResultBean）
     */
    private static JsonObject stockDetail(ApiServer s, Stock stock) {
        Catalogue c = s.catalogue();
        JsonArray lines = new JsonArray();
        Map<Integer, JsonObject> options = new LinkedHashMap<>();
        for (StockLine line : stock.lines) {
            JsonObject m = c.merchandise(line.merchandiseId);
            JsonObject merchandise = Json.obj("id", line.merchandiseId, "name", m.get("name").getAsString(),
                    "cover", s.url(CatalogueApi.cover(m)));
            JsonObject sku = CatalogueApi.sku(s, m, Catalogue.sku(m, line.skuId));
            sku.addProperty("wholesale_price", line.price);
            int refundable = refundableQuantity(s, stock, line);
            lines.add(Json.obj("refundable_quantity", refundable, "quantity", line.quantity, "merchandise", merchandise,
                    "merchandise_sku", sku));
            if (refundable > 0) {
                JsonObject option = options.get(line.merchandiseId);
                if (option == null) {
                    option = Json.obj("merchandise", merchandise, "category_attributes", CatalogueApi.categoryAttributes(c, m),
                            "stock_merchandises", new JsonArray());
                    options.put(line.merchandiseId, option);
                }
                option.getAsJsonArray("stock_merchandises").add(Json.obj("refundable_quantity", refundable, "quantity", 0,
                        "merchandise_sku", sku.deepCopy()));
            }
        }
        JsonArray refundOptions = new JsonArray();
        for (JsonObject option : options.values()) {
            refundOptions.add(option);
        }
        return Json.obj("id", stock.id, "serial_number", stock.serialNumber, "supplier_name", SUPPLIER_NAME,
                "created_at", Json.dateTime(stock.createdAt), "total_price", stock.totalPrice(), "is_paid", stock.paid,
                "remark", stock.remark, "stock_merchandises", lines, "stock_refund_options", refundOptions);
    }

    // ---------------- 发票信息 ----------------

    private static Map<Integer, InvoiceInfo> invoiceInfos(ApiServer s, State.User user) {
        Map<Integer, InvoiceInfo> infos = data(s).invoiceInfos.get(user.id);
        if (infos == null) {
            infos = new LinkedHashMap<>();
            data(s).invoiceInfos.put(user.id, infos);
        }
        return infos;
    }

    private static int invoiceType(Request r) {
        int type = r.bodyInt("type", 0);
        if (type != 1 && type != 2) {
            throw ApiError.fail("请选择发票类型");
        }
        return type;
    }

    /**
     * 请求体中的发票信息：企业须有名称与税号，都须有联系电话
     */
    private static InvoiceInfo invoiceInfo(Request r) {
        InvoiceInfo info = new InvoiceInfo();
        info.companyName = trim(r.bodyString("company_name"));
        info.taxId = trim(r.bodyString("tax_id"));
        info.address = trim(r.bodyString("address"));
        info.bank = trim(r.bodyString("bank"));
        info.accountNumber = trim(r.bodyString("account_number"));
        info.phone = trim(r.bodyString("phone"));
        info.productName = trim(r.bodyString("product_name"));
        info.remark = trim(r.bodyString("remark"));
        if (r.bodyInt("type", 0) == 1) {
            if (info.companyName.isEmpty()) {
                throw ApiError.fail("请填写公司名称");
            }
            if (info.taxId.isEmpty()) {
                throw ApiError.fail("请填写纳税人识别号");
            }
        }
        if (info.phone.isEmpty()) {
            throw ApiError.fail("请填写联系电话");
        }
        return info;
    }

    private static JsonObject invoiceJson(InvoiceInfo info) {
        return Json.obj("company_name", info.companyName, "tax_id", info.taxId, "address", info.address,
                "phone", info.phone, "bank", info.bank, "account_number", info.accountNumber,
                "product_name", info.productName, "remark", info.remark);
    }

    // ---------------- 工具 ----------------

    static String trim(String text) {
        return text == null ? "" : text.trim();
    }

    /**
     * 单号：前缀 + 日期 + 四位序号
     */
    static String serial(String prefix, int id) {
        return prefix + Json.date(System.currentTimeMillis()).replace("-", "") + String.format("%04d", id);
    }

    /**
     * 时刻是否在时段内（北京时间）：day 今日，week 近七日，month 本月，all 全部
     */
    static boolean inPeriod(long millis, String period, long now) {
        if (millis <= 0) {
            return false;
        }
        switch (period == null ? "all" : period) {
            case "day":
                return Json.date(millis).equals(Json.date(now));
            case "week":
                return millis > now - 7L * 24 * 3600 * 1000 && millis <= now;
            case "month":
                return Json.date(millis).substring(0, 7).equals(Json.date(now).substring(0, 7));
            default:
                return true;
        }
    }

    /**
     * 年月（如 2020-5 或 2020-05）的北京时间的起止，不合法时为本月
     */
    static long[] monthRange(String yearAndMonth) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            String[] parts = yearAndMonth.split("-");
            calendar.set(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()) - 1, 1, 0, 0, 0);
        } catch (RuntimeException e) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
        }
        calendar.set(Calendar.MILLISECOND, 0);
        long start = calendar.getTimeInMillis();
        calendar.add(Calendar.MONTH, 1);
        return new long[]{start, calendar.getTimeInMillis()};
    }
}
