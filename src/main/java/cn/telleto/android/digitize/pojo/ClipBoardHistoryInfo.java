// The app's clipboard history entry (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

/** A text copied to the clipboard and kept in the history (a row of the history list). */
public class ClipBoardHistoryInfo implements com.chad.library.adapter.base.entity.MultiItemEntity {
    /** The list's row type of a history entry (0 is the day heading, ClipBoardHistoryDay). */
    public static final int ITEM_TYPE = 1;

    private String md5Key;
    private String title;
    private long modify_time;

    public String getMd5Key() { return md5Key; }
    public void setMd5Key(String md5Key) { this.md5Key = md5Key; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public long getModify_time() { return modify_time; }
    public void setModify_time(long modify_time) { this.modify_time = modify_time; }

    @Override
    public int getItemType() { return ITEM_TYPE; }
}
