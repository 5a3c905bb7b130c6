// The app's book chapter row (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

import cn.telleto.android.digitize.module.bookshelf.ui.HubModuleContentType;

/** One chapter of an audio book as listed in its menu. */
public class BookChapterBean {
    private String id;
    private String title;
    private String audio;
    private int chapter;
    private int start;
    private int length;
    private int end;
    private boolean isFreeChapter;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getAudio() { return audio; }
    public void setAudio(String audio) { this.audio = audio; }
    public int getChapter() { return chapter; }
    public void setChapter(int chapter) { this.chapter = chapter; }
    public int getStart() { return start; }
    public void setStart(int start) { this.start = start; }
    public int getLength() { return length; }
    public void setLength(int length) { this.length = length; }
    public int getEnd() { return end; }
    public void setEnd(int end) { this.end = end; }
    public boolean isFreeChapter() { return isFreeChapter; }
    public void setFreeChapter(boolean isFreeChapter) { this.isFreeChapter = isFreeChapter; }
    public boolean getFreeChapter() { return isFreeChapter; }
    /** The chapter's media type: a chapter with an audio file is an audio chapter (HubModuleContentType). */
    public int getMediaType() {
        return audio == null || audio.isEmpty() ? HubModuleContentType.CONTENT_TYPE_TEXT : HubModuleContentType.CONTENT_TYPE_AUDIO;
    }
}
