// The app's reading-plan chapter (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

/** One chapter of a reading plan and its state. */
public class ReadPlanInfo {
    private String id;
    private String title;
    private String subtitle;
    private boolean passed;
    private boolean unlocked;
    private boolean freeChapter;
    private String passedDate;
    private int stateColor;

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
}
