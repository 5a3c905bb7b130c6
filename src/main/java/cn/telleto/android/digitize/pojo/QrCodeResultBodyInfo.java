// The app's scanned-code result (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

/** A word found by scanning a book code. */
public class QrCodeResultBodyInfo {
    private String uwid;
    private String key;
    private DictWord dictWord;

    public String getUwid() { return uwid; }
    public void setUwid(String uwid) { this.uwid = uwid; }
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public DictWord getDictWord() { return dictWord; }
    public void setDictWord(DictWord dictWord) { this.dictWord = dictWord; }
}
