/*
 * Holds a parcel-tracking reply that Gson decodes from JSON. The code and message fields wrap a
 * single result object, and that object nests a list of timeline entries and one address object.
 * Each @SerializedName string fixes the JSON key, so the Java names can change without affecting
 * parsing, but the annotation strings must match the server's keys. Keys absent from the JSON
 * leave ints at 0 and references at null, so a caller walking from result to timeline or address
 * must null-check each level.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description 响应体-物流信息
 */
public class RpExpressEntity {
    /**
     * code : 0
     * message : 成功
     * result : {"state_name":"运输中","com_name":"顺丰速运","express_number":"SF1000000000001","timeline":[{"time":"2020-05-20 15:00:00","context":"快件已从深圳发出"}],"address":{"address":"广东省深圳市南山区","detail":"科技园1栋101"}}
     */

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Declared as a single object, not an array; if a reply sent result as a JSON array, Gson
     * could not bind it to this type.
     */
    @SerializedName("result")
    private ResultBean result;

    /**
     * Reads 0 both when the server sends 0, which the sample pairs with a success message, and
     * when the key is missing, so the value alone cannot show whether the key was present.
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
     * Null when the reply has no result key, so check it before calling any of its getters.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * 物流信息
     */
    public static class ResultBean {
        /**
         * state_name : 运输中
         * com_name : 顺丰速运
         * express_number : SF1000000000001
         * timeline : [{"time":"2020-05-20 15:00:00","context":"快件已从深圳发出"}]
         * address : {"address":"广东省深圳市南山区","detail":"科技园1栋101"}
         */

        /**
         * 物流状态
         */
        @SerializedName("state_name")
        private String stateName;
        /**
         * 快递公司
         */
        @SerializedName("com_name")
        private String comName;
        /**
         * 快递单号
         */
        @SerializedName("express_number")
        private String expressNumber;
        /**
         * 物流轨迹
         */
        @SerializedName("timeline")
        private List<TimelineBean> timeline;
        /**
         * 收货地址
         */
        @SerializedName("address")
        private AddressBean address;

        public String getStateName() {
            return stateName;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public String getComName() {
            return comName;
        }

        public void setComName(String comName) {
            this.comName = comName;
        }

        public String getExpressNumber() {
            return expressNumber;
        }

        public void setExpressNumber(String expressNumber) {
            this.expressNumber = expressNumber;
        }

        /**
         * Returns the stored list itself rather than a copy, so a caller that sorts or edits it
         * changes this entity; entries keep the order of the JSON array.
         */
        public List<TimelineBean> getTimeline() {
            return timeline;
        }

        public void setTimeline(List<TimelineBean> timeline) {
            this.timeline = timeline;
        }

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        /**
         * 物流轨迹节点
         */
        public static class TimelineBean {
            /**
             * time : 2020-05-20 15:00:00
             * context : 快件已从深圳发出
             */

            /**
             * 时间
             */
            @SerializedName("time")
            private String time;
            /**
             * 描述
             */
            @SerializedName("context")
            private String context;

            /**
             * Kept as the server's date-time text; nothing here parses it into a date type, so
             * comparing two values compares characters, not instants.
             */
            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }
        }

        /**
         * 收货地址
         */
        public static class AddressBean {
            /**
             * address : 广东省深圳市南山区
             * detail : 科技园1栋101
             */

            /**
             * 收货地址（省市区）
             */
            @SerializedName("address")
            private String address;
            /**
             * 详细地址
             */
            @SerializedName("detail")
            private String detail;

            /**
             * Holds only the region part of the address; a full address line needs both this and
             * getDetail.
             */
            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }
        }
    }
}
