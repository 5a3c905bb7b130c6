// The app's calligraphy module (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

import java.util.List;

/** The calligraphy module and its courses. */
public class HomeModuleCalligraphyInfo {
    private String dtype;
    private String grant;
    private String title;
    private int content_count;
    private List<HomeModuleInfo.HomeModuleIntroInfo> content;

    public String getDtype() { return dtype; }
    public void setDtype(String dtype) { this.dtype = dtype; }
    public String getGrant() { return grant; }
    public void setGrant(String grant) { this.grant = grant; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getContent_count() { return content_count; }
    public void setContent_count(int content_count) { this.content_count = content_count; }
    public List<HomeModuleInfo.HomeModuleIntroInfo> getContent() { return content; }
    public void setContent(List<HomeModuleInfo.HomeModuleIntroInfo> content) { this.content = content; }
}
