// The lesson module's per-course settings: what the openers set and the lesson screens read.
package com.welderex.lib.lesson.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * No field is transient, so everything set here survives Java serialization. Until set,
 * needJoinToStudy and supportDownload read true, every other boolean reads false and every
 * reference is null.
 */
public class LessonConfig implements Serializable {
    private boolean needJoinToStudy = true;
    private boolean supportDownload = true;
    /** Downloads need no purchase or grant check. */
    private boolean freeDownload;
    private boolean needActivate;
    /**
     * This flag is named isFree while the list field is named free, so setFree is overloaded:
     * setFree(boolean) writes this flag and isFree() reads it, while setFree(ArrayList) writes the
     * list and getFree() returns it.
     */
    private boolean isFree;
    private boolean vipGrant;
    /** Ids of the lesson items that are free to everyone. */
    private ArrayList<String> free;
    /**
     * Null until set; nothing here gives it a default, unlike free and freeSecond after
     * normalizeTrialConfig.
     */
    private String[] extraVipGrant;
    /** Unlimited-payment certificates that, with the membership, give unlimited access. */
    private String[] extraVipDiscountCerts;
    /** Free playing seconds per media id. */
    private HashMap<String, Integer> freeSecond;
    private String realGrant;
    private String price;
    private String vipPrice;
    private String goodIds;
    private String cdb;
    private String purchase_details;

    public boolean isNeedJoinToStudy() { return needJoinToStudy; }
    /**
     * The is- and get- accessors for the same flag return the same field and differ only in name.
     */
    public boolean getNeedJoinToStudy() { return needJoinToStudy; }
    public void setNeedJoinToStudy(boolean value) { this.needJoinToStudy = value; }
    public boolean isSupportDownload() { return supportDownload; }
    public boolean getSupportDownload() { return supportDownload; }
    public void setSupportDownload(boolean value) { this.supportDownload = value; }
    public boolean isFreeDownload() { return freeDownload; }
    public void setFreeDownload(boolean value) { this.freeDownload = value; }
    public boolean isNeedActivate() { return needActivate; }
    public boolean getNeedActivate() { return needActivate; }
    public void setNeedActivate(boolean value) { this.needActivate = value; }
    public boolean isFree() { return isFree; }
    public void setFree(boolean value) { this.isFree = value; }
    public ArrayList<String> getFree() { return free; }
    public void setFree(ArrayList<String> free) { this.free = free; }
    public boolean isVipGrant() { return vipGrant; }
    public boolean getVipGrant() { return vipGrant; }
    public void setVipGrant(boolean value) { this.vipGrant = value; }
    public String[] getExtraVipGrant() { return extraVipGrant; }
    public void setExtraVipGrant(String[] extraVipGrant) { this.extraVipGrant = extraVipGrant; }
    public String getRealGrant() { return realGrant; }
    public void setRealGrant(String realGrant) { this.realGrant = realGrant; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getVipPrice() { return vipPrice; }
    public void setVipPrice(String vipPrice) { this.vipPrice = vipPrice; }
    public String getGoodIds() { return goodIds; }
    public void setGoodIds(String goodIds) { this.goodIds = goodIds; }
    public String getCdb() { return cdb; }
    public void setCdb(String cdb) { this.cdb = cdb; }
    public String getPurchase_details() { return purchase_details; }
    public void setPurchase_details(String details) { this.purchase_details = details; }
    public String[] getExtraVipDiscountCerts() { return extraVipDiscountCerts; }
    public void setExtraVipDiscountCerts(String[] certs) { this.extraVipDiscountCerts = certs; }
    /**
     * Returns the stored map itself, so changes made through it alter this config; looking up a
     * missing media id gives null from get, not zero.
     */
    public HashMap<String, Integer> getFreeSecond() { return freeSecond; }
    public void setFreeSecond(HashMap<String, Integer> freeSecond) { this.freeSecond = freeSecond; }

    /** Gives the trial settings (free items, free seconds) empty values where none were set. */
    public void normalizeTrialConfig() {
        // Replaces only nulls, so a list or map already set keeps its contents and repeated calls
        // change nothing; afterwards getFree and getFreeSecond return non-null unless a setter
        // stores null again.
        if (free == null) {
            free = new ArrayList<>();
        }
        if (freeSecond == null) {
            freeSecond = new HashMap<>();
        }
    }
}
