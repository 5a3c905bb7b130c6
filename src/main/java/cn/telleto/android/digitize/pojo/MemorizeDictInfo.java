// The app's dictation/memorize lesson (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/** A lesson of words to memorize or dictate: id, book (parentId), title, status and the uwids of its words. */
public class MemorizeDictInfo implements MultiItemEntity {
    private String id;
    private String parentId;
    private String title;
    private int status;
    private String desc;
    private String txTips;
    private List<String> list;
    private List<String> selectList;
    /** 100, a book or lesson row; the dictation book list marks its category titles 0. */
    private int itemType = 100;
    private String subtitle;
    /** Title and subtitle of the book the unit belongs to; shown in place of the unit's own when set. */
    private String parentTitle;
    private String parentSubtitle;
    private int wordCount;
    /** Set when the unit is in the user's dictation list. */
    private Boolean added;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getParentId() { return parentId; }
    public void setParentId(String parentId) { this.parentId = parentId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public String getTxTips() { return txTips; }
    public void setTxTips(String txTips) { this.txTips = txTips; }
    public List<String> getList() { return list; }
    public void setList(List<String> list) { this.list = list; }
    public List<String> getSelectList() { return selectList; }
    public void setSelectList(List<String> selectList) { this.selectList = selectList; }
    public int getItemType() { return itemType; }
    public void setItemType(int itemType) { this.itemType = itemType; }
    public String getSubtitle() { return subtitle; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    public String getParentTitle() { return parentTitle; }
    public void setParentTitle(String parentTitle) { this.parentTitle = parentTitle; }
    public String getParentSubtitle() { return parentSubtitle; }
    public void setParentSubtitle(String parentSubtitle) { this.parentSubtitle = parentSubtitle; }
    public int getWordCount() { return wordCount; }
    public void setWordCount(int wordCount) { this.wordCount = wordCount; }
    public Boolean getAdded() { return added; }
    public void setAdded(Boolean added) { this.added = added; }
}
