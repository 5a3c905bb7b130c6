// The app's course difficulty row (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

/** The full explanation of a difficult point, as one text. */
public class CourseDifficultFulldataInfo {
    private String info;

    public String getInfo() { return info; }
    public void setInfo(String info) { this.info = info; }
}
