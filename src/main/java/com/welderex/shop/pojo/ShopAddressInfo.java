// The shop module's delivery address: the fields the address pages and requests use.
package com.welderex.shop.pojo;

import java.io.Serializable;

/**
 * A serializable bean whose fields match the address table's columns. defaultAddress is stored as
 * default_address, and address_id is the table's primary key.
 */
public class ShopAddressInfo implements Serializable {
    private String address_id;
    private String uid;
    private String name;
    private String mob;
    private String province;
    private String city;
    private String area;
    private String details;
    /** 1 for the default address. */
    private int defaultAddress;
    /**
     * created and updated are seconds since the epoch. ShopAddressInfoDao.saveData sets created
     * only while it is 0 and sets updated on every save.
     */
    private long created;
    private long updated;

    /**
     * The accessor keeps the underscore, matching the field and the column name.
     */
    public String getAddress_id() { return address_id; }
    public void setAddress_id(String addressId) { this.address_id = addressId; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getMob() { return mob; }
    public void setMob(String mob) { this.mob = mob; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getArea() { return area; }
    public void setArea(String area) { this.area = area; }
    public String getDetails() { return details; }
    public void setDetails(String details) { this.details = details; }
    public int getDefaultAddress() { return defaultAddress; }
    public void setDefaultAddress(int defaultAddress) { this.defaultAddress = defaultAddress; }
    public long getCreated() { return created; }
    public void setCreated(long created) { this.created = created; }
    public long getUpdated() { return updated; }
    public void setUpdated(long updated) { this.updated = updated; }
}
