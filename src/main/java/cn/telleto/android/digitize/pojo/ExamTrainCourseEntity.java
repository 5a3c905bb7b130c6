// The app's exam course-specific question data (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

import java.util.List;

/** What a question shows for one course: its phrase, definitions and examples. */
public class ExamTrainCourseEntity {
    private String phrase;
    private String chdef;
    private String endef;
    private List<ExamExampleEntity> example;

    public String getPhrase() { return phrase; }
    public void setPhrase(String phrase) { this.phrase = phrase; }
    public String getChdef() { return chdef; }
    public void setChdef(String chdef) { this.chdef = chdef; }
    public String getEndef() { return endef; }
    public void setEndef(String endef) { this.endef = endef; }
    public List<ExamExampleEntity> getExample() { return example; }
    public void setExample(List<ExamExampleEntity> example) { this.example = example; }

    /** The word's sense numbers this course teaches ("index"; Gson reads numbers as text too). */
    private List<String> index;
    public List<String> getIndex() { return index; }
}
