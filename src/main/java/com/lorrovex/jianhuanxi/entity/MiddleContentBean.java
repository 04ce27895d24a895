/*
 * Model for one entry of an icon grid, with a label, an icon resource id and a link target.
 * Instances come from the constructor. The @SerializedName keys type_name, drawable_id and url are
 * the names used when Gson reads or writes it.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

/**
 * @Description 九宫格入口（图标、名称、链接）
 */
public class MiddleContentBean {
    /**
     * type_name : 商品管理
     * drawable_id : 2131558400
     * url : store
     */

    /**
     * 入口名称
     */
    @SerializedName("type_name")
    private String typeName;
    /**
     * 入口图标资源ID
     */
    @SerializedName("drawable_id")
    private int drawableId;
    /**
     * 点击跳转的链接（网页地址，或 store、xxz 等页面标识）
     */
    @SerializedName("url")
    private String url;

    public MiddleContentBean(String typeName, int drawableId, String url) {
        this.typeName = typeName;
        this.drawableId = drawableId;
        this.url = url;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * A generated resource id, which can change between builds of the app.
     */
    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
