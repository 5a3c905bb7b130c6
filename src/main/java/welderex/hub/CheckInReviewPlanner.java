/*
 * Manages the check-in camp review plan through ReviewLearningDb. saveReviewPlan3 reads the
 * registered list id and limit from the learning API and builds a plan from that list's words.
 * Before saving, it deletes type "3" learning records and clears every existing plan named in
 * ReviewSettings.listCodes through clearCheckinReviewData. Both workers catch any Throwable and
 * only log it, so callers never see a failure.
 */
package welderex.hub;

import cn.telleto.android.digitize.module.base.BaseViewModel;
import cn.telleto.android.digitize.module.exam.vm.ExamIndexViewModel;
import cn.telleto.android.digitize.pojo.ReviewCategoryChildBean;
import cn.telleto.android.digitize.repo.database.api.ReviewLearningDb;
import cn.telleto.android.digitize.repo.dict.DictRepository;

import com.welderex.framework.api.WelderexAppEnvApi;
import com.welderex.framework.api.WelderexAppLearningApi;
import com.welderex.log.api.WelderexLogApi;

import java.util.ArrayList;

import kotlin.Result;

import org.json.JSONObject;

/**
 * CheckIn Review Planning
 * Handles review plan creation and cleanup for check-in camp
 */
public final class CheckInReviewPlanner {

    /**
     * Plain membership test in ReviewSettings.listCodes using equals, so "012" and "12" count as
     * different keys.
     */
    public static boolean isIndexInReviewList(String indexKey) {
        return kotlin.collections.ArraysKt.contains(ReviewSettings.listCodes, indexKey);
    }

    public static void clearCheckinReviewData() {
        Object result;
        try {
            WelderexLogApi.INSTANCE.iLog("[bdc] clearUserCheckinCampReviewData()");
            for (String s : ReviewSettings.listCodes) {
                ReviewLearningDb reviewLearningDb = ReviewLearningDb.INSTANCE;
                // Only codes that have a plan are touched. For those, the plan, its word learning
                // data and the learning data of the preceding index are cleared.
                if (reviewLearningDb.getReviewPlan2(s) != null) {
                    reviewLearningDb.deleteReviewPlan2(s);
                    reviewLearningDb.clearReviewWordsLearningData2(s);
                    int i = 0;
                    // The preceding index is the numeric code minus one, so "12" also clears "11".
                    // A code that is not an integer falls back to 0 and clears "-1".
                    Integer indexkey = kotlin.text.StringsKt.toIntOrNull(s);
                    if (indexkey != null) {
                        i = indexkey.intValue();
                    }
                    reviewLearningDb.clearReviewWordsLearningData2(String.valueOf(i - 1));
                }
            }
            result = kotlin.Unit.INSTANCE;
        } catch (Throwable th2) {
            // A failure stops the loop at that code, leaving later codes untouched, and is only
            // logged below.
            result = th2;
        }
        Throwable e = result instanceof Throwable ? (Throwable) result : null;
        if (e != null) {
            WelderexLogApi instance = WelderexLogApi.INSTANCE;
            BaseViewModel.Companion.getClass();
            instance.exception(BaseViewModel.TAG, e);
        }
    }

    public static void saveReviewPlan3() {
        Object result;
        try {
            WelderexAppLearningApi.Companion companion = WelderexAppLearningApi.Companion;
            JSONObject checkInCampRegisterInfo = companion.getCheckInCampRegisterInfo();
            String indexKey = null;

            if (checkInCampRegisterInfo != null) {
                // optString returns "" when list_id is absent, which the length check below treats
                // the same as having no register info.
                indexKey = checkInCampRegisterInfo.optString("list_id");
            }

            int maxLimit = getMaxLimit(checkInCampRegisterInfo);

            if (indexKey != null && indexKey.length() != 0) {
                ReviewLearningDb reviewLearningDb = ReviewLearningDb.INSTANCE;
                // An existing plan for this list is kept as it is and only logged; nothing is
                // rebuilt.
                if (reviewLearningDb.getReviewPlan2(indexKey) == null) {
                    ArrayList wordList = null;
                    int wordCount;
                    int reviewCount;
                    ReviewCategoryChildBean reviewPlan;
                    WelderexLogApi instance;

                    String dtype = String.valueOf(WelderexAppEnvApi.Companion.getGtypeId());
                    String s = indexKey;
                    if (s.length() != 0) {
                        wordList = DictLookupUtils.readIndex(s, dtype, false);
                    }

                    // With no words, nothing is deleted or saved, so older plans survive.
                    if (wordList != null && !wordList.isEmpty()) {
                        companion.deleteLearningRecordWithType("3");
                        // The clear runs before the new plan is saved, so it cannot remove the
                        // plan written below, even when indexKey is in listCodes.
                        clearCheckinReviewData();
                        wordCount = wordList.size();
                        // Ceiling division: 50 words with maxLimit 21 give (50 + 20) / 21 = 3. A
                        // maxLimit of 0 throws ArithmeticException, which is caught and logged
                        // after the deletions above have already happened.
                        reviewCount = (wordCount + maxLimit - 1) / maxLimit;

                        reviewPlan = new ReviewCategoryChildBean();
                        reviewPlan.setIndexkey(s);
                        // Both limit fields receive the number of review groups, not the number of
                        // words per group.
                        reviewPlan.setLimit(reviewCount);
                        reviewPlan.setLimitReview(reviewCount);

                        reviewLearningDb.saveReviewPlan2(reviewPlan);

                        instance = WelderexLogApi.INSTANCE;
                        BaseViewModel.Companion.getClass();
                        instance.debug(BaseViewModel.TAG, "[bdc] saveReviewPlan(" + indexKey + ") planInfo=" + reviewPlan);
                    }
                } else {
                    WelderexLogApi instance = WelderexLogApi.INSTANCE;
                    BaseViewModel.Companion.getClass();
                    instance.debug(BaseViewModel.TAG, "[bdc] saveReviewPlan(" + indexKey + ") planInfo is existed");
                }
            }
            result = kotlin.Unit.INSTANCE;
        } catch (Throwable th) {
            result = th;
        }
        Throwable e = result instanceof Throwable ? (Throwable) result : null;
        if (e != null) {
            WelderexLogApi instance = WelderexLogApi.INSTANCE;
            BaseViewModel.Companion.getClass();
            instance.exception(BaseViewModel.TAG, e);
        }
    }

    /**
     * Without register info the limit is 21. With it, "max" is read by optInt, which falls back to
     * 21 as well when the key is absent or not a number.
     */
    public static int getMaxLimit(JSONObject register) {
        int maxLimit;
        if (register != null) {
            maxLimit = register.optInt("max", 21);
        } else {
            maxLimit = 21;
        }
        return maxLimit;
    }
}
