// The app's word book / study book entry (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A word book as stored in the study-book pack: its id, dtype, title, word count and its units. */
public class StudyBookEntity implements Serializable, Cloneable {
    private String bookId;
    private String dtype;
    private String title;
    private String subtitle;
    /** Short name of the book, used as its key before the title. */
    private String abbr;
    private Integer bookType;
    private String collectionType;
    private int wordCount;
    private int todayReviewCount;
    private int masterdCount;
    private int learningCount;
    /** Text of today's task on the book card. */
    private String todayNeedLearn;
    /** Words due today, -1 without a review plan. */
    private int todayPlan;
    private String coverSrc;
    private String colorValue;
    private String cover;
    private String img;
    private String grant;
    private int progress;
    private boolean isAdded;
    private List<String> list;
    private ArrayList<CourseInfo> yh;
    private ArrayList<CourseInfo> hy;
    private ArrayList<CourseInfo> course;

    public String getBookId() { return bookId; }
    public void setBookId(String bookId) { this.bookId = bookId; }
    public String getDtype() { return dtype; }
    public void setDtype(String dtype) { this.dtype = dtype; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSubtitle() { return subtitle; }
    public String getAbbr() { return abbr; }
    public void setAbbr(String abbr) { this.abbr = abbr; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    public Integer getBookType() { return bookType; }
    public void setBookType(Integer bookType) { this.bookType = bookType; }
    public String getCollectionType() { return collectionType; }
    public void setCollectionType(String collectionType) { this.collectionType = collectionType; }
    public int getWordCount() { return wordCount; }
    public void setWordCount(int wordCount) { this.wordCount = wordCount; }
    public int getTodayReviewCount() { return todayReviewCount; }
    public void setTodayReviewCount(int todayReviewCount) { this.todayReviewCount = todayReviewCount; }
    public int getMasterdCount() { return masterdCount; }
    public void setMasterdCount(int masterdCount) { this.masterdCount = masterdCount; }
    public int getLearningCount() { return learningCount; }
    public String getTodayNeedLearn() { return todayNeedLearn; }
    public void setTodayNeedLearn(String todayNeedLearn) { this.todayNeedLearn = todayNeedLearn; }
    public int getTodayPlan() { return todayPlan; }
    public void setTodayPlan(int todayPlan) { this.todayPlan = todayPlan; }
    public void setLearningCount(int learningCount) { this.learningCount = learningCount; }
    public String getCoverSrc() { return coverSrc; }
    public void setCoverSrc(String coverSrc) { this.coverSrc = coverSrc; }
    public String getColorValue() { return colorValue; }
    public void setColorValue(String colorValue) { this.colorValue = colorValue; }
    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }
    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
    public String getGrant() { return grant; }
    public void setGrant(String grant) { this.grant = grant; }
    public int getProgress() { return progress; }
    public void setProgress(int progress) { this.progress = progress; }
    public boolean isAdded() { return isAdded; }
    public void setAdded(boolean isAdded) { this.isAdded = isAdded; }
    public List<String> getList() { return list; }
    public void setList(List<String> list) { this.list = list; }
    public ArrayList<CourseInfo> getYh() { return yh; }
    public void setYh(ArrayList<CourseInfo> yh) { this.yh = yh; }
    public ArrayList<CourseInfo> getHy() { return hy; }
    public void setHy(ArrayList<CourseInfo> hy) { this.hy = hy; }
    public ArrayList<CourseInfo> getCourse() { return course; }
    public void setCourse(ArrayList<CourseInfo> course) { this.course = course; }
    /** Same as {@link #isAdded()}, for callers that read it as {@code added}. */
    public boolean getAdded() { return isAdded; }

    @Override
    public StudyBookEntity clone() {
        try {
            return (StudyBookEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** One course (unit) of a book: its index, name and word count. */
    public static class CourseInfo implements Serializable {
        private String index;
        private String name;
        private int count;
        /** Short name of the unit, used as its key before the name. */
        private String abbr;

        public String getIndex() { return index; }
        public void setIndex(String index) { this.index = index; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public int getCount() { return count; }
        public void setCount(int count) { this.count = count; }
        public String getAbbr() { return abbr; }
        public void setAbbr(String abbr) { this.abbr = abbr; }
    }
}
