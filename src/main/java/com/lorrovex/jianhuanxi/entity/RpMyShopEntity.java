/*
 * Models the response for the user's own shop: a status code, a message and a result object. The
 * result carries the shop's profile, its sales statistics and its rebate statistics. Gson fills it
 * by matching each @SerializedName key, nesting ResultBean, StatisticBean and RebateStatisticBean
 * in the same shape as the JSON. Every accessor is a plain getter or setter with no checks or
 * derived values, so totals, remaining amounts and counts are only what the server sent. Keys
 * missing from the payload leave int and double fields at 0 and object, list and string fields at
 * null.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description 响应体-我的小店
 */
public class RpMyShopEntity {
    /**
     * code : 0
     * message : 成功
     * result : {"name":"Real Madrid CF","address":"西班牙马德里圣地亚哥·贝尔纳乌球场(8號)","longitude":45.43,"latitude":44.43,"statistic":{"today_sales_amount":"0.00","week_sales_amount":"1000.00","month_sales_amount":"1000.00","sales_amount":1000,"customers_count":2,"ordered_customers_count":1,"month_customers_count":3,"today_customers_count":1,"today_profit":"0.00","week_profit":"10.00","month_profit":"10.00","total_profit":"10.00"}}
     */

    @SerializedName("code")
    private int code;
    /**
     * Kept as the text the server sent; this class does not map it to the code value.
     */
    @SerializedName("message")
    private String message;
    /**
     * Null when the response has no result key or sends it as null. Callers should check it before
     * reaching any nested field.
     */
    @SerializedName("result")
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Returns the code as decoded. The example marks success with 0, but no method here interprets
     * the value.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Shop profile plus two nested statistic blocks. With the class comment's example payload,
     * only name, address, longitude, latitude and statistic get values. Every other reference
     * field, such as logo, banners and rebateStatistic, stays null, and every int field, such as
     * adCode and editable, stays 0.
     */
    public static class ResultBean {
        /**
         * name : Real Madrid CF
         * address : 西班牙马德里圣地亚哥·贝尔纳乌球场(8號)
         * longitude : 45.43
         * latitude : 44.43
         * statistic : {"today_sales_amount":"0.00","week_sales_amount":"1000.00","month_sales_amount":"1000.00","sales_amount":1000,"customers_count":2,"ordered_customers_count":1,"month_customers_count":3,"today_customers_count":1,"today_profit":"0.00","week_profit":"10.00","month_profit":"10.00","total_profit":"10.00"}
         */
        /**
         * 店铺名称
         */
        @SerializedName("name")
        private String name;
        /**
         * 店铺图标
         */
        @SerializedName("logo")
        private String logo;
        /**
         * 店主介绍
         */
        @SerializedName("description")
        private String description;
        /**
         * 地址对应的行政区域编码
         */
        @SerializedName("ad_code")
        private int adCode;
        /**
         * 详细地址
         */
        @SerializedName("address")
        private String address;
        /**
         * 经度
         */
        @SerializedName("longitude")
        private double longitude;
        /**
         * 纬度
         */
        @SerializedName("latitude")
        private double latitude;
        /**
         * 支付宝二维码
         */
        @SerializedName("alipay_qrcode")
        private String alipayQrcode;
        /**
         * 微信二维码
         */
        @SerializedName("wechatpay_qrcode")
        private String wechatpayQrcode;
        /**
         * 销售统计
         */
        @SerializedName("statistic")
        private StatisticBean statistic;
        /**
         * 店铺头像列表
         */
        @SerializedName("banners")
        private List<String> banners;
        /**
         * 合同
         */
        @SerializedName("contract")
        private String contract;
        /**
         * 服务时间
         */
        @SerializedName("service_time")
        private String serviceTime;
        /**
         * 可否修改店铺信息
         */
        @SerializedName("editable")
        private int editable;
        /**
         * 粉丝数量
         */
        @SerializedName("inferiors_count")
        private int inferiorsCount;
        /**
         * 下单的粉丝数量
         */
        @SerializedName("ordered_inferiors_count")
        private int orderedInferiorsCount;
        /**
         * 今日新增粉丝数量
         */
        @SerializedName("today_inferiors_count")
        private int todayInferiorsCount;

        /**
         * 返点统计
         */
        @SerializedName("rebate_statistic")
        private RebateStatisticBean rebateStatistic;

        /**
         * Returns the decoded name, or null without a name key. The getters for logo, description
         * and address behave the same way for their keys.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Held as an int, so a code sent as a JSON number or a numeric string is stored as a
         * number. It reads as 0 when ad_code is absent.
         */
        public int getAdCode() {
            return adCode;
        }

