/*
 * Drives a word exam screen from its ViewPager2 page events, keeping the exam view model in step
 * with the page shown. When a page is selected, it reads that page's quiz from the view model's
 * list. Past phase 5 it opens the result share; otherwise it publishes the phase, index and quiz,
 * checks the answer, and may load a question. Phase 1 and 2 pages may also show a guide. When
 * scrolling stops, it checks the answer for the quiz at the stored current index. Both callbacks
 * index quizList by pager position, so the list and the pages must line up.
 */
package welderex.hub;

import android.util.SparseIntArray;

import androidx.viewpager2.widget.ViewPager2;

import cn.telleto.android.digitize.databinding.ActivityWordExamBinding;
import cn.telleto.android.digitize.module.exam.activity.WordExamActivity;
import cn.telleto.android.digitize.module.exam.vm.ExamHomeViewModel;
import cn.telleto.android.digitize.pojo.ExamQuestionEntity;
import cn.telleto.android.digitize.pojo.ExamQuizInfo;
import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.welderex.log.api.WelderexLogApi;

import java.util.List;

import kotlin.reflect.KProperty;

public final /* synthetic */ class WordExamPageListener extends ViewPager2.OnPageChangeCallback {
    public final /* synthetic */ WordExamActivity activity;

    public /* synthetic */ WordExamPageListener(WordExamActivity wordExamActivity) {
        this.activity = wordExamActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        ExamQuizInfo examQuizInfo;
        super.onPageScrollStateChanged(state);
        WelderexLogApi welderexLogApi = WelderexLogApi.INSTANCE;
        WordExamActivity wordExamActivity = this.activity;
        welderexLogApi.info(wordExamActivity.getLogTag(), "onPageScrollStateChanged:" + state);
        ((ActivityWordExamBinding) wordExamActivity.getDatabind()).vpExamPages.setUserInputEnabled(state != 2);
        // 0 is SCROLL_STATE_IDLE; a missing current index counts as page 0.
        if (state == 0) {
            Integer num = (Integer) ((ExamHomeViewModel) wordExamActivity.getViewModel()).currentIndex.getValue();
            if (num == null) {
                num = 0;
            }
            int position = num.intValue();
            List<ExamQuizInfo> list = (List) ((ExamHomeViewModel) wordExamActivity.getViewModel()).quizList.getValue();
            if (list != null) {
                examQuizInfo = (ExamQuizInfo) list.get(position);
            } else {
                examQuizInfo = null;
            }
            if (examQuizInfo != null) {
                wordExamActivity.checkQuizAnswered(examQuizInfo);
            }
        }
    }

    @Override
    public final void onPageSelected(int position) {
        ExamQuizInfo examQuizInfo;
        super.onPageSelected(position);
        WordExamActivity wordExamActivity = this.activity;
        List<ExamQuizInfo> list = (List) ((ExamHomeViewModel) wordExamActivity.getViewModel()).quizList.getValue();
        ExamQuestionEntity examQuestionEntity = null;
        if (list != null) {
            examQuizInfo = (ExamQuizInfo) list.get(position);
        } else {
            examQuizInfo = null;
        }
        if (examQuizInfo != null) {
            // Phases above 5 mark a page past the quiz, so the result share opens and no exam
            // state is updated. For example, phase 6 opens it and phase 5 does not.
            if (examQuizInfo.getPhase() > 5) {
                wordExamActivity.openResultShare();
            } else {
                ((ExamHomeViewModel) wordExamActivity.getViewModel()).currentPhase.set(examQuizInfo.getPhase());
                ((ExamHomeViewModel) wordExamActivity.getViewModel()).currentIndex.postValue(Integer.valueOf(position));
                ((ExamHomeViewModel) wordExamActivity.getViewModel()).currentQuiz.postValue(examQuizInfo);
                // The quiz is passed directly because currentIndex and currentQuiz were set with
                // postValue and may not hold the new values yet; currentPhase.set takes effect at
                // once.
                wordExamActivity.checkQuizAnswered(examQuizInfo);
                // Only a phase 1 quiz without a loaded question looks one up, by phase and the
                // quiz's uwid as a string; if none is found, nothing is shown.
                if (examQuizInfo.getPhase() == 1 && examQuizInfo.getQuestionEntity() == null) {
                    ExamHomeViewModel examHomeViewModel = (ExamHomeViewModel) wordExamActivity.getViewModel();
                    ExamQuestionEntity question = examHomeViewModel.findQuestion(examQuizInfo.getPhase(), String.valueOf(examQuizInfo.getUwid()));
                    if (question != null) {
                        examQuestionEntity = question;
                    }
                    if (examQuestionEntity != null) {
                        ((ExamHomeViewModel) wordExamActivity.getViewModel()).showQuestion(true, examQuestionEntity);
                    }
                }
            }
            if (examQuizInfo.getPhase() == 1 || examQuizInfo.getPhase() == 2) {
                int phase = examQuizInfo.getPhase();
                SparseIntArray sparseIntArray = wordExamActivity.pageCounts;
                KProperty<Object>[] kPropertyArr = WordExamActivity.delegatedProperties;
                // The shown count is stored per phase under a key built from the phase with the
                // "137_" prefix, defaulting to 0, so phases 1 and 2 count separately.
                SharedPreferenceDelegate sharedPreferenceDelegate = new SharedPreferenceDelegate(StringFormatUtil.withPrefix(phase, "137_"), 0);
                // Show the phase guide while it has been shown fewer than two times and not yet on this screen.
                if (((Number) sharedPreferenceDelegate.getValue(kPropertyArr[0])).intValue() < 2 && sparseIntArray.indexOfKey(phase) < 0) {
                    ((ActivityWordExamBinding) wordExamActivity.getDatabind()).flExamGuideContent.setVisibility(0);
                    ((ActivityWordExamBinding) wordExamActivity.getDatabind()).ivExamGuide.setImageResource(phase == 1 ? R.drawable.ic_guide_course : R.drawable.ic_guide_course2);
                    // pageCounts records the phase so the guide shows at most once per phase while
                    // this activity lives. The stored count then rises by one, for example from 0
                    // to 1 on the first view, and once it reaches 2 the guide is never shown
                    // again.
                    sparseIntArray.put(phase, ((Number) sharedPreferenceDelegate.getValue(kPropertyArr[0])).intValue());
                    int intValue = ((Number) sharedPreferenceDelegate.getValue(kPropertyArr[0])).intValue() + 1;
                    sharedPreferenceDelegate.setValue(intValue, kPropertyArr[0]);
                }
            }
        }
    }
}
