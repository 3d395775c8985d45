/*
 * Holds one shopping-cart line for greenDAO. Only the five fields without @Transient are stored
 * columns, and they are the ones the five-argument constructor sets. The @Transient fields live
 * only in memory and are filled through their setters once the product details are known. The
 * no-argument constructor leaves every field at its default: a null _id, zero ids and null strings
 * until set. The select and edit flags carry UI state only, so every row loaded again from the
 * database starts with both false.
 */
package com.nordavel.lijiang.android.DataBase;

import com.nordavel.lijiang.android.Enity.Attribute;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

import java.util.List;

/**
 * 购物车商品。数据库只存商品 id、数量、规格和用户 id，其余字段由服务器返回的商品信息补全
 */
@Entity
public class ShoppingCar {
    /**
     * A null _id lets greenDAO assign the next row id on insert, and the five-argument constructor
     * passes it straight through.
     */
    @Id(autoincrement = true)
    private Long _id;
    private int productId;
    /**
     * The count is kept as text, not a number, so any arithmetic needs a parse first, and a null
     * or non-numeric value fails at that parse rather than here.
     */
    private String productCount;
    private String productModel;
    /**
     * The owner's id is stored with each row beside the product, so one table can hold the lines
     * of several users.
     */
    private int userId;

    /**
     * This is separate from the stored productId: it comes from the server reply and is never
     * persisted, so it is 0 on a freshly loaded row until set.
     */
    @Transient
    private int somethingId;   // 服务器返回的商品 id
    @Transient
    private String imagePath;
    @Transient
    private String name;
    @Transient
    private int companyId;
    @Transient
    private String grade;
    @Transient
    private List<Attribute> attributeList;
    /**
     * Both prices stay as the received text, so a total needs each one parsed first.
     */
    @Transient
    private String presentPrice;
    @Transient
    private String price;
    /**
     * This is an int flag, not a boolean, and no value range is checked here.
     */
    @Transient
    private int isDiscount;
    @Transient
    private boolean select;
    @Transient
    private boolean edit;

    public ShoppingCar(Long _id, int productId, String productCount, String productModel, int userId) {
        this._id = _id;
        this.productId = productId;
        this.productCount = productCount;
        this.productModel = productModel;
        this.userId = userId;
    }

    public ShoppingCar() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductCount() {
        return productCount;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public String getProductModel() {
        return productModel;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getSomethingId() {
        return somethingId;
    }

    public void setSomethingId(int somethingId) {
        this.somethingId = somethingId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public List<Attribute> getAttributeList() {
        return attributeList;
    }

    public void setAttributeList(List<Attribute> attributeList) {
        this.attributeList = attributeList;
    }

    public String getPresentPrice() {
        return presentPrice;
    }

    public void setPresentPrice(String presentPrice) {
        this.presentPrice = presentPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getIsDiscount() {
        return isDiscount;
    }

    public void setIsDiscount(int isDiscount) {
        this.isDiscount = isDiscount;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }
}
