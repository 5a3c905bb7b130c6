// The app's course difficult points (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

import java.util.List;

/** The difficult points of a lesson: the full explanation and the notes. */
public class CourseDifficultInfo {
    private List<String> fulldata;
    private List<CourseKeywordLearningInfo> notes;

    public List<String> getFulldata() { return fulldata; }
    public void setFulldata(List<String> fulldata) { this.fulldata = fulldata; }
    public List<CourseKeywordLearningInfo> getNotes() { return notes; }
    public void setNotes(List<CourseKeywordLearningInfo> notes) { this.notes = notes; }
}
