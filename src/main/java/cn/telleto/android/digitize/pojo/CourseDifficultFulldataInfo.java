// The app's course difficulty row (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** The full explanation of a difficult point, as one text. */
public class CourseDifficultFulldataInfo implements MultiItemEntity {
    private String info;

    public String getInfo() { return info; }
    public void setInfo(String info) { this.info = info; }
    /** The adapter's content row type. */
    public int getItemType() { return 0; }
}
