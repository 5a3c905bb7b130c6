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

    // The card's counts add up the plans' states, read as the review page reads one plan:
    // task list 1 all mastered, 2 not yet learned, 3 learning; the plan's word total is its count.

    /** Number of review plans. */
    public int getPlanCount() { return unitInfos == null ? 0 : unitInfos.size(); }

    /** Words of all plans. */
    public int getPlanSize() {
        int sum = 0;
        if (unitInfos != null) {
            for (MemorizeUnitInfo info : unitInfos) {
                if (info != null && info.getReviewPlanCategory() != null) sum += info.getReviewPlanCategory().getCount();
            }
        }
        return sum;
    }

    public int getMasterCount() { return taskSize(1); }

    public int getNotLearnCount() { return taskSize(2); }

    public int getLearningCount() { return taskSize(3); }

    /** Words still to do today in all plans (today's new words and reviews). */
    public int getRemainCount() {
        int sum = 0;
        if (unitInfos != null) {
            for (MemorizeUnitInfo info : unitInfos) {
                if (info != null) sum += info.getTodayRemainCount();
            }
        }
        return sum;
    }

    private int taskSize(int position) {
        int sum = 0;
        if (unitInfos != null) {
            for (MemorizeUnitInfo info : unitInfos) {
                if (info == null || info.getResult() == null) continue;
                java.util.List<String> list = info.getResult().get(position);
                if (list != null) sum += list.size();
            }
        }
        return sum;
    }
}
