/*
 * Gson model for the advertisement list response: code and message plus a list of ResultBean
 * entries, each an image with a redirect. redirectType chooses the target. When the JSON omits the
 * other target field, it keeps its default: 0 for merchandiseId and null for url.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description 响应体-广告列表（启动页广告、首页滚动图）
 */
public class RpAdvertisementsEntity {
    /**
     * code : 0
     * message : 成功
     * result : [{"image":"https://img.example/ad/1.png","redirect_type":"merchandise","merchandise_id":2,"url":"https://h5.example/activity"}]
     */

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * An empty JSON array gives an empty list; a missing key gives null.
     */
    @SerializedName("result")
    private List<ResultBean> result;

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

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * 广告
     */
    public static class ResultBean {
        /**
         * image : https://img.example/ad/1.png
         * redirect_type : merchandise
         * merchandise_id : 2
         * url : https://h5.example/activity
         */

        /**
         * 广告图片
         */
        @SerializedName("image")
        private String image;
        /**
         * 跳转类型  merchandise:商品详情  url:网页
         */
        @SerializedName("redirect_type")
        private String redirectType;
        /**
         * 跳转的商品ID
         */
        @SerializedName("merchandise_id")
        private int merchandiseId;
        /**
         * 跳转的网页地址
         */
        @SerializedName("url")
        private String url;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        /**
         * Any string is stored as sent; nothing here limits it to the two documented values.
         */
        public String getRedirectType() {
            return redirectType;
        }

        public void setRedirectType(String redirectType) {
            this.redirectType = redirectType;
        }

        /**
         * 0 when the key is missing, which cannot be told apart from an id of 0.
         */
        public int getMerchandiseId() {
            return merchandiseId;
        }

        public void setMerchandiseId(int merchandiseId) {
            this.merchandiseId = merchandiseId;
        }

        /**
         * Null when the key is missing, for example for a merchandise redirect.
         */
        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
