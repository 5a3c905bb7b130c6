// The app's reading-plan chapter (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/** One chapter of a reading plan and its state. */
public class ReadPlanInfo {
    /**
     * Every field starts at the Java default (null, false or 0) and no setter checks its value, so
     * a chapter that was never filled in reads as not passed, not unlocked, not free and with zero
     * counts.
     */
    private String id;
    private String title;
    private String subtitle;
    /**
     * These flags are read through get-prefixed accessors (getPassed, not isPassed), so code that
     * finds them by accessor name must use that form.
     */
    private boolean passed;
    private boolean unlocked;
    private boolean freeChapter;
    /**
     * Held as text; nothing here parses or checks its format, and it stays null until set.
     */
    private String passedDate;
    private int stateColor;
    /** The plan's book; the plan file (".read"/".listen" JSON) names these fields. */
    private String bookName;
    /**
     * The counts are plain ints stored as given; nothing here ties starsGet to starCount, so
     * callers keep any bound between them.
     */
    private int qustionCount;
    private int starCount;
    private int starsGet;
    private int wordCount;
    /**
     * Null until set; the getter returns this very list and the setter keeps the caller's, so
     * adding to either list changes the chapter's tasks.
     */
    private ArrayList<ListenTaskInfo> sub_id;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSubtitle() { return subtitle; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    public boolean getPassed() { return passed; }
    public void setPassed(boolean passed) { this.passed = passed; }
    public boolean getUnlocked() { return unlocked; }
    public void setUnlocked(boolean unlocked) { this.unlocked = unlocked; }
    public boolean getFreeChapter() { return freeChapter; }
    public void setFreeChapter(boolean freeChapter) { this.freeChapter = freeChapter; }
    public String getPassedDate() { return passedDate; }
    public void setPassedDate(String passedDate) { this.passedDate = passedDate; }
    public int getStateColor() { return stateColor; }
    public void setStateColor(int stateColor) { this.stateColor = stateColor; }
    public String getBookName() { return bookName; }
    public void setBookName(String bookName) { this.bookName = bookName; }
    public int getQustionCount() { return qustionCount; }
    public void setQustionCount(int qustionCount) { this.qustionCount = qustionCount; }
    public int getStarCount() { return starCount; }
    public void setStarCount(int starCount) { this.starCount = starCount; }
    public int getStarsGet() { return starsGet; }
    public void setStarsGet(int starsGet) { this.starsGet = starsGet; }
    public int getWordCount() { return wordCount; }
    public void setWordCount(int wordCount) { this.wordCount = wordCount; }
    public ArrayList<ListenTaskInfo> getSub_id() { return sub_id; }
    public void setSub_id(ArrayList<ListenTaskInfo> sub_id) { this.sub_id = sub_id; }

    /** One task of a plan (an entry of its sub_id list); passed between screens as a Parcelable. */
    public static class ListenTaskInfo implements Parcelable {
        /**
         * Tasks carry only text, and only they can be written to a Parcel, because the chapter
         * itself implements no Parcelable.
         */
        private String id;
        private String title;
        private String subtitle;

        /**
         * Empty task for code that fills it through the setters.
         */
        public ListenTaskInfo() {}

        /**
         * Reads the strings in the order writeToParcel writes them (id, title, subtitle); changing
         * one order without the other would swap fields. A null written with writeString comes
         * back as null.
         */
        protected ListenTaskInfo(Parcel in) {
            id = in.readString();
            title = in.readString();
            subtitle = in.readString();
        }

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getSubtitle() { return subtitle; }
        public void setSubtitle(String subtitle) { this.subtitle = subtitle; }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(title);
            dest.writeString(subtitle);
        }

        /**
         * 0 because the task holds no file descriptors.
         */
        @Override
        public int describeContents() { return 0; }

        /**
         * Android looks this field up by the name CREATOR when rebuilding a task, so it must stay
         * public, static and so named; newArray builds the typed array used for lists of tasks.
         */
        public static final Creator<ListenTaskInfo> CREATOR = new Creator<ListenTaskInfo>() {
            @Override
            public ListenTaskInfo createFromParcel(Parcel in) { return new ListenTaskInfo(in); }

            @Override
            public ListenTaskInfo[] newArray(int size) { return new ListenTaskInfo[size]; }
        };
    }
}
