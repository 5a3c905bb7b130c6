// The app's offline package (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

import java.io.Serializable;

/** An offline resource package the server lists: id and version. */
public class OffLinePackageInfo implements Serializable {
    private String id;
    private String v;
    private String url;
    private String md5;
    private String packagename;
    private String size;
    /** Title and description shown for the package (table_offline_package_info word, summary). */
    private String word;
    private String summary;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getV() { return v; }
    public void setV(String v) { this.v = v; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getMd5() { return md5; }
    public void setMd5(String md5) { this.md5 = md5; }
    public String getPackagename() { return packagename; }
    public void setPackagename(String packagename) { this.packagename = packagename; }
    public String getSize() { return size; }
    public void setSize(String size) { this.size = size; }
    public String getWord() { return word; }
    public void setWord(String word) { this.word = word; }
    public String getSummary() { return summary; }
    public void setSummary(String summary) { this.summary = summary; }
}
