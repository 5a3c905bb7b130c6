// The app's word-discrimination entry (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

import com.google.gson.JsonElement;
import java.io.Serializable;
import java.util.List;

/** A word-discrimination (bianxi) entry as read from its lexicon (Gson). */
public class BianxiWordInfo implements Serializable {
    private String uwid;
    private String word;
    private JsonElement h;
    private BianxiBodyInfo b;
    private List<BianxiDetailInfo> details;

    public String getUwid() { return uwid; }
    public void setUwid(String uwid) { this.uwid = uwid; }
    public String getWord() { return word; }
    public void setWord(String word) { this.word = word; }
    public JsonElement getH() { return h; }
    public void setH(JsonElement h) { this.h = h; }
    public BianxiBodyInfo getB() { return b; }
    public void setB(BianxiBodyInfo b) { this.b = b; }
    public List<BianxiDetailInfo> getDetails() { return details; }
    public void setDetails(List<BianxiDetailInfo> details) { this.details = details; }
    /** The words this entry tells apart. */
    public List<BianxiDetailInfo> getDetailsList() { return details; }

    private String chn;
    private String pinyin;
    private String laiyuan;
    private String parentWord;
    /** The uwid of the entry this one belongs to, when it has one. */
    private String parentUwid;
    /** The word while the Chinese is shown in its place (set by the list, not read from the lexicon). */
    private transient String chnBackup;
    /** 1 when the open module's dtype holds this entry's uwid, otherwise 0 (set by the list). */
    private transient int level;
    private transient BianxiHeadInfo headInfo;

    public String getChn() { return chn; }
    public void setChn(String chn) { this.chn = chn; }
    public String getPinyin() { return pinyin; }
    public void setPinyin(String pinyin) { this.pinyin = pinyin; }
    public String getLaiyuan() { return laiyuan; }
    public void setLaiyuan(String laiyuan) { this.laiyuan = laiyuan; }
    public String getParentWord() { return parentWord; }
    public void setParentWord(String parentWord) { this.parentWord = parentWord; }
    public String getParentUwid() { return parentUwid; }
    public void setParentUwid(String parentUwid) { this.parentUwid = parentUwid; }
    public String getChnBackup() { return chnBackup; }
    public void setChnBackup(String chnBackup) { this.chnBackup = chnBackup; }
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }

    /** The head [h] read as a {@link BianxiHeadInfo} when it is an object; null otherwise. */
    public BianxiHeadInfo getHeadInfo() {
        if (headInfo == null && h != null && h.isJsonObject()) {
            headInfo = new com.google.gson.Gson().fromJson(h, BianxiHeadInfo.class);
        }
        return headInfo;
    }

    /** Pronunciations of an entry without a head (the daily word-building card). */
    private List<DictWord.DictPronounce> pron;
    /** The word-building text of the entry (HTML), shown under its definition. */
    private String innerPContent;

    public List<DictWord.DictPronounce> getPron() { return pron; }
    public String getInnerPContent() { return innerPContent; }

    /** The page title of an appendix (fulu) entry, as its raw page JSON names it ("title"). */
    private String title;
    public String getTitle() { return title; }

    /** The entry's head: [h] when it is an object, else the body's head; null when neither is there. */
    public BianxiHeadInfo getHead() {
        BianxiHeadInfo head = getHeadInfo();
        return head != null ? head : (b != null ? b.getHead() : null);
    }

    /** Head of an entry: the word and its short definition. */
    public static class BianxiHeadInfo implements Serializable {
        private String word;
        private String chn;
        private String def;
        private String pos;
        private String pinyin;
        private List<DictWord.DictPronounce> pron;

        public String getWord() { return word; }
        public void setWord(String word) { this.word = word; }
        public String getChn() { return chn; }
        public void setChn(String chn) { this.chn = chn; }
        public String getDef() { return def; }
        public void setDef(String def) { this.def = def; }
        public String getPos() { return pos; }
        public void setPos(String pos) { this.pos = pos; }
        public String getPinyin() { return pinyin; }
        public void setPinyin(String pinyin) { this.pinyin = pinyin; }
        public List<DictWord.DictPronounce> getPron() { return pron; }
        public void setPron(List<DictWord.DictPronounce> pron) { this.pron = pron; }
    }

    /** Body of an entry: its senses (free JSON) and head. */
    public static class BianxiBodyInfo implements Serializable {
        private JsonElement sense;
        private BianxiHeadInfo head;

        public JsonElement getSense() { return sense; }
        public void setSense(JsonElement sense) { this.sense = sense; }
        public BianxiHeadInfo getHead() { return head; }
        public void setHead(BianxiHeadInfo head) { this.head = head; }
    }

    /** One word an entry tells apart. */
    public static class BianxiDetailInfo implements Serializable {
        private String uwid;
        private String word;

        public String getUwid() { return uwid; }
        public void setUwid(String uwid) { this.uwid = uwid; }
        public String getWord() { return word; }
        public void setWord(String word) { this.word = word; }
    }

    /** The pinyin of an entry. */
    public static class BianxiInfo implements Serializable {
        private String pinyin;

        public String getPinyin() { return pinyin; }
        public void setPinyin(String pinyin) { this.pinyin = pinyin; }
    }
}
