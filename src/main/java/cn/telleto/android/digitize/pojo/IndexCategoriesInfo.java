// The app's index categories (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

import java.util.Map;

/** The categories of a word index, keyed by name. */
public class IndexCategoriesInfo {
    private Map<String, Object> category;

    public Map<String, Object> getCategory() { return category; }
    public void setCategory(Map<String, Object> category) { this.category = category; }
}
