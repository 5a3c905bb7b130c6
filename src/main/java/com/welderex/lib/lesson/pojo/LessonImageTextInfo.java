// The lesson module's image/word entry: the fields the lesson screens read.
package com.welderex.lib.lesson.pojo;

import java.io.Serializable;

/**
 * A flat entry whose fields all stay null when absent; LessonData.list holds these for image and
 * word items.
 */
public class LessonImageTextInfo implements Serializable {
    private String img;
    /**
     * Width and height are strings, so any size arithmetic has to parse them and handle null or
     * non-numeric values.
     */
    private String width;
    private String height;
    private String word;
    private String phonetic;
    /**
     * These audio and video ids belong to this single entry and are separate from the ids on the
     * enclosing LessonData.
     */
    private String audioId;
    private String videoId;
    private String detail;

    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
    public String getWidth() { return width; }
    public void setWidth(String width) { this.width = width; }
    public String getHeight() { return height; }
    public void setHeight(String height) { this.height = height; }
    public String getWord() { return word; }
    public void setWord(String word) { this.word = word; }
    public String getPhonetic() { return phonetic; }
    public void setPhonetic(String phonetic) { this.phonetic = phonetic; }
    public String getAudioId() { return audioId; }
    public void setAudioId(String audioId) { this.audioId = audioId; }
    public String getVideoId() { return videoId; }
    public void setVideoId(String videoId) { this.videoId = videoId; }
    public String getDetail() { return detail; }
    public void setDetail(String detail) { this.detail = detail; }
}
