// The app's word-index setting (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

/** Which index (book, unit, category) a word list shows and how it is filtered. */
public class IndexSettingInfo {
    private String indexKey;
    private String indexname;
    private int indexType;
    private int filterMode;

    public IndexSettingInfo() {}

    public IndexSettingInfo(int indexType) { this.indexType = indexType; }

    @androidx.annotation.Nullable
    public String getIndexKey() { return indexKey; }
    public void setIndexKey(String indexKey) { this.indexKey = indexKey; }
    @androidx.annotation.Nullable
    public String getIndexname() { return indexname; }
    public void setIndexname(String indexname) { this.indexname = indexname; }
    public int getIndexType() { return indexType; }
    public void setIndexType(int indexType) { this.indexType = indexType; }
    public int getFilterMode() { return filterMode; }
    public void setFilterMode(int filterMode) { this.filterMode = filterMode; }
}
