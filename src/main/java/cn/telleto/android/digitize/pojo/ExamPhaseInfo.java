// The app's exam phase (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

/** One phase (lesson) of an exam book with its counts and state. */
public class ExamPhaseInfo {
    /**
     * Every field starts at its Java default until a setter runs: null for the strings, 0 for the
     * ints and false for both flags, so a fresh phase reads as not passed and not finished.
     * Nothing here ties progress to count or keeps either in a range.
     */
    private String id;
    private String gid;
    private String title;
    private String subtitle;
    private String videoUwid;
    private int phase;
    private int count;
    private int progress;
    private int phaseOneDone;
    /**
     * passed and finished are separate flags, and no code here derives one from the other, so a
     * caller must set each itself.
     */
    private boolean passed;
    private boolean finished;
    /**
     * The stars are held as text rather than a number, so a caller that wants a count must parse
     * the string and handle null.
     */
    private String passedStars;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getGid() { return gid; }
    public void setGid(String gid) { this.gid = gid; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSubtitle() { return subtitle; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    public String getVideoUwid() { return videoUwid; }
    public void setVideoUwid(String videoUwid) { this.videoUwid = videoUwid; }
    public int getPhase() { return phase; }
    public void setPhase(int phase) { this.phase = phase; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public int getProgress() { return progress; }
    public void setProgress(int progress) { this.progress = progress; }
    public int getPhaseOneDone() { return phaseOneDone; }
    public void setPhaseOneDone(int phaseOneDone) { this.phaseOneDone = phaseOneDone; }
    /**
     * The boolean getters use the get prefix rather than is, so bean-style lookups find them as
     * getPassed and getFinished.
     */
    public boolean getPassed() { return passed; }
    public void setPassed(boolean passed) { this.passed = passed; }
    public boolean getFinished() { return finished; }
    public void setFinished(boolean finished) { this.finished = finished; }
    public String getPassedStars() { return passedStars; }
    public void setPassedStars(String passedStars) { this.passedStars = passedStars; }
}
