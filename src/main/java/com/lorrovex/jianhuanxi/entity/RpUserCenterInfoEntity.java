/*
 * Models a user-info response: a status code, a message and a result object. The result holds the
 * user's identity, role, shop links, integral balances, invitee counts and an optional superior.
 * Gson fills each field from its @SerializedName key, and the accessors only get and set with no
 * checks. Missing keys leave int fields at 0 and reference fields at null, including the one
 * Integer field.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

/**
 * @Description 响应体-用户信息-开店模式
 */

public class RpUserCenterInfoEntity {

    /**
     * code : 0
     * message : 成功
     * result : {"nickname":"这里是中文","invite_code":"ywyqdv","shop_id":3,"role":1,"owned_shop_id":3}
     */

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Null when the response carries no result, so callers check it before reading any user field.
     */
    @SerializedName("result")
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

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
     * With the class comment's example payload, nickname, inviteCode, shopId, role and ownedShopId
     * get values. The id, portraitUri, shareUrl, defaultAddressId and superior fields stay null,
     * and the counts and integral fields stay 0.
     */
    public static class ResultBean {
        /**
         * 下单的粉丝数量
         */
        @SerializedName("ordered_inferiors_count")
        private int orderedInferiorsCount;
        /**
         * 今日发展粉丝量
         */
        @SerializedName("today_inferiors_count")
        private int todayInferiorsCount;
        /**
         * 下级已拼成团的商品总件数
         */
        @SerializedName("inferiors_completed_quantities_sum")
        private int inferiorsCompletedQuantitiesSum;
        /**
         * 用户id
         */
        @SerializedName("id")
        private String id;

        /**
         * Declared as Integer rather than int, so an absent or null default_address_id reads as
         * null. Unboxing getDefaultAddressId into an int then throws NullPointerException.
         */
        @SerializedName("default_address_id")
        private Integer defaultAddressId;
        /**
         * 可用积分
         */
        @SerializedName("available_integral")
        private int availableIntegral;
        /**
         * 用户呢称
         */
        @SerializedName("nickname")
        private String nickname;
        /**
         * 邀请码
         */
        @SerializedName("invite_code")
        private String inviteCode;
        /**
         * 用户头像
         */
        @SerializedName("portrait_uri")
        private String portraitUri;
        /**
         * 用户所属shop_id
         */
        @SerializedName("shop_id")
        private int shopId;
        /**
         * 用户角色  1:客户  2：店主
         */
        @SerializedName("role")
        private int role;
        /**
         * 分享地址
         */
        @SerializedName("share_url")
        private String shareUrl;
        /**
         * 拥有店铺的ID
         */
        @SerializedName("owned_shop_id")
        private int ownedShopId;
        /**
         * 获得的总积分
         */
        @SerializedName("total_integral")
        private int totalIntegral;
        /**
         * 剩余的积分
         */
        @SerializedName("remain_integral")
        private int remainIntegral;
        /**
         * 影响力总数
         */
        @SerializedName("inferiors_count")
        private int inferiorsCount;

        /**
         * 上级，当角色为客户时，被邀请时有效用户信息，角色为店主时，上级为平台时，数据为空。
         */
        @SerializedName("superior")
        private SuperiorBean superior;

        /**
         * The user id is a String here, while SuperiorBean keeps its id as an int. Gson turns a
         * numeric JSON id into its text for this field.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public String getPortraitUri() {
            return portraitUri;
        }

        public void setPortraitUri(String portraitUri) {
            this.portraitUri = portraitUri;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        /**
         * An absent role reads as 0, which matches neither value listed on the field, and any
         * other int is stored as is.
         */
        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        /**
         * Kept apart from shopId, the shop the user belongs to. The example sets both to 3, and no
         * code here links the two.
         */
        public int getOwnedShopId() {
            return ownedShopId;
        }

        public void setOwnedShopId(int ownedShopId) {
            this.ownedShopId = ownedShopId;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public int getTotalIntegral() {
            return totalIntegral;
        }

        public void setTotalIntegral(int totalIntegral) {
            this.totalIntegral = totalIntegral;
        }

        /**
         * Remaining, available and total integral are three separately sent ints. None is computed
         * from the others here.
         */
        public int getRemainIntegral() {
            return remainIntegral;
        }

        public void setRemainIntegral(int remainIntegral) {
            this.remainIntegral = remainIntegral;
        }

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

        public int getInferiorsCompletedQuantitiesSum() {
            return inferiorsCompletedQuantitiesSum;
        }

        public void setInferiorsCompletedQuantitiesSum(int inferiorsCompletedQuantitiesSum) {
            this.inferiorsCompletedQuantitiesSum = inferiorsCompletedQuantitiesSum;
        }

        public Integer getDefaultAddressId() {
            return defaultAddressId;
        }

        public void setDefaultAddressId(Integer defaultAddressId) {
            this.defaultAddressId = defaultAddressId;
        }

        public int getAvailableIntegral() {
            return availableIntegral;
        }

        public void setAvailableIntegral(int availableIntegral) {
            this.availableIntegral = availableIntegral;
        }

        /**
         * Null when the superior key is absent or sent as null. Callers check it before reading
         * idX or nicknameX.
         */
        public SuperiorBean getSuperior() {
            return superior;
        }

        public void setSuperior(SuperiorBean superior) {
            this.superior = superior;
        }

        /**
         * Binds the nested object's id and nickname keys to idX and nicknameX. Either stays 0 or
         * null when its key is missing.
         */
        public static class SuperiorBean {
            /**
             * 用户ID
             */
            @SerializedName("id")
            private int idX;
            /**
             * 用户昵称
             */
            @SerializedName("nickname")
            private String nicknameX;

            public int getIdX() {
                return idX;
            }

            public void setIdX(int idX) {
                this.idX = idX;
            }

            public String getNicknameX() {
                return nicknameX;
            }

            public void setNicknameX(String nicknameX) {
                this.nicknameX = nicknameX;
            }
        }
    }
}
