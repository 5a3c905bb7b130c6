// The app's hot-word entry (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

/** A popular search word and, once loaded, its entry. */
public class HotWordInfo {
    private String uwid;
    private String word;
    private DictWord insideData;

    public String getUwid() { return uwid; }
    public void setUwid(String uwid) { this.uwid = uwid; }
    public String getWord() { return word; }
    public void setWord(String word) { this.word = word; }
    public DictWord getInsideData() { return insideData; }
    public void setInsideData(DictWord insideData) { this.insideData = insideData; }
}
