// The lesson module's course response: state/msg from the base bean plus the course and its md5.
package com.welderex.lib.lesson.pojo;

import com.welderex.framework.repo.network.pojo.AppBaseRequestBean;

public class LessonNetBean extends AppBaseRequestBean {
    private LessonChapterInfo courseinfo;
    private String md5;

    public LessonChapterInfo getCourseinfo() { return courseinfo; }
    public void setCourseinfo(LessonChapterInfo courseinfo) { this.courseinfo = courseinfo; }
    public String getMd5() { return md5; }
    public void setMd5(String md5) { this.md5 = md5; }
}
