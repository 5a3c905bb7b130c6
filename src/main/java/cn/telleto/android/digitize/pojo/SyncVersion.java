// The app's data-center sync version (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

/** The last synced version of one server tag for one user (table_data_center_version). */
public class SyncVersion {
    private String serverTag;
    private String version;
    private String uid;
    private String modify_date;

    public String getServerTag() { return serverTag; }
    public void setServerTag(String serverTag) { this.serverTag = serverTag; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getModify_date() { return modify_date; }
    public void setModify_date(String modify_date) { this.modify_date = modify_date; }
}
