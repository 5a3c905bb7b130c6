/*
 * A plain Java bean for one grant row: each private field is read and written only through its own
 * getter and setter, and nothing here checks or converts the values.
 */
package com.welderex.framework.repo.db.pojo;

/**
 * One grant (purchase) row of table_order_info, as the grant server reported it: cert is present
 * only for a paid or trial grant, expire/ettl are its end times, eperiod marks a trial (null =
 * unknown).
 */
public class AppOrderInfo {

    private String grant;
    private String card;
    private String mob;
    private String uid;
    private String order_id;
    private String cert;
    /**
     * A primitive long, so an end time that was never set reads as 0 rather than null.
     */
    private long expire;
    private int status;
    private String created;
    private String modified;
    private String dest;
    /**
     * Like expire, a primitive long that is 0 when it was never set.
     */
    private long ettl;
    /**
     * A boxed Boolean rather than boolean, so it can hold the null that means unknown; unboxing a
     * null value into a boolean throws a NullPointerException.
     */
    private Boolean eperiod;

    public String getGrant() { return grant; }
    public void setGrant(String grant) { this.grant = grant; }
    public String getCard() { return card; }
    public void setCard(String card) { this.card = card; }
    public String getMob() { return mob; }
    public void setMob(String mob) { this.mob = mob; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getOrder_id() { return order_id; }
    public void setOrder_id(String order_id) { this.order_id = order_id; }
    public String getCert() { return cert; }
    public void setCert(String cert) { this.cert = cert; }
    public long getExpire() { return expire; }
    public void setExpire(long expire) { this.expire = expire; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getCreated() { return created; }
    public void setCreated(String created) { this.created = created; }
    public String getModified() { return modified; }
    public void setModified(String modified) { this.modified = modified; }
    public String getDest() { return dest; }
    public void setDest(String dest) { this.dest = dest; }
    public long getEttl() { return ettl; }
    public void setEttl(long ettl) { this.ettl = ettl; }
    public Boolean getEperiod() { return eperiod; }
    public void setEperiod(Boolean eperiod) { this.eperiod = eperiod; }

    /**
     * Prints only grant, uid, expire, ettl, eperiod and status; cert, card, mob, order_id and the
     * other fields stay out of log lines.
     */
    @Override
    public String toString() {
        return "AppOrderInfo(grant=" + grant + ", uid=" + uid + ", expire=" + expire + ", ettl=" + ettl
                + ", eperiod=" + eperiod + ", status=" + status + ")";
    }
}
