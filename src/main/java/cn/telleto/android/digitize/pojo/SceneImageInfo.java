// The app's scene picture (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

/** A scene picture with its words. */
public class SceneImageInfo {
    private String uwid;
    private String title;
    private String title_cn;
    private String compPic;
    private String thumbNail;
    private String shouyePic;

    public String getUwid() { return uwid; }
    public void setUwid(String uwid) { this.uwid = uwid; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getTitle_cn() { return title_cn; }
    public void setTitle_cn(String title_cn) { this.title_cn = title_cn; }
    public String getCompPic() { return compPic; }
    public void setCompPic(String compPic) { this.compPic = compPic; }
    public String getThumbNail() { return thumbNail; }
    public void setThumbNail(String thumbNail) { this.thumbNail = thumbNail; }
    public String getShouyePic() { return shouyePic; }
    public void setShouyePic(String shouyePic) { this.shouyePic = shouyePic; }
}
