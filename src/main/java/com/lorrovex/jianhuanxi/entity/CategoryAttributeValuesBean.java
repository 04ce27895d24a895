/*
 * Gson model for one selectable value of a category attribute. idX and nameX read the JSON keys id
 * and name through @SerializedName, so renaming the Java fields does not change parsing.
 * categoryAttributeId holds the id of the attribute the value belongs to, which is 1 in the
 * sample.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

/**
 * @Description 商品分类属性的属性值（sku 的特征）
 */
public class CategoryAttributeValuesBean {
    /**
     * id : 13
     * name : 大号
     * category_attribute_id : 1
     */

    /**
     * 属性值ID
     */
    @SerializedName("id")
    private int idX;
    /**
     * 属性值名称
     */
    @SerializedName("name")
    private String nameX;
    /**
     * 所属属性ID
     */
    @SerializedName("category_attribute_id")
    private int categoryAttributeId;

    public int getIdX() {
        return idX;
    }

    public void setIdX(int idX) {
        this.idX = idX;
    }

    public String getNameX() {
        return nameX;
    }

    public void setNameX(String nameX) {
        this.nameX = nameX;
    }

    public int getCategoryAttributeId() {
        return categoryAttributeId;
    }

    public void setCategoryAttributeId(int categoryAttributeId) {
        this.categoryAttributeId = categoryAttributeId;
    }
}
