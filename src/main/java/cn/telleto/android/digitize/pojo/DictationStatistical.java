// The app's dictation statistics (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

/** Counts shown on the dictation summary. */
public class DictationStatistical {
    private int number;
    private int dayCount;
    private int lessonCount;
    private int uwidCount;
    private int achievementCount;

    public int getNumber() { return number; }
    public void setNumber(int number) { this.number = number; }
    public int getDayCount() { return dayCount; }
    public void setDayCount(int dayCount) { this.dayCount = dayCount; }
    public int getLessonCount() { return lessonCount; }
    public void setLessonCount(int lessonCount) { this.lessonCount = lessonCount; }
    public int getUwidCount() { return uwidCount; }
    public void setUwidCount(int uwidCount) { this.uwidCount = uwidCount; }
    public int getAchievementCount() { return achievementCount; }
    public void setAchievementCount(int achievementCount) { this.achievementCount = achievementCount; }
}
