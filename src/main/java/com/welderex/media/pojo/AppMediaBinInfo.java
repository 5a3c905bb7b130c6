// The media module's lesson media record: parsed with Gson from the lesson's bin content, then filled with its play-list position and video authorisation.
package com.welderex.media.pojo;

import com.welderex.framework.repo.network.pojo.AppVodInfo;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization skips transient fields, and so does Gson by default. The fields from
 * kcAuthorIconPath down are therefore never read from the bin content and must be set by code
 * after parsing. After a serialization round trip they come back as null, 0 or false.
 */
public class AppMediaBinInfo implements Serializable {
    /**
     * With no naming annotations Gson matches each JSON key to the field name exactly as written,
     * so renaming any of these non-transient fields changes which key it reads.
     */
    private String id;
    private String title;
    private String speaker;
    private String dtype;
    private String grant;
    private String videoid;
    /** Cover image URL. */
    private String chatu;
    /** Ids of every lesson of the course, in play order. */
    private ArrayList<String> allContentIds;
    private transient String kcAuthorIconPath;
    private transient int kcIndex;
    private transient String previousLessonId;
    private transient String nextLessonId;
    private transient String cikuId;
    private transient boolean reverse;
    /**
     * Because the field is transient, AppVodInfo does not have to be Serializable for this class
     * to serialize.
     */
    private transient AppVodInfo vodData;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSpeaker() { return speaker; }
    public void setSpeaker(String speaker) { this.speaker = speaker; }
    public String getDtype() { return dtype; }
    public void setDtype(String dtype) { this.dtype = dtype; }
    public String getGrant() { return grant; }
    public void setGrant(String grant) { this.grant = grant; }
    public String getVideoid() { return videoid; }
    public void setVideoid(String videoid) { this.videoid = videoid; }
    public String getChatu() { return chatu; }
    public void setChatu(String chatu) { this.chatu = chatu; }
    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in this
     * object.
     */
    public ArrayList<String> getAllContentIds() { return allContentIds; }
    /**
     * Stores the given list as it is, without copying it; null is accepted.
     */
    public void setAllContentIds(ArrayList<String> ids) { this.allContentIds = ids; }
    public String getKcAuthorIconPath() { return kcAuthorIconPath; }
    public void setKcAuthorIconPath(String path) { this.kcAuthorIconPath = path; }
    public int getKcIndex() { return kcIndex; }
    public void setKcIndex(int kcIndex) { this.kcIndex = kcIndex; }
    public String getPreviousLessonId() { return previousLessonId; }
    public void setPreviousLessonId(String id) { this.previousLessonId = id; }
    public String getNextLessonId() { return nextLessonId; }
    public void setNextLessonId(String id) { this.nextLessonId = id; }
    public String getCikuId() { return cikuId; }
    public void setCikuId(String cikuId) { this.cikuId = cikuId; }
    /**
     * Declared as getReverse rather than isReverse; Kotlin callers can still read it as the
     * property reverse.
     */
    public boolean getReverse() { return reverse; }
    public void setReverse(boolean reverse) { this.reverse = reverse; }
    public AppVodInfo getVodData() { return vodData; }
    public void setVodData(AppVodInfo vodData) { this.vodData = vodData; }
}
