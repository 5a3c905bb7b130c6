// The app's home memorize card (class missing from the tree): the fields its callers read and write.
package cn.telleto.android.digitize.pojo;

import java.util.List;

/** What the memorize card on the home page shows. */
public class HomeModuleMemorizeBean {
    private int wordCount;
    private List<MemorizeUnitInfo> unitInfos;

    public int getWordCount() { return wordCount; }
    public void setWordCount(int wordCount) { this.wordCount = wordCount; }
    public List<MemorizeUnitInfo> getUnitInfos() { return unitInfos; }
    public void setUnitInfos(List<MemorizeUnitInfo> unitInfos) { this.unitInfos = unitInfos; }
}
