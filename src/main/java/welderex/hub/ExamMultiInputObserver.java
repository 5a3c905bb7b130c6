/*
 * Keeps the multi-input exam screen in step with its view models through one Observer class whose
 * selector picks its role. In the question role, the answer text is HTML-decoded and stripped of
 * superscripts. That text then drives both the hint label and the underline input adapter, and any
 * stored user input of exactly matching length is spread back over the chips. In the result role,
 * a true answer is forwarded to the parent view model, and the question's uwid and type are
 * appended to its answered list.
 */
package welderex.hub;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import cn.telleto.android.digitize.databinding.FragmentExamMultiInputBinding;
import cn.telleto.android.digitize.module.exam.fragment.ExamTestMultiInputFragment;
import cn.telleto.android.digitize.module.exam.vm.ExamQuestionViewModel;
import cn.telleto.android.digitize.pojo.ExamQuestionEntity;
import cn.telleto.android.digitize.pojo.InputChipInfo;
import cn.telleto.android.digitize.repo.tool.StringToolConstants;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * Observers used by {@link ExamTestMultiInputFragment}.
 *
 * <p>{@code selector == 0} handles a new {@link ExamQuestionEntity}: shows the answer hint,
 * configures the input chips and fills them from the current user input.
 * Any other selector handles a {@code Boolean} answer result and, when true, records the
 * current question.
 */
public final class ExamMultiInputObserver implements Observer {
    /**
     * Fixed at construction: 0 selects the question role, and every other value selects the result
     * role.
     */
    public final int selector;
    public final ExamTestMultiInputFragment fragment;

    public ExamMultiInputObserver(ExamTestMultiInputFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @SuppressWarnings({"ConstantConditions", "IfCanBeSwitch"})
    @Override
    public void onChanged(Object it) {
        if (selector == 0) {
            ExamQuestionEntity question = (ExamQuestionEntity) it;
            kotlin.Lazy cache = StringToolConstants.TAG;
            CharSequence answerBase = question.getAnswer();
            if (answerBase == null) {
                answerBase = question.getWord();
            }
            // The lazy pattern removes each superscript pair separately, so
            // "x<sup>2</sup>y<sup>3</sup>" becomes "xy" rather than losing the text between the
            // pairs.
            String cleaned = String.valueOf(HtmlEscaper.decode(answerBase))
                    .replaceAll("<sup>(.+?)</sup>", "");
            TextView tvMultiInputAnswer =
                    ((FragmentExamMultiInputBinding) fragment.getBinding()).tvMultiInputAnswer;
            tvMultiInputAnswer.setText(fragment.getString(R.string.exam_answer_hint, cleaned));

            String phrase = question.getPhrase();
            if (phrase != null && phrase.length() != 0) {
                String phraseInput = question.getPhraseInput();
                if (phraseInput == null) {
                    phraseInput = question.getPhrase();
                }
                // The match ignores case, so a phrase input of "The Cat" contains the answer
                // "cat".
                boolean isAnswer = phraseInput != null
                        && kotlin.text.StringsKt.contains(phraseInput, cleaned, true);
                if (isAnswer) {
                    InputUnderlineAdapter adapter = fragment.getInputAdapter();
                    String html = cleaned;
                    // Only an empty phraseInput leaves off the trailing ampersand, and that can
                    // happen only when cleaned is also empty.
                    if (phraseInput.length() != 0) {
                        html = cleaned.concat("&");
                    }
                    adapter.setHtml(html);
                } else {
                    ((FragmentExamMultiInputBinding) fragment.getBinding()).tvMultiInputAnswer
                            .setText(fragment.getString(R.string.exam_answer_hint, phraseInput));
                    // In this branch the hint was just replaced by the phrase text, and the chips
                    // are built from the phrase as well instead of the cleaned answer.
                    fragment.getInputAdapter().setHtml(new StringBuilder().append(phraseInput).append("&").toString());
                }
            } else {
                fragment.getInputAdapter().setHtml(new StringBuilder().append(cleaned).append("&").toString());
            }
            ((FragmentExamMultiInputBinding) fragment.getBinding()).btnExamInputCommit.setEnabled(false);
            String userInput = (String) ((ExamQuestionViewModel) fragment.getViewModel()).getUserInput().getValue();
            if (userInput != null) {
                CharSequence jcseqAnswer = cleaned;
                // Stored input is restored only when its length equals the cleaned answer's
                // length; otherwise the chips stay as setHtml left them.
                if (userInput.length() == jcseqAnswer.length()) {
                    InputUnderlineAdapter adapter = fragment.getInputAdapter();
                    adapter.getClass();
                    if (!userInput.isEmpty()) {
                        int index = 0;
                        int position = 0;
                        List<InputChipInfo> items = adapter.getWords();
                        if (items != null) {
                            // Characters are consumed in order, and only by chips with needLine
                            // set. For example, input "ab" over chips marked line, no line, line
                            // puts a in the first chip and b in the third.
                            for (InputChipInfo item : items) {
                                int pos = index++;
                                // pos goes negative only when the int counter overflows.
                                if (pos < 0) {
                                    ListUtils.throwIndexOverflow();
                                    throw null;
                                }
                                if (item.getNeedLine() && position < userInput.length()) {
                                    Character ch = Character.valueOf(userInput.charAt(position++));
                                    item.setText(String.valueOf(ch));
                                }
                            }
                        }
                        // The adapter is refreshed once, after all the chips have been updated.
                        adapter.notifyDataSetChanged();
                    }
                }
            }
            return;
        }
        Boolean isAnswer = (Boolean) it;
        // A null result fails this check before it is unboxed.
        RuntimeChecks.checkNotNull(isAnswer);
        if (isAnswer.booleanValue()) {
            // postValue hands the true result to the parent LiveData, which delivers it on the
            // main thread.
            fragment.getParentViewModel().getAnswerResult().postValue(isAnswer);
            ExamQuestionViewModel vm = (ExamQuestionViewModel) fragment.getViewModel();
            ExamQuestionEntity currentQuestion = (ExamQuestionEntity) vm.getCurrentQuestion().getValue();
            if (currentQuestion != null) {
                ArrayList pairs = fragment.getParentViewModel().getAnsweredQuestions();
                // Each recorded pair holds the uwid as text next to the raw question type.
                String uwidText = String.valueOf(currentQuestion.getUwid());
                Integer type = (Integer) currentQuestion.getType();
                pairs.add(new Pair<>(uwidText, type));
            }
        }
    }

}
