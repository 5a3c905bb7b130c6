// The app's course keyword (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A keyword of a lesson, with its video and dictionary link. */
public class CourseKeywordLearningInfo implements MultiItemEntity {
    private String uwid;
    private String word;
    private String pinyin;
    private String def;
    private String dtype;
    private String video;
    private int itemType = 1; // keyword rows use the adapter's type 1

    public String getUwid() { return uwid; }
    public void setUwid(String uwid) { this.uwid = uwid; }
    public String getWord() { return word; }
    public void setWord(String word) { this.word = word; }
    public String getPinyin() { return pinyin; }
    public void setPinyin(String pinyin) { this.pinyin = pinyin; }
    public String getDef() { return def; }
    public void setDef(String def) { this.def = def; }
    public String getDtype() { return dtype; }
    public void setDtype(String dtype) { this.dtype = dtype; }
    public String getVideo() { return video; }
    public void setVideo(String video) { this.video = video; }
    public int getItemType() { return itemType; }
    public void setItemType(int itemType) { this.itemType = itemType; }
}
