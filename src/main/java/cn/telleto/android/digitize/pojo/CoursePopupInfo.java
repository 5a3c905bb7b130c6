// The app's course pop-up (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

import java.util.List;

/** A pop-up shown while a course video plays: its title and definition lines. */
public class CoursePopupInfo {
    private String title;
    private List<String> def;
    private String uwid;
    private String dtype;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public List<String> getDef() { return def; }
    public void setDef(List<String> def) { this.def = def; }
    public String getUwid() { return uwid; }
    public void setUwid(String uwid) { this.uwid = uwid; }
    public String getDtype() { return dtype; }
    public void setDtype(String dtype) { this.dtype = dtype; }
}
