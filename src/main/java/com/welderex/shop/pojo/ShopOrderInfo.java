// The shop module's order row: the fields the order pages read and the server sends.
package com.welderex.shop.pojo;

import java.io.Serializable;

public class ShopOrderInfo implements Serializable {
    private String order_id;
    private Integer status;
    private String membergrant;

    public String getOrder_id() { return order_id; }
    public void setOrder_id(String orderId) { this.order_id = orderId; }
    public Integer getStatus() { return status; }
    public void setStatus(Integer status) { this.status = status; }
    public String getMembergrant() { return membergrant; }
    public void setMembergrant(String membergrant) { this.membergrant = membergrant; }

    /** A refund was asked for and is not finished yet. */
    public boolean isOrderRefunding() {
        return status != null && status == OrderState.REFUNDING.getStatus();
    }
}
