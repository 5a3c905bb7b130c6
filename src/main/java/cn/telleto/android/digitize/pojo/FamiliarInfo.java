// The app's word familiarity (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

/** How familiar the user is with a word. */
public class FamiliarInfo {
    private String uwid;
    private int level;

    public String getUwid() { return uwid; }
    public void setUwid(String uwid) { this.uwid = uwid; }
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
}
