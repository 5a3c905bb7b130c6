// The lesson module's course document: parsed from the course JSON with Gson/Moshi.
package com.welderex.lib.lesson.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the course tree: content lists the top-level sections, each a LessonSequenceInfo whose
 * children hold further sections or lesson items. Every nested type implements Serializable, so
 * the whole tree can be written with Java serialization. No getter copies or defaults anything, so
 * every list or string is null whenever the source data left it out.
 */
public class LessonChapterInfo implements Serializable {
    private String title;
    private String cover;
    private String background;
    private String foreground;
    /**
     * title_up and title_down, like introduce_banner, keep snake_case names with matching
     * accessors such as getTitle_up. Under Gson's default field naming the field name is the JSON
     * key, so renaming the field stops the value from being read.
     */
    private String title_up;
    private String title_down;
    private String introduce_banner;
    private String md5;
    /**
     * Null when the data has no content array, so it must be null-checked; nothing here
     * substitutes an empty list the way LessonConfig.normalizeTrialConfig does for its trial
     * settings.
     */
    private List<LessonSequenceInfo> content;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }
    public String getBackground() { return background; }
    public void setBackground(String background) { this.background = background; }
    public String getForeground() { return foreground; }
    public void setForeground(String foreground) { this.foreground = foreground; }
    public String getTitle_up() { return title_up; }
    public void setTitle_up(String titleUp) { this.title_up = titleUp; }
    public String getTitle_down() { return title_down; }
    public void setTitle_down(String titleDown) { this.title_down = titleDown; }
    public String getIntroduce_banner() { return introduce_banner; }
    public void setIntroduce_banner(String banner) { this.introduce_banner = banner; }
    public String getMd5() { return md5; }
    public void setMd5(String md5) { this.md5 = md5; }
    public List<LessonSequenceInfo> getContent() { return content; }
    public void setContent(List<LessonSequenceInfo> content) { this.content = content; }

    /** The media of one lesson item: audio/video ids, texts, images, a PDF or a quiz. */
    public static class LessonData implements Serializable {
        /**
         * Which of these fields carry values depends on the owning BaseInfo.type, and the rest
         * stay null.
         */
        private String audioId;
        private String videoId;
        private String pdfurl;
        private List<String> text;
        /**
         * Image/word entries, each a LessonImageTextInfo with its own optional audio and video
         * ids.
         */
        private List<LessonImageTextInfo> list;
        /**
         * Quiz groups, each carrying its questions in QuizData.datas.
         */
        private List<QuizData> quiz;

        public String getAudioId() { return audioId; }
        public void setAudioId(String audioId) { this.audioId = audioId; }
        public String getVideoId() { return videoId; }
        public void setVideoId(String videoId) { this.videoId = videoId; }
        public String getPdfurl() { return pdfurl; }
        public void setPdfurl(String pdfurl) { this.pdfurl = pdfurl; }
        public List<String> getText() { return text; }
        public void setText(List<String> text) { this.text = text; }
        public List<LessonImageTextInfo> getList() { return list; }
        public void setList(List<LessonImageTextInfo> list) { this.list = list; }
        public List<QuizData> getQuiz() { return quiz; }
        public void setQuiz(List<QuizData> quiz) { this.quiz = quiz; }
    }

    /** One lesson item. type: 0 audio, 1 video, 2 images, 3 texts, 4 quiz, 5 PDF, 6 random text. */
    public static class BaseInfo implements Serializable {
        private String id;
        /**
         * A primitive int, so an item whose data lacks type reads as 0, which is the audio code in
         * the class comment, rather than as an unknown type.
         */
        private int type;
        private String title;
        private String subTitle;
        private String mainTitle;
        private String parentTitle;
        private String cover;
        private String grant;
        private String realGrant;
        /**
         * Boxed so that a missing value stays null. getFree returns it raw, while isFree turns
         * null into false: with free absent, getFree() gives null and isFree() gives false.
         */
        private Boolean free;
        /**
         * Boxed page number; null when absent, so unboxing it without a check throws
         * NullPointerException.
         */
        private Integer page;
        private LessonData data;
        /**
         * The transient fields hold runtime state (download status and progress, learning,
         * selection, playback) that is not read from the course data, since Gson skips transient
         * fields by default. Java serialization does not keep them either, so a deserialized copy
         * has them at 0, false or null.
         */
        private transient int downloadStatus;
        private transient int downloadProgress;
        private transient boolean downloaded;
        private transient boolean learnCompleted;
        private transient boolean supportDownload;
        private transient boolean selected;
        /**
         * Starts true through its initializer, but Java deserialization does not run the field
         * initializers of this Serializable class, so a deserialized item reads false here until
         * it is set again.
         */
        private transient boolean startBtnStatedNormal = true;
        private transient boolean playing;

        public boolean isStartBtnStatedNormal() { return startBtnStatedNormal; }
        public void setStartBtnStatedNormal(boolean startBtnStatedNormal) { this.startBtnStatedNormal = startBtnStatedNormal; }
        public boolean isPlaying() { return playing; }
        public void setPlaying(boolean playing) { this.playing = playing; }
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getSubTitle() { return subTitle; }
        public void setSubTitle(String subTitle) { this.subTitle = subTitle; }
        public String getMainTitle() { return mainTitle; }
        public void setMainTitle(String mainTitle) { this.mainTitle = mainTitle; }
        public String getParentTitle() { return parentTitle; }
        public void setParentTitle(String parentTitle) { this.parentTitle = parentTitle; }
        public String getCover() { return cover; }
        public void setCover(String cover) { this.cover = cover; }
        public String getGrant() { return grant; }
        public void setGrant(String grant) { this.grant = grant; }
        public String getRealGrant() { return realGrant; }
        public void setRealGrant(String realGrant) { this.realGrant = realGrant; }
        public Boolean getFree() { return free; }
        public boolean isFree() { return free != null && free; }
        public void setFree(Boolean free) { this.free = free; }
        public Integer getPage() { return page; }
        public void setPage(Integer page) { this.page = page; }
        public LessonData getData() { return data; }
        public void setData(LessonData data) { this.data = data; }
        public int getDownloadStatus() { return downloadStatus; }
        public void setDownloadStatus(int downloadStatus) { this.downloadStatus = downloadStatus; }
        public int getDownloadProgress() { return downloadProgress; }
        public void setDownloadProgress(int downloadProgress) { this.downloadProgress = downloadProgress; }
        public boolean isDownloaded() { return downloaded; }
        public void setDownloaded(boolean downloaded) { this.downloaded = downloaded; }
        public boolean isLearnCompleted() { return learnCompleted; }
        public void setLearnCompleted(boolean learnCompleted) { this.learnCompleted = learnCompleted; }
        public boolean isSupportDownload() { return supportDownload; }
        public void setSupportDownload(boolean supportDownload) { this.supportDownload = supportDownload; }
        public boolean isSelected() { return selected; }
        public void setSelected(boolean selected) { this.selected = selected; }
    }

    /** A section of the course; children are its sub-sections or lesson items. */
    public static class LessonSequenceInfo extends BaseInfo {
        /**
         * Recursive: null or empty for a leaf, otherwise sub-sections or items of the same type,
         * so a walk over the tree must recurse through children and stop on null.
         */
        private List<LessonSequenceInfo> children;
        /**
         * As in BaseInfo, these transient fields are list and display state filled in at runtime
         * and reset to false, 0 or null by Java deserialization.
         */
        private transient boolean expand;
        private transient boolean rootExpand;
        private transient String sequenceName;
        private transient int sequenceIndex;
        private transient int beanType;
        private transient boolean changeTypeTwo2TypeThree;
        private transient boolean hasSingleAuth;
        /**
         * Back-link to the enclosing section. Because it is transient, serializing the tree does
         * not follow it and it comes back null, so it must be set again after deserialization.
         */
        private transient LessonSequenceInfo parentLessonBean;

        public List<LessonSequenceInfo> getChildren() { return children; }
        public void setChildren(List<LessonSequenceInfo> children) { this.children = children; }
        public boolean isExpand() { return expand; }
        public void setExpand(boolean expand) { this.expand = expand; }
        public boolean isRootExpand() { return rootExpand; }
        public void setRootExpand(boolean rootExpand) { this.rootExpand = rootExpand; }
        public String getSequenceName() { return sequenceName; }
        public void setSequenceName(String sequenceName) { this.sequenceName = sequenceName; }
        public int getSequenceIndex() { return sequenceIndex; }
        public void setSequenceIndex(int sequenceIndex) { this.sequenceIndex = sequenceIndex; }
        public int getBeanType() { return beanType; }
        public void setBeanType(int beanType) { this.beanType = beanType; }
        public boolean isChangeTypeTwo2TypeThree() { return changeTypeTwo2TypeThree; }
        public void setChangeTypeTwo2TypeThree(boolean value) { this.changeTypeTwo2TypeThree = value; }
        public boolean getHasSingleAuth() { return hasSingleAuth; }
        public void setHasSingleAuth(boolean hasSingleAuth) { this.hasSingleAuth = hasSingleAuth; }
        public LessonSequenceInfo getParentLessonBean() { return parentLessonBean; }
        public void setParentLessonBean(LessonSequenceInfo bean) { this.parentLessonBean = bean; }
    }

    /** A group of quiz questions with its shared title, article, pictures and audio. */
    public static class QuizData implements Serializable {
        private String title;
        private String article;
        private List<String> piclist;
        /**
         * audio_id keeps its snake_case key, unlike audioId in LessonData and LessonImageTextInfo,
         * so the two spellings are not interchangeable.
         */
        private String audio_id;
        private List<QuizQuestion> datas;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getArticle() { return article; }
        public void setArticle(String article) { this.article = article; }
        public List<String> getPiclist() { return piclist; }
        public void setPiclist(List<String> piclist) { this.piclist = piclist; }
        public String getAudio_id() { return audio_id; }
        public void setAudio_id(String audioId) { this.audio_id = audioId; }
        public List<QuizQuestion> getDatas() { return datas; }
        public void setDatas(List<QuizQuestion> datas) { this.datas = datas; }
    }

    /**
     * One question. type: 1 single choice, 4 multiple choice (answers as a JSON array), others free
     * text. mode: 1 answering, 2 showing the result.
     */
    public static class QuizQuestion implements Serializable {
        private String id;
        private int type;
        private String title;
        private List<String> options;
        /**
         * Held as one String whatever the question type, so reading it needs type to tell whether
         * it is a single option, a JSON array or free text.
         */
        private String answer;
        private String analysis;
        private List<String> piclist;
        /**
         * Boxed, so an absent value stays null and unboxing it without a check throws.
         */
        private Boolean emptyAnswer;
        /**
         * Set only at runtime through setMyAnswer; being transient, it is dropped by Java
         * serialization and reads null in a copy.
         */
        private transient String myAnswer;
        /**
         * Starts at 1 through its initializer, yet Java deserialization leaves it at 0, which is
         * neither of the modes the class comment lists, so a deserialized question needs setMode.
         */
        private transient int mode = 1;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public List<String> getOptions() { return options; }
        public void setOptions(List<String> options) { this.options = options; }
        public String getAnswer() { return answer; }
        public void setAnswer(String answer) { this.answer = answer; }
        public String getAnalysis() { return analysis; }
        public void setAnalysis(String analysis) { this.analysis = analysis; }
        public List<String> getPiclist() { return piclist; }
        public void setPiclist(List<String> piclist) { this.piclist = piclist; }
        public Boolean getEmptyAnswer() { return emptyAnswer; }
        public void setEmptyAnswer(Boolean emptyAnswer) { this.emptyAnswer = emptyAnswer; }
        public String getMyAnswer() { return myAnswer; }
        public void setMyAnswer(String myAnswer) { this.myAnswer = myAnswer; }
        public int getMode() { return mode; }
        public void setMode(int mode) { this.mode = mode; }
    }
}
