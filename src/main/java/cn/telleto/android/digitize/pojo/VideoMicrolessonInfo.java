// The app's micro-lesson (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

import java.io.Serializable;
import java.util.List;

/** A micro-lesson module and its videos. */
public class VideoMicrolessonInfo implements Serializable {
    private String id;
    private String dtype;
    private String title;
    private List<VideoMicrolessonContentInfo> content;
    /** The grant that unlocks the lesson's paid videos. */
    private String grant;
    /** The lesson's cover image. */
    private String cover;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getDtype() { return dtype; }
    public void setDtype(String dtype) { this.dtype = dtype; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getGrant() { return grant; }
    public void setGrant(String grant) { this.grant = grant; }
    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }
    public List<VideoMicrolessonContentInfo> getContent() { return content; }
    public void setContent(List<VideoMicrolessonContentInfo> content) { this.content = content; }
}
