// The app's course knowledge point (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

/** A knowledge point of a course lesson, collapsible in its list. */
public class CourseKnowledgePointInfo {
    private String id;
    private String title;
    private String content;
    private boolean isExpanded;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public boolean isExpanded() { return isExpanded; }
    public void setExpanded(boolean isExpanded) { this.isExpanded = isExpanded; }
}
