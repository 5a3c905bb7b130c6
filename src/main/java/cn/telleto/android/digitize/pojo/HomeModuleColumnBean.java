// The app's home column row (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/** A row of home columns with the modules it shows. */
public class HomeModuleColumnBean implements MultiItemEntity {
    private Integer category;
    private List<HomeModuleInfo.HomeModuleIntroInfo> info;
    private HomeModuleInfo.HomeModuleIntroInfo columnInfo;
    private Boolean showTip;
    private HomeModuleMemorizeBean memorizeBean;

    public Integer getCategory() { return category; }
    public void setCategory(Integer category) { this.category = category; }
    public List<HomeModuleInfo.HomeModuleIntroInfo> getInfo() { return info; }
    public void setInfo(List<HomeModuleInfo.HomeModuleIntroInfo> info) { this.info = info; }
    public HomeModuleInfo.HomeModuleIntroInfo getColumnInfo() { return columnInfo; }
    public void setColumnInfo(HomeModuleInfo.HomeModuleIntroInfo columnInfo) { this.columnInfo = columnInfo; }
    public Boolean getShowTip() { return showTip; }
    public void setShowTip(Boolean showTip) { this.showTip = showTip; }
    public HomeModuleMemorizeBean getMemorizeBean() { return memorizeBean; }
    public void setMemorizeBean(HomeModuleMemorizeBean memorizeBean) { this.memorizeBean = memorizeBean; }
    /** The row type is the column category: 0 characteristic, 1 daily, 2 special, 3 memorize. */
    @Override
    public int getItemType() { return category != null ? category : 0; }
}
