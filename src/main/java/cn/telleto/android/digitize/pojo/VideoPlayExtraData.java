// The app's video player extras (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

import java.io.Serializable;
import java.util.List;

/** What the video player is opened with ("1" flags for continuous play, info shown, lesson, subscription). */
public class VideoPlayExtraData implements Serializable {
    /**
     * The video the player opens; the one-argument constructor sets only this field and leaves
     * every other field null.
     */
    private String videoId;
    private String dtype;
    private String grant;
    private String lessonId;
    private String uwid;
    private String moduleId;
    /** The lessons of the list by video id (CourseContentDataInfo), for the player's next/previous lesson. */
    private java.util.Map<String, CourseContentDataInfo> itemIdHash;
    /**
     * The lesson, subscription, showInfo and continuousPlay flags are kept as strings, not
     * booleans, so a reader compares them against "1" as the class comment gives it.
     */
    private String lesson;
    private String subscription;
    private String reverse;
    private String showInfo;
    private String continuousPlay;
    /**
     * A list of video ids held apart from videoId; no code here keeps the two in step, so whoever
     * fills one sets the other.
     */
    private List<String> videoIdList;

    /**
     * Leaves every field null; callers fill the extras through the setters.
     */
    public VideoPlayExtraData() { }

    public VideoPlayExtraData(String videoId) { this.videoId = videoId; }

    public String getVideoId() { return videoId; }
    public void setVideoId(String videoId) { this.videoId = videoId; }
    public String getDtype() { return dtype; }
    public void setDtype(String dtype) { this.dtype = dtype; }
    public String getGrant() { return grant; }
    public void setGrant(String grant) { this.grant = grant; }
    public String getLessonId() { return lessonId; }
    public void setLessonId(String lessonId) { this.lessonId = lessonId; }
    public String getUwid() { return uwid; }
    public void setUwid(String uwid) { this.uwid = uwid; }
    public String getModuleId() { return moduleId; }
    public void setModuleId(String moduleId) { this.moduleId = moduleId; }
    /**
     * Hands back the stored map itself, so entries a caller adds or removes change this object
     * too.
     */
    public java.util.Map<String, CourseContentDataInfo> getItemIdHash() { return itemIdHash; }
    public void setItemIdHash(java.util.Map<String, CourseContentDataInfo> itemIdHash) { this.itemIdHash = itemIdHash; }
    public String getLesson() { return lesson; }
    public void setLesson(String lesson) { this.lesson = lesson; }
    public String getSubscription() { return subscription; }
    public void setSubscription(String subscription) { this.subscription = subscription; }
    public String getReverse() { return reverse; }
    public void setReverse(String reverse) { this.reverse = reverse; }
    public String getShowInfo() { return showInfo; }
    public void setShowInfo(String showInfo) { this.showInfo = showInfo; }
    public String getContinuousPlay() { return continuousPlay; }
    public void setContinuousPlay(String continuousPlay) { this.continuousPlay = continuousPlay; }
    /**
     * Hands back the stored list itself, so edits by a caller change this object too.
     */
    public List<String> getVideoIdList() { return videoIdList; }
    public void setVideoIdList(List<String> videoIdList) { this.videoIdList = videoIdList; }
    /**
     * Despite the "is" prefix this returns the continuousPlay string, the same value as
     * getContinuousPlay, so a caller compares it with "1" rather than testing it as a boolean.
     */
    public String isContinuousPlay() { return continuousPlay; }
}
