// The app's course supplement row (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A supplement text of a knowledge point. */
public class CourseKnowledgePointBuchongInfo implements MultiItemEntity {
    private String info;

    public String getInfo() { return info; }
    public void setInfo(String info) { this.info = info; }
    /** The adapter's supplement row type. */
    public int getItemType() { return 1; }
}
