// Stand-in for the common-base word entry (module not in the tree): the fields its callers read and Gson fills.
package cn.welderex.lib.welderex_lib_common_base.pojo;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** One dictionary entry as stored in a lexicon; Gson fills it from the entry's JSON keys. */
public class IInsideWord implements Serializable {
    public IInsideWord() { }

    /** An entry known so far only by its uwid; the rest is filled in later. */
    public IInsideWord(String uwid) { this.uwid = uwid; }

    /** The part-of-speech label as HTML in italics (languages other than "z" show it so). */
    public static String handlerTag(String tag) {
        return tag == null ? "" : "<i>" + tag + "</i>";
    }

    private String uwid;
    private String word;
    private String parentUwid;
    private String parentID;
    private String parentWord;
    private String language;
    private String def;
    private String chn;
    private String chdef;
    private String symbol;
    private String pinyin;
    private String pos;
    private String collectHead;
    private JsonElement defdtype;
    private ArrayList<DictPronounce> pron;
    private Map<String, List<DictWordDefInfo>> dictionary;

    public String getUwid() { return uwid; }
    public void setUwid(String uwid) { this.uwid = uwid; }
    public String getWord() { return word; }
    public void setWord(String word) { this.word = word; }
    public String getParentUwid() { return parentUwid; }
    public void setParentUwid(String parentUwid) { this.parentUwid = parentUwid; }
    public String getParentID() { return parentID; }
    public void setParentID(String parentID) { this.parentID = parentID; }
    public String getParentWord() { return parentWord; }
    public void setParentWord(String parentWord) { this.parentWord = parentWord; }
    public String getLanguage() { return language; }
    public void setLanguage(String language) { this.language = language; }
    public String getDef() { return def; }
    public void setDef(String def) { this.def = def; }
    public String getChn() { return chn; }
    public void setChn(String chn) { this.chn = chn; }
    public String getChdef() { return chdef; }
    public void setChdef(String chdef) { this.chdef = chdef; }
    public String getSymbol() { return symbol; }
    public void setSymbol(String symbol) { this.symbol = symbol; }
    public String getPinyin() { return pinyin; }
    public void setPinyin(String pinyin) { this.pinyin = pinyin; }
    public String getPos() { return pos; }
    public void setPos(String pos) { this.pos = pos; }
    public String getCollectHead() { return collectHead; }
    public void setCollectHead(String collectHead) { this.collectHead = collectHead; }
    public JsonElement getDefdtype() { return defdtype; }
    public void setDefdtype(JsonElement defdtype) { this.defdtype = defdtype; }

    /** Writes defdtype as its JSON text, since a JsonElement is not Serializable. */
    private void writeObject(ObjectOutputStream out) throws IOException {
        JsonElement d = defdtype;
        defdtype = null;
        try {
            out.defaultWriteObject();
        } finally {
            defdtype = d;
        }
        out.writeObject(d == null ? null : d.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String d = (String) in.readObject();
        defdtype = d == null ? null : new JsonParser().parse(d);
    }
    public ArrayList<DictPronounce> getPron() { return pron; }
    public void setPron(ArrayList<DictPronounce> pron) { this.pron = pron; }
    public Map<String, List<DictWordDefInfo>> getDictionary() { return dictionary; }
    public void setDictionary(Map<String, List<DictWordDefInfo>> dictionary) { this.dictionary = dictionary; }

    /** The entry's lookup key (the headword as indexed); its first letter heads a collection group. */
    private String key;
    /** The entry kind of a collected sentence ("derivative", ...). */
    private String type;
    /** Set when a .def entry took its headword fields from its parent entry. */
    private transient boolean isWordDef;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public boolean isWordDef() { return isWordDef; }
    public void setWordDef(boolean wordDef) { this.isWordDef = wordDef; }

    /** One pronunciation: audio file name, language and the phonetic text shown. */
    public static class DictPronounce implements Serializable {
        private String name;
        private String lang;
        private String symbol;
        private String pinyin;
        private String other;
        private String phon;
        private String variant;
        private String v;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getLang() { return lang; }
        public void setLang(String lang) { this.lang = lang; }
        public String getSymbol() { return symbol; }
        public void setSymbol(String symbol) { this.symbol = symbol; }
        public String getPinyin() { return pinyin; }
        public void setPinyin(String pinyin) { this.pinyin = pinyin; }
        public String getOther() { return other; }
        public void setOther(String other) { this.other = other; }
        public String getPhon() { return phon; }
        public void setPhon(String phon) { this.phon = phon; }
        public String getVariant() { return variant; }
        public void setVariant(String variant) { this.variant = variant; }
        public String getV() { return v; }
        public void setV(String v) { this.v = v; }

        /** Whether this pronunciation is the one picked in its list (a view state, not stored). */
        private transient boolean isClick;

        public boolean isClick() { return isClick; }
        public void setClick(boolean click) { this.isClick = click; }
    }

    /** One sense of the word in a nested dictionary (keyed by dtype). */
    public static class DictWordDefInfo extends IInsideWord {
        private ArrayList<String> allchn;
        private ArrayList<String> alldef;
        private String dtypeId;
        private Integer renqun;
        private int posIndex;
        private int defIndex;
        private boolean phrases;
        private int smartListIndex;

        public ArrayList<String> getAllchn() { return allchn; }
        public void setAllchn(ArrayList<String> allchn) { this.allchn = allchn; }
        public ArrayList<String> getAlldef() { return alldef; }
        public void setAlldef(ArrayList<String> alldef) { this.alldef = alldef; }
        public String getDtypeId() { return dtypeId; }
        public void setDtypeId(String dtypeId) { this.dtypeId = dtypeId; }
        public Integer getRenqun() { return renqun; }
        public void setRenqun(Integer renqun) { this.renqun = renqun; }
        public int getPosIndex() { return posIndex; }
        public void setPosIndex(int posIndex) { this.posIndex = posIndex; }
        public int getDefIndex() { return defIndex; }
        public void setDefIndex(int defIndex) { this.defIndex = defIndex; }
        public boolean isPhrases() { return phrases; }
        public void setPhrases(boolean phrases) { this.phrases = phrases; }
        public int getSmartListIndex() { return smartListIndex; }
        public void setSmartListIndex(int smartListIndex) { this.smartListIndex = smartListIndex; }
    }
}