        public void setAdCode(int adCode) {
            this.adCode = adCode;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Returns 0.0 when longitude is absent, which cannot be told apart from a real coordinate
         * of 0.0. The same holds for getLatitude.
         */
        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        /**
         * Returns the alipay_qrcode string exactly as received; no decoding or image loading
         * happens here.
         */
        public String getAlipayQrcode() {
            return alipayQrcode;
        }

        public void setAlipayQrcode(String alipayQrcode) {
            this.alipayQrcode = alipayQrcode;
        }

        public String getWechatpayQrcode() {
            return wechatpayQrcode;
        }

        public void setWechatpayQrcode(String wechatpayQrcode) {
            this.wechatpayQrcode = wechatpayQrcode;
        }

        public StatisticBean getStatistic() {
            return statistic;
        }

        /**
         * Replaces the reference outright. Getters then return the new StatisticBean, and nothing
         * merges it with the old one.
         */
        public void setStatistic(StatisticBean statistic) {
            this.statistic = statistic;
        }

        /**
         * Returns the stored list itself rather than a copy, or null when banners is absent.
         * Callers check for null before iterating.
         */
        public List<String> getBanners() {
            return banners;
        }

        public void setBanners(List<String> banners) {
            this.banners = banners;
        }

        public String getContract() {
            return contract;
        }

        public void setContract(String contract) {
            this.contract = contract;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
        }

        /**
         * The flag is an int whose values this class does not define. A missing editable key reads
         * as 0, the same as an explicit 0.
         */
        public int getEditable() {
            return editable;
        }

        /**
         * Stores any int without validation.
         */
        public void setEditable(int editable) {
            this.editable = editable;
        }

        /**
         * The three inferiors counts are independent ints from the server. Nothing here checks
         * that the ordered or today counts stay within inferiorsCount.
         */
        public int getInferiorsCount() {
            return inferiorsCount;
        }

        public void setInferiorsCount(int inferiorsCount) {
            this.inferiorsCount = inferiorsCount;
        }

        public int getOrderedInferiorsCount() {
            return orderedInferiorsCount;
        }

        public void setOrderedInferiorsCount(int orderedInferiorsCount) {
            this.orderedInferiorsCount = orderedInferiorsCount;
        }

        public int getTodayInferiorsCount() {
            return todayInferiorsCount;
        }

        public void setTodayInferiorsCount(int todayInferiorsCount) {
            this.todayInferiorsCount = todayInferiorsCount;
        }

        /**
         * Null when rebate_statistic is absent, as in the class comment's example, so reading any
         * rebate figure needs a null check first.
         */
        public RebateStatisticBean getRebateStatistic() {
            return rebateStatistic;
        }

        public void setRebateStatistic(RebateStatisticBean rebateStatistic) {
            this.rebateStatistic = rebateStatistic;
        }

        /**
         * 返点统计
         */
        public static class RebateStatisticBean {
            /**
             * 今日返点统计
             */
            @SerializedName("today")
            private String today;
            /**
             * 近一周返点统计
             */
            @SerializedName("week")
            private String week;
            /**
             * 本月返点统计
             */
            @SerializedName("month")
            private String month;
            /**
             * 返点总额
             */
            @SerializedName("total_rebate")
            private String totalRebate;
            /**
             * 已提现返点总额
             */
            @SerializedName("withdrawn_rebate")
            private String withdrawnRebate;
            /**
             * 剩余返点总额
             */
            @SerializedName("remain_rebate")
            private String remainRebate;

            /**
             * The rebate figures are strings, so arithmetic on them needs parsing first. A value
             * like 10.00 keeps its two decimals only because it stays text.
             */
            public String getToday() {
                return today;
            }

            public void setToday(String today) {
                this.today = today;
            }

            public String getWeek() {
                return week;
            }

            public void setWeek(String week) {
                this.week = week;
            }

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            /**
             * Returned as sent. This class never derives remainRebate from totalRebate and
             * withdrawnRebate, so any relation among the three rests on the server's values.
             */
            public String getTotalRebate() {
                return totalRebate;
            }

            public void setTotalRebate(String totalRebate) {
                this.totalRebate = totalRebate;
            }

            public String getWithdrawnRebate() {
                return withdrawnRebate;
            }

            public void setWithdrawnRebate(String withdrawnRebate) {
                this.withdrawnRebate = withdrawnRebate;
            }

            public String getRemainRebate() {
                return remainRebate;
            }

            public void setRemainRebate(String remainRebate) {
                this.remainRebate = remainRebate;
            }

        }

        /**
         * Sales and profit amounts are strings and customer counts are ints, each filled from one
         * key of the statistic object.
         */
        public static class StatisticBean {
            /**
             * today_sales_amount : 0.00
             * week_sales_amount : 1000.00
             * month_sales_amount : 1000.00
             * sales_amount : 1000
             * customers_count : 2
             * ordered_customers_count : 1
             * month_customers_count : 3
             * today_customers_count : 1
             * today_profit : 0.00
             * week_profit : 10.00
             * month_profit : 10.00
             * total_profit : 10.00
             */
            /**
             * 今日销售额
             */
            @SerializedName("today_sales_amount")
            private String todaySalesAmount;
            /**
             * 近一周销售额
             */
            @SerializedName("week_sales_amount")
            private String weekSalesAmount;
            /**
             * 本月销售额
             */
            @SerializedName("month_sales_amount")
            private String monthSalesAmount;
            /**
             * 销售额
             */
            @SerializedName("sales_amount")
            private String salesAmount;
            /**
             * 客户数
             */
            @SerializedName("customers_count")
            private int customersCount;
            /**
             * 下单客户数
             */
            @SerializedName("ordered_customers_count")
            private int orderedCustomersCount;
            /**
             * 本月新增客户数
             */
            @SerializedName("month_customers_count")
            private int monthCustomersCount;
            /**
             * 今日新增客户数
             */
            @SerializedName("today_customers_count")
            private int todayCustomersCount;
            /**
             * 今日毛利
             */
            @SerializedName("today_profit")
            private String todayProfit;
            /**
             * 近一周毛利
             */
            @SerializedName("week_profit")
            private String weekProfit;
            /**
             * 本月毛利
             */
            @SerializedName("month_profit")
            private String monthProfit;
            /**
             * 总毛利
             */
            @SerializedName("total_profit")
            private String totalProfit;

            /**
             * Returns the amount text as sent, for example 0.00 in the class comment's example,
             * without parsing or reformatting.
             */
            public String getTodaySalesAmount() {
                return todaySalesAmount;
            }

            public void setTodaySalesAmount(String todaySalesAmount) {
                this.todaySalesAmount = todaySalesAmount;
            }

            public String getWeekSalesAmount() {
                return weekSalesAmount;
            }

            public void setWeekSalesAmount(String weekSalesAmount) {
                this.weekSalesAmount = weekSalesAmount;
            }

            public String getMonthSalesAmount() {
                return monthSalesAmount;
            }

            public void setMonthSalesAmount(String monthSalesAmount) {
                this.monthSalesAmount = monthSalesAmount;
            }

            /**
             * Ordered customers are sent separately from customersCount; the example gives 1
             * ordered out of 2. No check here keeps the first no larger than the second.
             */
            public int getOrderedCustomersCount() {
                return orderedCustomersCount;
            }

            public void setOrderedCustomersCount(int orderedCustomersCount) {
                this.orderedCustomersCount = orderedCustomersCount;
            }

            public int getMonthCustomersCount() {
                return monthCustomersCount;
            }

            public void setMonthCustomersCount(int monthCustomersCount) {
                this.monthCustomersCount = monthCustomersCount;
            }

            /**
             * Today's and this month's new-customer counts are separate fields. Neither is summed
             * from or checked against the other or against customersCount.
             */
            public int getTodayCustomersCount() {
                return todayCustomersCount;
            }

            public void setTodayCustomersCount(int todayCustomersCount) {
                this.todayCustomersCount = todayCustomersCount;
            }

            /**
             * The example sends sales_amount as the number 1000 rather than a quoted string. Gson
             * reads a JSON number into this String field as its text, so this returns 1000 with no
             * decimals, unlike amounts such as 1000.00.
             */
            public String getSalesAmount() {
                return salesAmount;
            }

            public void setSalesAmount(String salesAmount) {
                this.salesAmount = salesAmount;
            }

            public int getCustomersCount() {
                return customersCount;
            }

            public void setCustomersCount(int customersCount) {
                this.customersCount = customersCount;
            }

            /**
             * Profit figures behave like the sales amounts: strings such as 10.00, returned
             * unchanged, and null when their key is absent.
             */
            public String getTodayProfit() {
                return todayProfit;
            }

            public void setTodayProfit(String todayProfit) {
                this.todayProfit = todayProfit;
            }

            public String getWeekProfit() {
                return weekProfit;
            }

            public void setWeekProfit(String weekProfit) {
                this.weekProfit = weekProfit;
            }

            public String getMonthProfit() {
                return monthProfit;
            }

            public void setMonthProfit(String monthProfit) {
                this.monthProfit = monthProfit;
            }

            /**
             * Total profit is sent on its own and is not summed here from the today, week or month
             * figures.
             */
            public String getTotalProfit() {
                return totalProfit;
            }

            public void setTotalProfit(String totalProfit) {
                this.totalProfit = totalProfit;
            }
        }
    }
}
