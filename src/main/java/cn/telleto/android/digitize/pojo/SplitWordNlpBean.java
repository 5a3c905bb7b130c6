// The app's word-split reply (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

import java.util.List;

/** Reply of the word-split request: the words of the text. */
public class SplitWordNlpBean extends BaseRequestBean {
    private List<SplitWord> suggest;

    public List<SplitWord> getSuggest() { return suggest; }
    public void setSuggest(List<SplitWord> suggest) { this.suggest = suggest; }
    /** One word the text was split into. */
    public static class SplitWord {
        private String word;
        private String uwid;
        private String pos;
        /** Whether the word is a phrase (holds a space); set by the request code, not sent. */
        private transient boolean phrases;

        public String getWord() { return word; }
        public void setWord(String word) { this.word = word; }
        public String getUwid() { return uwid; }
        public void setUwid(String uwid) { this.uwid = uwid; }
        public String getPos() { return pos; }
        public void setPos(String pos) { this.pos = pos; }
        public boolean isPhrases() { return phrases; }
        public void setPhrases(boolean phrases) { this.phrases = phrases; }
    }
}
