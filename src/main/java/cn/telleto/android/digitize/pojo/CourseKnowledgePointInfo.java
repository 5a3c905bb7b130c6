// The app's course knowledge point (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A knowledge point of a course lesson: a title row (item type 0) that expands into its supplement
 * rows (the buchong texts). Passed between screens as a Parcelable.
 */
public class CourseKnowledgePointInfo extends AbstractExpandableItem<CourseKnowledgePointBuchongInfo>
        implements MultiItemEntity, Parcelable {
    private String id;
    private String title;
    private String content;
    private List<String> buchong;
    private long timestamp;

    public CourseKnowledgePointInfo() {
    }

    protected CourseKnowledgePointInfo(Parcel in) {
        id = in.readString();
        title = in.readString();
        content = in.readString();
        buchong = in.createStringArrayList();
        timestamp = in.readLong();
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public List<String> getBuchong() { return buchong; }
    public void setBuchong(List<String> buchong) { this.buchong = buchong; }
    /** The time in the lesson video where this point is taught. */
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }

    @Override
    public int getItemType() { return 0; }

    @Override
    public int getLevel() { return 0; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeStringList(buchong);
        dest.writeLong(timestamp);
    }

    public static final Creator<CourseKnowledgePointInfo> CREATOR = new Creator<CourseKnowledgePointInfo>() {
        @Override
        public CourseKnowledgePointInfo createFromParcel(Parcel in) { return new CourseKnowledgePointInfo(in); }

        @Override
        public CourseKnowledgePointInfo[] newArray(int size) { return new CourseKnowledgePointInfo[size]; }
    };
}
