// The app's index tag (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

/** A word tagged in an index, with where it sits. */
public class IndexTagInfo {
    private String uwid;
    private String key;
    private String classify;
    private String modify_time;
    private String parentName;
    private String position;
    private String indexKey;

    public String getUwid() { return uwid; }
    public void setUwid(String uwid) { this.uwid = uwid; }
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getClassify() { return classify; }
    public void setClassify(String classify) { this.classify = classify; }
    public String getModify_time() { return modify_time; }
    public void setModify_time(String modify_time) { this.modify_time = modify_time; }
    public String getParentName() { return parentName; }
    public void setParentName(String parentName) { this.parentName = parentName; }
    public String getPosition() { return position; }
    public void setPosition(String position) { this.position = position; }
    public String getIndexKey() { return indexKey; }
    public void setIndexKey(String indexKey) { this.indexKey = indexKey; }
}
