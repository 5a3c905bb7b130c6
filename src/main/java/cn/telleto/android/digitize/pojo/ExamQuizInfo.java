// The app's exam quiz entry (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

/** One quiz of an exam run: the word and the phase it is in, with its question once loaded. */
public class ExamQuizInfo {
    private String uwid;
    private int phase;
    private ExamQuestionEntity questionEntity;

    /** The blank quiz that closes a run: its phase lies past the last test phase (7), so the run's pages end with the result. */
    public ExamQuizInfo() {
        this.phase = 8;
    }

    /** The quiz of [uwid] in [phase] (its quiz type), with no question loaded yet. */
    public ExamQuizInfo(int phase, String uwid) {
        this.phase = phase;
        this.uwid = uwid;
    }

    public String getUwid() { return uwid; }
    public void setUwid(String uwid) { this.uwid = uwid; }
    public int getPhase() { return phase; }
    public void setPhase(int phase) { this.phase = phase; }
    public ExamQuestionEntity getQuestionEntity() { return questionEntity; }
    public void setQuestionEntity(ExamQuestionEntity questionEntity) { this.questionEntity = questionEntity; }
}
