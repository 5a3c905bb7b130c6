// The app's word-book description (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

/** How a word book is described in the book picker. */
public class WordDetailBookInfo {
    private String name;
    private String title;
    private String desc;
    private String cover;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }
}
