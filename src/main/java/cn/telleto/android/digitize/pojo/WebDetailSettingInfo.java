// The app's word page settings (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

/** How the word detail page is shown: font size, colour style, Chinese shown, tabs. */
public class WebDetailSettingInfo {
    private int fontSize;
    private int style;
    private boolean isShowChinese;
    /** The tab names, joined with "_". */
    private String tabList;

    public int getFontSize() { return fontSize; }
    public void setFontSize(int fontSize) { this.fontSize = fontSize; }
    public int getStyle() { return style; }
    public void setStyle(int style) { this.style = style; }
    public boolean isShowChinese() { return isShowChinese; }
    public void setShowChinese(boolean isShowChinese) { this.isShowChinese = isShowChinese; }
    public String getTabList() { return tabList; }
    public void setTabList(String tabList) { this.tabList = tabList; }
}
