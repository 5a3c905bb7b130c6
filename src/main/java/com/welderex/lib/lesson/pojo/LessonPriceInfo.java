// The lesson module's price entry: parsed with Gson from the module price data.
package com.welderex.lib.lesson.pojo;

import cn.telleto.android.digitize.pojo.HomeModuleInfo;
import java.io.Serializable;
import java.util.List;

/**
 * Every price field is a String, so amounts must be parsed before they are compared or added, and
 * a missing one stays null.
 */
public class LessonPriceInfo implements Serializable {
    private String title;
    private String subtitle;
    private String grant;
    private String dtype;
    private String price;
    /**
     * vip_price and orprice sit beside price as separate strings; nothing here derives one from
     * another.
     */
    private String vip_price;
    private String orprice;
    /**
     * Reuses the sub-entry type nested in HomeModuleInfo's price info, so any change to that type
     * changes what is read here.
     */
    private List<HomeModuleInfo.HomeModulePriceInfo.HomeModulePriceSubInfo> quantity_subs;
    /**
     * Transient selection state: not part of the parsed data, and false again in any
     * Java-deserialized copy.
     */
    private transient boolean selected;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSubtitle() { return subtitle; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    public String getGrant() { return grant; }
    public void setGrant(String grant) { this.grant = grant; }
    public String getDtype() { return dtype; }
    public void setDtype(String dtype) { this.dtype = dtype; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getVip_price() { return vip_price; }
    public void setVip_price(String vipPrice) { this.vip_price = vipPrice; }
    public String getOrprice() { return orprice; }
    public void setOrprice(String orprice) { this.orprice = orprice; }
    public List<HomeModuleInfo.HomeModulePriceInfo.HomeModulePriceSubInfo> getQuantity_subs() { return quantity_subs; }
    public void setQuantity_subs(List<HomeModuleInfo.HomeModulePriceInfo.HomeModulePriceSubInfo> subs) { this.quantity_subs = subs; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
