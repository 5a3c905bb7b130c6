// The app's word-translation repository data (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

import com.welderex.framework.api.WelderexAppJsonApi;
import com.welderex.framework.repo.network.pojo.AppTranslationInfo;
import com.welderex.log.api.WelderexLogApi;

import java.util.List;

/** Data classes of the translation screens. */
public class DictDataRepo {
    /** A word of a translation, shown as an indicator; stored as JSON in the translation history. */
    public static class WordIndicatorInfo {
        private String uwid = "";
        private String dtypeId;
        private int posIndex;
        private int defIndex;
        private String parentUwid;
        private boolean phrases;
        /** True for the indicator the user last looked at. */
        private boolean select;
        private String showKey;

        public WordIndicatorInfo() {
        }

        public WordIndicatorInfo(String uwid, String dtypeId, int posIndex, int defIndex) {
            this.uwid = uwid;
            this.dtypeId = dtypeId;
            this.posIndex = posIndex;
            this.defIndex = defIndex;
        }

        public String getUwid() { return uwid == null ? "" : uwid; }
        public void setUwid(String uwid) { this.uwid = uwid; }
        public String getDtypeId() { return dtypeId; }
        public void setDtypeId(String dtypeId) { this.dtypeId = dtypeId; }
        public int getPosIndex() { return posIndex; }
        public void setPosIndex(int posIndex) { this.posIndex = posIndex; }
        public int getDefIndex() { return defIndex; }
        public void setDefIndex(int defIndex) { this.defIndex = defIndex; }
        public String getParentUwid() { return parentUwid; }
        public void setParentUwid(String parentUwid) { this.parentUwid = parentUwid; }
        public boolean isPhrases() { return phrases; }
        public boolean getPhrases() { return phrases; }
        public void setPhrases(boolean phrases) { this.phrases = phrases; }
        public boolean getSelect() { return select; }
        public void setSelect(boolean select) { this.select = select; }
        public String getShowKey() { return showKey; }
        public void setShowKey(String showKey) { this.showKey = showKey; }
    }

    /** A stored translation: its text, the translation JSON, its split words and where the user left it. */
    public static class WordTranslationHistoryInfo {
        private long tpdid;
        private String text;
        /** The translation as stored: the JSON of an AppTranslationInfo. */
        private String transData;
        private List<WordIndicatorInfo> splitWords;
        private int lastIndex;

        public WordTranslationHistoryInfo() {
        }

        public WordTranslationHistoryInfo(long tpdid, String text, String transData, List<WordIndicatorInfo> splitWords, int lastIndex) {
            this.tpdid = tpdid;
            this.text = text;
            this.transData = transData;
            this.splitWords = splitWords;
            this.lastIndex = lastIndex;
        }

        public long getTpdid() { return tpdid; }
        public void setTpdid(long tpdid) { this.tpdid = tpdid; }
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public String getTransData() { return transData; }
        public void setTransData(String transData) { this.transData = transData; }
        public List<WordIndicatorInfo> getSplitWords() { return splitWords; }
        public void setSplitWords(List<WordIndicatorInfo> splitWords) { this.splitWords = splitWords; }
        public int getLastIndex() { return lastIndex; }
        public void setLastIndex(int lastIndex) { this.lastIndex = lastIndex; }

        /** The stored translation read back from its JSON; null when there is none or it does not parse. */
        public AppTranslationInfo convertToTranslationInfo() {
            if (transData == null || transData.isEmpty()) {
                return null;
            }
            try {
                return WelderexAppJsonApi.INSTANCE.moshi().adapter(AppTranslationInfo.class).nullSafe().fromJson(transData);
            } catch (Exception e) {
                WelderexLogApi.INSTANCE.exception("WelderexAppJsonApi", e, "fromJson() jsonStr=" + transData);
                return null;
            }
        }
    }
}
