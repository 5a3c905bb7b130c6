// The app's micro-lesson tab (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

import java.util.List;

/** A tab of a micro-lesson: its title, the video ids it lists and the videos found for them. */
public class MicrolessonTabStructureInfo {
    private String title;
    private List<String> list;
    private List<VideoMicrolessonContentInfo> contents;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public List<String> getList() { return list; }
    public void setList(List<String> list) { this.list = list; }
    public List<VideoMicrolessonContentInfo> getContents() { return contents; }
    public void setContents(List<VideoMicrolessonContentInfo> contents) { this.contents = contents; }
}
