// The app's course supplement row (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

/** A supplement text of a knowledge point. */
public class CourseKnowledgePointBuchongInfo {
    private String info;

    public String getInfo() { return info; }
    public void setInfo(String info) { this.info = info; }
}
