// Order-list response of the shop module's order requests (the shape ShopOrderRepo's callers read): state/msg plus the orders.
package com.welderex.shop.pojo;

import com.welderex.framework.repo.network.pojo.AppBaseRequestBean;
import java.util.List;

public class ShopOrderListBean extends AppBaseRequestBean {
    private List<ShopOrderInfo> list;

    public List<ShopOrderInfo> getList() { return list; }
    public void setList(List<ShopOrderInfo> list) { this.list = list; }
}
