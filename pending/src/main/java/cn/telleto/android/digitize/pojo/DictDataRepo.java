// The app's word-translation repository data (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

import java.util.List;

/** Data classes of the translation screens. */
public class DictDataRepo {
    /** A word of a translation, shown as an indicator. */
    public static class WordIndicatorInfo {
        private String uwid;
        private String showKey;

        public String getUwid() { return uwid; }
        public void setUwid(String uwid) { this.uwid = uwid; }
        public String getShowKey() { return showKey; }
        public void setShowKey(String showKey) { this.showKey = showKey; }
    }

    /** A stored translation and where the user left it. */
    public static class WordTranslationHistoryInfo {
        private long tpdid;
        private String text;
        private String translation;
        private List<String> splitWords;
        private int lastIndex;

        public long getTpdid() { return tpdid; }
        public void setTpdid(long tpdid) { this.tpdid = tpdid; }
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public String getTranslation() { return translation; }
        public void setTranslation(String translation) { this.translation = translation; }
        public List<String> getSplitWords() { return splitWords; }
        public void setSplitWords(List<String> splitWords) { this.splitWords = splitWords; }
        public int getLastIndex() { return lastIndex; }
        public void setLastIndex(int lastIndex) { this.lastIndex = lastIndex; }
    }
}
