// The app's scan history entry (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

/** A word found by scanning a page, kept in the scan history. */
public class ScanHistoryInfo {
    private String uwid;
    private String img;
    private String page;
    private int type;
    private int studyState;
    private DictWord dictWord;
    private DictWord insideData;

    public String getUwid() { return uwid; }
    public void setUwid(String uwid) { this.uwid = uwid; }
    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
    public String getPage() { return page; }
    public void setPage(String page) { this.page = page; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getStudyState() { return studyState; }
    public void setStudyState(int studyState) { this.studyState = studyState; }
    public DictWord getDictWord() { return dictWord; }
    public void setDictWord(DictWord dictWord) { this.dictWord = dictWord; }
    public DictWord getInsideData() { return insideData; }
    public void setInsideData(DictWord insideData) { this.insideData = insideData; }
}
