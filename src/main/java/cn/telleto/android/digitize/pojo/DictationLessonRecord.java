// The app's dictation record (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

import java.util.List;

/** The lessons dictated on one day under one book. */
public class DictationLessonRecord {
    private String parentLessonId;
    private List<String> lessonIdList;
    private String createDay;

    public DictationLessonRecord() { }

    public DictationLessonRecord(String parentLessonId, List<String> lessonIdList, String createDay) {
        this.parentLessonId = parentLessonId;
        this.lessonIdList = lessonIdList;
        this.createDay = createDay;
    }

    public String getParentLessonId() { return parentLessonId; }
    public void setParentLessonId(String parentLessonId) { this.parentLessonId = parentLessonId; }
    public List<String> getLessonIdList() { return lessonIdList; }
    public void setLessonIdList(List<String> lessonIdList) { this.lessonIdList = lessonIdList; }
    public String getCreateDay() { return createDay; }
    public void setCreateDay(String createDay) { this.createDay = createDay; }
}
