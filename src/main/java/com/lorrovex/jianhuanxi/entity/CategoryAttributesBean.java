/*
 * Gson model for one attribute of a merchandise category, together with the values it can take as
 * CategoryAttributeValuesBean items. As in that class, idX and nameX are bound to the JSON keys id
 * and name through @SerializedName.
 */
package com.lorrovex.jianhuanxi.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description 商品分类的属性（如规格、口味），含可选的属性值
 */
public class CategoryAttributesBean {
    /**
     * id : 1
     * name : 规格
     * category_attribute_values : [{"id":13,"name":"大号","category_attribute_id":1}]
     */

    /**
     * 属性ID
     */
    @SerializedName("id")
    private int idX;
    /**
     * 属性名称
     */
    @SerializedName("name")
    private String nameX;
    /**
     * 属性值列表
     */
    @SerializedName("category_attribute_values")
    private List<CategoryAttributeValuesBean> categoryAttributeValues;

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

    /**
     * Null when the JSON has no category_attribute_values key; an empty array gives an empty list.
     */
    public List<CategoryAttributeValuesBean> getCategoryAttributeValues() {
        return categoryAttributeValues;
    }

    public void setCategoryAttributeValues(List<CategoryAttributeValuesBean> categoryAttributeValues) {
        this.categoryAttributeValues = categoryAttributeValues;
    }
}
