// The app's idiom story (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

/** An idiom story of the story column. */
public class IdiomStoryContentInfo {
    private String id;
    private String title;
    private String content;
    private String createData;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getCreateData() { return createData; }
    public void setCreateData(String createData) { this.createData = createData; }
}
