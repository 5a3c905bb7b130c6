// The shop module's address response: state/msg plus the saved address id and list.
package com.welderex.shop.pojo;

import com.welderex.framework.repo.network.pojo.AppBaseRequestBean;
import java.util.List;

public class ShopAddressRspInfo extends AppBaseRequestBean {
    private String address_id;
    private List<ShopAddressInfo> list;

    public String getAddress_id() { return address_id; }
    public void setAddress_id(String addressId) { this.address_id = addressId; }
    public List<ShopAddressInfo> getList() { return list; }
    public void setList(List<ShopAddressInfo> list) { this.list = list; }
}
