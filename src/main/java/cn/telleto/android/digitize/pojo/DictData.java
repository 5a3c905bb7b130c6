// The app's cached dictionary data (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

/** A word's data as fetched or cached: its JSON (wordData), version and md5; state as in a server reply. */
public class DictData extends BaseRequestBean {
    private String uwid;
    private String key;
    private String dtypeId;
    private String dataVer;
    private String md5;
    private String wordData;
    private boolean isCacheDataOverdue;

    public String getUwid() { return uwid; }
    public void setUwid(String uwid) { this.uwid = uwid; }
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getDtypeId() { return dtypeId; }
    public void setDtypeId(String dtypeId) { this.dtypeId = dtypeId; }
    public String getDataVer() { return dataVer; }
    public void setDataVer(String dataVer) { this.dataVer = dataVer; }
    public String getMd5() { return md5; }
    public void setMd5(String md5) { this.md5 = md5; }
    public String getWordData() { return wordData; }
    public void setWordData(String wordData) { this.wordData = wordData; }
    public boolean isCacheDataOverdue() { return isCacheDataOverdue; }
    /** The same flag under the property name Kotlin callers read (cacheDataOverdue). */
    public boolean getCacheDataOverdue() { return isCacheDataOverdue; }
    public void setCacheDataOverdue(boolean isCacheDataOverdue) { this.isCacheDataOverdue = isCacheDataOverdue; }
}
