// The app's user tag group (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

import java.util.List;

/** A tag the user made, its stored content and the entries under it. */
public class UserTagInfo<T> {
    private String tag;
    private String content;
    private List<T> list;
    private T data;

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public List<T> getList() { return list; }
    public void setList(List<T> list) { this.list = list; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }
}
