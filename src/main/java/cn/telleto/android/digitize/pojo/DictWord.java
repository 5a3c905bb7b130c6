// The app's dictionary word entry (class missing from the tree): the fields its callers read and Gson fills.
package cn.telleto.android.digitize.pojo;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/** One word of a lexicon or a word list; Gson fills it from the entry's JSON keys. */
public class DictWord implements Serializable, MultiItemEntity {
    private String uwid;
    private String word;
    private String key;
    private String title;
    private String author;
    private String firstline;
    private String parentUwid;
    private String parentID;
    private String parentWord;
    private String language;
    private String type;
    private String dtype;
    /** The reading book this entry belongs to (digits), when it comes from one. */
    private String bookId;
    /**
     * def, chn and chdef feed getDefine. chdef takes the place of chn whenever it is non-empty,
     * and def is the part shown for show types 0 and 2.
     */
    private String def;
    private String chn;
    private String chdef;
    private String nceChn;
    /** Sort head of a collected sentence (table_sentence.collectHead). */
    private String collectHead;
    /**
     * Boxed rather than int, so an entry without this key keeps null instead of reading as index
     * 0.
     */
    private Integer nceIndex;
    private String symbol;
    private String pinyin;
    /** Uwids of the previous and next entries in the lexicon (the entry's "prev"/"next" keys, as AppWordModel reads them). */
    private String prev;
    private String next;
    private String pos;
    private String html;
    private String wordAudio;
    /**
     * Held as a raw JSON tree because its shape varies by entry. JsonElement is not Serializable,
     * so writeObject and readObject carry it (and gramPt and gramAnal) as text.
     */
    private JsonElement defdtype;
    /** An example sentence's grammar points and grammar analysis, as given in its entry (handed on as JSON). */
    private JsonElement gramPt;
    private JsonElement gramAnal;
    /**
     * Boxed like nceIndex: null means the key was absent, which a primitive could not tell apart
     * from 0.
     */
    private Integer renqun;
    /**
     * The list and every object reachable from it go through DictWord's default serialization.
     * That is why each nested class below implements Serializable; one that did not would make
     * writing a DictWord fail.
     */
    private ArrayList<DictPronounce> pron;
    private DictInfo info;
    private DictPingfenInfo pingfen;
    private DictImageInfo img;
    /**
     * Primitive flags: an absent key leaves 0, so 0 doubles as the "not set" value.
     */
    private int familiar;
    private int noDict;
    private String wordData;
    private String dictationLessonId;
    private String dictationAudioUrl;
    private int dictationStatus;
    /** The word's register labels (written, spoken, ...), as the dictionary gives them. */
    private ArrayList<String> yuti;
    /** The word's definitions by dictionary type (dtype -> its definitions), as the word JSON gives them. */
    private HashMap<String, ArrayList<DictWordDefInfo>> dictionary;

    /**
     * Returns the map itself, not a copy, so a caller's changes to it are changes to this entry.
     */
    public HashMap<String, ArrayList<DictWordDefInfo>> getDictionary() { return dictionary; }
    public void setDictionary(HashMap<String, ArrayList<DictWordDefInfo>> dictionary) { this.dictionary = dictionary; }
    /** The word's forms by index category key (fenlei key -> changed form, target uwid, sense index). */
    private HashMap<String, DictFenleiInfo> fenlei;

    public HashMap<String, DictFenleiInfo> getFenlei() { return fenlei; }
    public void setFenlei(HashMap<String, DictFenleiInfo> fenlei) { this.fenlei = fenlei; }

    /** Multi-type word lists show a word as a word row (type 9999; lesson headers are 100). */
    @Override
    public int getItemType() { return 9999; }

