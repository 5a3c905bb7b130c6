// The app's collected sentence (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

/** A collected sentence and its review state. */
public class FavoriteSentence {
    /**
     * Word id kept as text; FamiliarInfo holds a String uwid of the same name, and neither class
     * checks the value for null or blanks.
     */
    private String uwid;
    /**
     * The int fields here (fid, type, num, state, familiar) start at 0 and stay 0 when nothing
     * sets them, so a stored 0 cannot be told apart from an absent value.
     */
    private int fid;
    private int type;
    private String name;
    private int num;
    private int state;
    /**
     * Held as a long, so values past the int limit of 2147483647 still fit; the underscore in the
     * name carries over to getModify_time and setModify_time.
     */
    private long modify_time;
    private int familiar;
    /**
     * Two separate DictWord references, both null until set; the getters return the same objects,
     * so edits made through them change this entry.
     */
    private DictWord sentence;
    private DictWord insideData;
    /**
     * Both flags start false and change only through their setters.
     */
    private boolean hasLookSentenceText;
    private boolean hasLookHintSentence;

    public String getUwid() { return uwid; }
    public void setUwid(String uwid) { this.uwid = uwid; }
    public int getFid() { return fid; }
    public void setFid(int fid) { this.fid = fid; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getNum() { return num; }
    public void setNum(int num) { this.num = num; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public long getModify_time() { return modify_time; }
    public void setModify_time(long modify_time) { this.modify_time = modify_time; }
    public int getFamiliar() { return familiar; }
    public void setFamiliar(int familiar) { this.familiar = familiar; }
    public DictWord getSentence() { return sentence; }
    public void setSentence(DictWord sentence) { this.sentence = sentence; }
    public DictWord getInsideData() { return insideData; }
    public void setInsideData(DictWord insideData) { this.insideData = insideData; }
    public boolean getHasLookSentenceText() { return hasLookSentenceText; }
    public void setHasLookSentenceText(boolean hasLookSentenceText) { this.hasLookSentenceText = hasLookSentenceText; }
    public boolean getHasLookHintSentence() { return hasLookHintSentence; }
    public void setHasLookHintSentence(boolean hasLookHintSentence) { this.hasLookHintSentence = hasLookHintSentence; }
}
