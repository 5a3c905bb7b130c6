// The app's exam answer option (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

/** One answer option of a question; answer 1 marks the right one. */
public class ExamOptionEntity {
    private String id;
    private String uwid;
    private String word;
    private String chdef;
    private String endef;
    private int answer;
    private boolean checked;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getUwid() { return uwid; }
    public void setUwid(String uwid) { this.uwid = uwid; }
    public String getWord() { return word; }
    public void setWord(String word) { this.word = word; }
    public String getChdef() { return chdef; }
    public void setChdef(String chdef) { this.chdef = chdef; }
    public String getEndef() { return endef; }
    public void setEndef(String endef) { this.endef = endef; }
    public int getAnswer() { return answer; }
    public void setAnswer(int answer) { this.answer = answer; }
    public boolean getChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
}
