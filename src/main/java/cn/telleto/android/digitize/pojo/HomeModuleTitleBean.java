// The app's home column title row (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/** The title row of a home column group (item type 4). */
public class HomeModuleTitleBean implements MultiItemEntity {
    private String title;
    private Integer category;
    private List<HomeModuleColumnBean> subItems;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public Integer getCategory() { return category; }
    public void setCategory(Integer category) { this.category = category; }
    public List<HomeModuleColumnBean> getSubItems() { return subItems; }
    public void setSubItems(List<HomeModuleColumnBean> subItems) { this.subItems = subItems; }
    @Override
    public int getItemType() { return 4; }
}
