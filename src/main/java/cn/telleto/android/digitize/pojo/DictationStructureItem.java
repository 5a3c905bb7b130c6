// The app's dictation structure entry (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

import java.util.List;

/** A dictation category and the lesson ids under it. */
public class DictationStructureItem {
    private String category;
    private List<String> list;

    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public List<String> getList() { return list; }
    public void setList(List<String> list) { this.list = list; }
}
