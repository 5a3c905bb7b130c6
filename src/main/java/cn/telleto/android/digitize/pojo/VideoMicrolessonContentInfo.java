// The app's micro-lesson video entry (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

import java.io.Serializable;

/** One video of a micro-lesson, as its JSON gives it. */
public class VideoMicrolessonContentInfo implements Serializable, Cloneable {
    private String id;
    private String uwid;
    private String parentUwid;
    private String word;
    private String def;
    private String title;
    private String img;
    private String video;
    private String dtype;
    private String publish_date;
    private Long display_time;
    private String isFree;
    private int viewType;
    /** The Chinese text of the video's word, which the search matches against. */
    private String chn;
    /** The id of the video in the media library. */
    private String videoid;
    /** The id of the lesson's exercise set. */
    private String exercisesId;
    /** Whether the list shows this video as the one playing (page state, not stored). */
    private transient boolean isPlaying;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getUwid() { return uwid; }
    public void setUwid(String uwid) { this.uwid = uwid; }
    public String getParentUwid() { return parentUwid; }
    public void setParentUwid(String parentUwid) { this.parentUwid = parentUwid; }
    public String getWord() { return word; }
    public void setWord(String word) { this.word = word; }
    public String getDef() { return def; }
    public void setDef(String def) { this.def = def; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
    public String getVideo() { return video; }
    public void setVideo(String video) { this.video = video; }
    public String getDtype() { return dtype; }
    public void setDtype(String dtype) { this.dtype = dtype; }
    public String getPublish_date() { return publish_date; }
    public void setPublish_date(String publish_date) { this.publish_date = publish_date; }
    public Long getDisplay_time() { return display_time; }
    public void setDisplay_time(Long display_time) { this.display_time = display_time; }
    public String getIsFree() { return isFree; }
    public void setIsFree(String isFree) { this.isFree = isFree; }
    /** The same flag as isFree, under the name the list builders write it by ("1" free). */
    public String getFree() { return isFree; }
    public void setFree(String free) { this.isFree = free; }
    public String getChn() { return chn; }
    public void setChn(String chn) { this.chn = chn; }
    public String getVideoid() { return videoid; }
    public void setVideoid(String videoid) { this.videoid = videoid; }
    public String getExercisesId() { return exercisesId; }
    public void setExercisesId(String exercisesId) { this.exercisesId = exercisesId; }
    public boolean isPlaying() { return isPlaying; }
    public void setPlaying(boolean playing) { this.isPlaying = playing; }
    public int getViewType() { return viewType; }
    public void setViewType(int viewType) { this.viewType = viewType; }
    @Override
    public VideoMicrolessonContentInfo clone() {
        try {
            return (VideoMicrolessonContentInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