    public String getUwid() { return uwid; }
    public void setUwid(String uwid) { this.uwid = uwid; }
    public String getWord() { return word; }
    public void setWord(String word) { this.word = word; }
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getAuthor() { return author; }
    public void setAuthor(String author) { this.author = author; }
    public String getFirstline() { return firstline; }
    public void setFirstline(String firstline) { this.firstline = firstline; }
    public String getParentUwid() { return parentUwid; }
    public void setParentUwid(String parentUwid) { this.parentUwid = parentUwid; }
    public String getParentID() { return parentID; }
    public void setParentID(String parentID) { this.parentID = parentID; }
    public String getParentWord() { return parentWord; }
    public void setParentWord(String parentWord) { this.parentWord = parentWord; }
    public String getLanguage() { return language; }
    public void setLanguage(String language) { this.language = language; }
    public String getBookId() { return bookId; }
    public void setBookId(String bookId) { this.bookId = bookId; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getDtype() { return dtype; }
    public void setDtype(String dtype) { this.dtype = dtype; }
    public String getDef() { return def; }
    public void setDef(String def) { this.def = def; }
    public String getChn() { return chn; }
    public void setChn(String chn) { this.chn = chn; }
    public String getChdef() { return chdef; }
    public void setChdef(String chdef) { this.chdef = chdef; }
    public String getNceChn() { return nceChn; }
    public void setNceChn(String nceChn) { this.nceChn = nceChn; }
    public String getCollectHead() { return collectHead; }
    public void setCollectHead(String collectHead) { this.collectHead = collectHead; }
    public Integer getNceIndex() { return nceIndex; }
    public void setNceIndex(Integer nceIndex) { this.nceIndex = nceIndex; }
    public String getSymbol() { return symbol; }
    public void setSymbol(String symbol) { this.symbol = symbol; }
    public String getPinyin() { return pinyin; }
    public void setPinyin(String pinyin) { this.pinyin = pinyin; }
    public String getPrev() { return prev; }
    public void setPrev(String prev) { this.prev = prev; }
    public String getNext() { return next; }
    public void setNext(String next) { this.next = next; }
    public String getPos() { return pos; }
    public void setPos(String pos) { this.pos = pos; }
    public String getHtml() { return html; }
    public void setHtml(String html) { this.html = html; }
    public String getWordAudio() { return wordAudio; }
    public void setWordAudio(String wordAudio) { this.wordAudio = wordAudio; }
    public JsonElement getDefdtype() { return defdtype; }
    public void setDefdtype(JsonElement defdtype) { this.defdtype = defdtype; }
    public JsonElement getGramPt() { return gramPt; }
    public void setGramPt(JsonElement gramPt) { this.gramPt = gramPt; }
    public JsonElement getGramAnal() { return gramAnal; }
    public void setGramAnal(JsonElement gramAnal) { this.gramAnal = gramAnal; }
    public Integer getRenqun() { return renqun; }
    public void setRenqun(Integer renqun) { this.renqun = renqun; }
    public ArrayList<DictPronounce> getPron() { return pron; }
    public void setPron(ArrayList<DictPronounce> pron) { this.pron = pron; }
    /** The pronunciations ({@link #pron}) under the name the dictation and word-list callers use. */
    public ArrayList<DictPronounce> getDictPronList() { return pron; }
    /**
     * Writes the same field as setPron, so the two getter and setter pairs are one value under two
     * names; setting either replaces what both return.
     */
    public void setDictPronList(ArrayList<DictPronounce> dictPronList) { this.pron = dictPronList; }
    public DictInfo getInfo() { return info; }
    public void setInfo(DictInfo info) { this.info = info; }
    public DictPingfenInfo getPingfen() { return pingfen; }
    public void setPingfen(DictPingfenInfo pingfen) { this.pingfen = pingfen; }
    public DictImageInfo getImg() { return img; }
    public void setImg(DictImageInfo img) { this.img = img; }
    public int getFamiliar() { return familiar; }
    public void setFamiliar(int familiar) { this.familiar = familiar; }
    public int getNoDict() { return noDict; }
    public void setNoDict(int noDict) { this.noDict = noDict; }
    public String getWordData() { return wordData; }
    public void setWordData(String wordData) { this.wordData = wordData; }
    public String getDictationLessonId() { return dictationLessonId; }
    public void setDictationLessonId(String dictationLessonId) { this.dictationLessonId = dictationLessonId; }
    public String getDictationAudioUrl() { return dictationAudioUrl; }
    public void setDictationAudioUrl(String dictationAudioUrl) { this.dictationAudioUrl = dictationAudioUrl; }
    public ArrayList<String> getYuti() { return yuti; }
    public void setYuti(ArrayList<String> yuti) { this.yuti = yuti; }
    public int getDictationStatus() { return dictationStatus; }
    public void setDictationStatus(int dictationStatus) { this.dictationStatus = dictationStatus; }

    /** The JSON fields are written as their JSON text, since JsonElement is not Serializable. */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // defaultWriteObject writes every non-transient field. It would fail on the three
        // JsonElement fields, so they are parked in locals and nulled while the default fields are
        // written.
        JsonElement d = defdtype, p = gramPt, a = gramAnal;
        defdtype = null; gramPt = null; gramAnal = null;
        // The finally block puts the three trees back even if the default write throws, so the
        // live object never loses its JSON because of a failed write.
        try {
            out.defaultWriteObject();
        } finally {
            defdtype = d; gramPt = p; gramAnal = a;
        }
        // Written after the default fields and in the fixed order defdtype, gramPt, gramAnal;
        // readObject reads them back in exactly this order. A missing tree is written as a null
        // object, so it comes back as null rather than as the text "null".
        out.writeObject(d == null ? null : d.toString());
        out.writeObject(p == null ? null : p.toString());
        out.writeObject(a == null ? null : a.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Restores every other field. The three JSON fields come back null here, since they were
        // nulled before the default write, and are then filled from the three strings that follow.
        in.defaultReadObject();
        // Each cast relies on the writer having put a String or null at this position. Adding or
        // reordering a JSON field needs the same change in both methods, or a later field is read
        // from the wrong slot.
        defdtype = parseJson((String) in.readObject());
        gramPt = parseJson((String) in.readObject());
        gramAnal = parseJson((String) in.readObject());
    }

    /**
     * Null text gives a null field. A JsonNull tree was written by toString as "null" and parses
     * back to JsonNull, not to Java null, so the distinction between an absent key and an explicit
     * JSON null survives the round trip.
     */
    private static JsonElement parseJson(String s) {
        return s == null ? null : new JsonParser().parse(s);
    }

    /**
     * The definition line: part of speech, then by showType 0 the Chinese and English
     * definitions, 1 the Chinese only, 2 the English only.
     */
    public SpannableString getDefine(int showType) {
        // A null search text skips the highlighting loop, so the result carries no spans.
        return getDefine(showType, null);
    }

    /** As {@link #getDefine(int)}, with each occurrence of fullText marked. */
    public SpannableString getDefine(int showType, String fullText) {
        // Parts are joined with no separator. For example pos "n.", chdef "", chn "书", def "book"
        // and show type 0: chdef is empty, so chn is used and the text is "n.书book". Type 1 gives
        // "n.书", type 2 "n.book". Any other type, such as 3, gives only "n.".
        StringBuilder sb = new StringBuilder();
        if (pos != null) sb.append(pos);
        // TextUtils.isEmpty treats null and "" alike, so chn is used whenever chdef is null or
        // empty. If both are null, nothing is appended for the Chinese part.
        String ch = !TextUtils.isEmpty(chdef) ? chdef : chn;
        if (showType == 0 || showType == 1) { if (ch != null) sb.append(ch); }
        if (showType == 0 || showType == 2) { if (def != null) sb.append(def); }
        // Only leading and trailing whitespace is trimmed. Spans are placed on this trimmed text,
        // so the match positions agree with the returned string.
        String text = sb.toString().trim();
        SpannableString result = new SpannableString(text);
        // The emptiness check matters for the loop below: with an empty search text, indexOf would
        // keep returning the same position and the loop would never advance.
        if (!TextUtils.isEmpty(fullText)) {
            int from = 0;
            int at;
            // Matches are found left to right and never overlap. For text "aaa" and fullText "aa",
            // one span covers 0 to 2. The search then resumes at 2, where indexOf finds nothing,
            // so the loop ends.
            while ((at = text.indexOf(fullText, from)) >= 0) {
                result.setSpan(new BackgroundColorSpan(0x66FFD54F), at, at + fullText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Moving past the whole match, not just one character, is what keeps matches from
                // overlapping and guarantees progress on each pass.
                from = at + fullText.length();
            }
        }
        return result;
    }

    /** One pronunciation: audio file name, language and the phonetic text shown. */
    public static class DictPronounce implements Serializable {
        /**
         * All fields are Strings filled by name from the pronunciation's JSON; any the entry lacks
         * stay null.
         */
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
    }

    /** One sense of the word, as shown in translation lists. */
    public static class DictWordDefInfo implements Serializable {
        /**
         * allchn and alldef hold every Chinese and every English definition of the sense. chn and
         * def below are single strings beside them.
         */
        private ArrayList<String> allchn;
        private ArrayList<String> alldef;
        private String dtypeId;
        private String pos;
        private String uwid;
        private String word;
        private String parentWord;
        private String parentUwid;
        private String language;
        private String def;
        private String chn;
        /**
         * Boxed, as on DictWord itself, so an absent key stays null.
         */
        private Integer renqun;
        /**
         * posIndex, defIndex and smartListIndex are primitives, so a sense whose JSON lacks them
         * reads as index 0, which cannot be told apart from a real first position.
         */
        private int posIndex;
        private int defIndex;
        /**
         * Gson fills this from a JSON boolean; an absent key leaves false.
         */
        private boolean phrases;
        private int smartListIndex;
        private String pinyin;
        /** The sense's gu text, as the word JSON gives it (copied on into TranslateWordDefInfo.gu). */
        private String gu;

        public String getGu() { return gu; }
        public void setGu(String gu) { this.gu = gu; }
        public ArrayList<String> getAllchn() { return allchn; }
        public void setAllchn(ArrayList<String> allchn) { this.allchn = allchn; }
        public ArrayList<String> getAlldef() { return alldef; }
        public void setAlldef(ArrayList<String> alldef) { this.alldef = alldef; }
        public String getDtypeId() { return dtypeId; }
        public void setDtypeId(String dtypeId) { this.dtypeId = dtypeId; }
        public String getPos() { return pos; }
        public void setPos(String pos) { this.pos = pos; }
        public String getUwid() { return uwid; }
        public void setUwid(String uwid) { this.uwid = uwid; }
        public String getWord() { return word; }
        public void setWord(String word) { this.word = word; }
        public String getParentWord() { return parentWord; }
        public void setParentWord(String parentWord) { this.parentWord = parentWord; }
        public String getParentUwid() { return parentUwid; }
        public void setParentUwid(String parentUwid) { this.parentUwid = parentUwid; }
        public String getLanguage() { return language; }
        public void setLanguage(String language) { this.language = language; }
        public String getDef() { return def; }
        public void setDef(String def) { this.def = def; }
        public String getChn() { return chn; }
        public void setChn(String chn) { this.chn = chn; }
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
        public String getPinyin() { return pinyin; }
        public void setPinyin(String pinyin) { this.pinyin = pinyin; }
    }

    /** Character details of a Chinese entry. */
    public static class DictInfo implements Serializable {
        /**
         * Every field is a String, including stroke data such as bihua, so any counts arrive as
         * text and must be parsed before arithmetic.
         */
        private String id;
        private String word;
        private String pinyin;
        private String ziji;
        private String bushou;
        private String bihua;
        private String jiegou;
        private String fanyi;
        private String audioId;
        private String phonetic;
        /**
         * Left null when the entry gives no definition language; nothing in this class supplies a
         * default.
         */
        private String defLang;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getWord() { return word; }
        public void setWord(String word) { this.word = word; }
        public String getPinyin() { return pinyin; }
        public void setPinyin(String pinyin) { this.pinyin = pinyin; }
        public String getZiji() { return ziji; }
        public void setZiji(String ziji) { this.ziji = ziji; }
        public String getBushou() { return bushou; }
        public void setBushou(String bushou) { this.bushou = bushou; }
        public String getBihua() { return bihua; }
        public void setBihua(String bihua) { this.bihua = bihua; }
        public String getJiegou() { return jiegou; }
        public void setJiegou(String jiegou) { this.jiegou = jiegou; }
        public String getFanyi() { return fanyi; }
        public void setFanyi(String fanyi) { this.fanyi = fanyi; }
        public String getAudioId() { return audioId; }
        public void setAudioId(String audioId) { this.audioId = audioId; }
        public String getPhonetic() { return phonetic; }
        public void setPhonetic(String phonetic) { this.phonetic = phonetic; }
        public String getDefLang() { return defLang; }
        public void setDefLang(String defLang) { this.defLang = defLang; }
    }

    /** The pictures of a scene-image entry. */
    public static class DictImageInfo implements Serializable {
        /**
         * The picture fields hold the strings exactly as the entry gives them; this class does not
         * build paths or locations from them.
         */
        private String compPic;
        private String thumbNail;
        private String shouyePic;
        private String title;
        /** The text shown under the image (its "def" key). */
        private String def;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getDef() { return def; }
        public void setDef(String def) { this.def = def; }
        public String getCompPic() { return compPic; }
        public void setCompPic(String compPic) { this.compPic = compPic; }
        public String getThumbNail() { return thumbNail; }
        public void setThumbNail(String thumbNail) { this.thumbNail = thumbNail; }
        public String getShouyePic() { return shouyePic; }
        public void setShouyePic(String shouyePic) { this.shouyePic = shouyePic; }
    }

    /** A phonetic label shown above a word. */
    public static class WordLabel implements Serializable {
        /**
         * Holds the same name, symbol and lang keys as DictPronounce, without the pinyin, phon or
         * variant fields.
         */
        private String name;
        private String symbol;
        private String lang;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getSymbol() { return symbol; }
        public void setSymbol(String symbol) { this.symbol = symbol; }
        public String getLang() { return lang; }
        public void setLang(String lang) { this.lang = lang; }
    }

    /** Scores of a word's written and read tests. */
    public static class DictPingfenInfo implements Serializable {
        /**
         * Held as Strings. Gson's String adapter also accepts a JSON number here and keeps its
         * text, so both forms of a score load.
         */
        private String write;
        private String read;

        public String getWrite() { return write; }
        public void setWrite(String write) { this.write = write; }
        public String getRead() { return read; }
        public void setRead(String read) { this.read = read; }
    }

    /** A word's entry under one index category: the form shown, the uwid to open and the sense to open at. */
    public static class DictFenleiInfo implements Serializable {
        /**
         * senseindex is text, not an int, so a numeric value arrives as its digits and must be
         * parsed before it can be used as an index. aimuwid is the uwid to open, which may differ
         * from the uwid of the entry that holds this map.
         */
        private String changeform;
        private String aimuwid;
        private String senseindex;

        public String getChangeform() { return changeform; }
        public void setChangeform(String changeform) { this.changeform = changeform; }
        public String getAimuwid() { return aimuwid; }
        public void setAimuwid(String aimuwid) { this.aimuwid = aimuwid; }
        public String getSenseindex() { return senseindex; }
        public void setSenseindex(String senseindex) { this.senseindex = senseindex; }
    }
}
