/*
 * Shows the task-four answer dialog. The current question's answer list from the view model is
 * joined into one string. Only when that list exists is the dialog built, given the text, set to
 * post the result on close, and shown in the fragment's child fragment manager.
 */
package cn.telleto.android.digitize.module.reader.ui;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import cn.telleto.android.digitize.module.reader.vm.ReadTaskOneViewModel;
import cn.telleto.android.digitize.pojo.ReadMaterialInfo;

import welderex.hub.NullChecks;

import java.util.List;

import kotlin.Pair;

public final class ReadTrainTaskFourClickProxy {
    public final ReadTrainTaskFourFragment fragment;

    public ReadTrainTaskFourClickProxy(ReadTrainTaskFourFragment readTrainTaskFourFragment) {
        this.fragment = readTrainTaskFourFragment;
    }

    public final void showAnswerDialog() {
        List<String> answerList;
        ReadTrainTaskFourFragment readTrainTaskFourFragment = this.fragment;
        ReadMaterialInfo.ReadQuestion value = ((ReadTaskOneViewModel) readTrainTaskFourFragment.getViewModel()).question.getValue();
        // No separator is given here, only the default ", ", so the text can differ from the Five task's
        // line-separated text for the same list.
        String answerText = (value == null || (answerList = value.getAnswerList()) == null) ? null : String.join(", ", answerList);
        // An empty answer list still yields a non-null empty string, so the dialog is shown with
        // no answer text. For ["A", "B"] the text is "A, B".
        ReadTrainTaskFIveAnswerDialog readTrainTaskFIveAnswerDialog = answerText != null ? new ReadTrainTaskFIveAnswerDialog() : null;
        if (readTrainTaskFIveAnswerDialog != null) {
            readTrainTaskFIveAnswerDialog.setArguments(BundleKt.bundleOf(new Pair("extra_answer", answerText)));
        }
        if (readTrainTaskFIveAnswerDialog != null) {
            // Each close passes the dialog's result to a new FourTaskResultPoster bound to this
            // fragment and runs it at once.
            readTrainTaskFIveAnswerDialog.closeListener = result -> {
                new FourTaskResultPoster(readTrainTaskFourFragment, result).invoke();
                return kotlin.Unit.INSTANCE;
            };
        }
        if (readTrainTaskFIveAnswerDialog != null) {
            FragmentManager childFragmentManager = readTrainTaskFourFragment.getChildFragmentManager();
            NullChecks.checkExpressionNotNull(childFragmentManager, "getChildFragmentManager(...)");
            // The dialog class is shared with task five; only the tag differs.
            readTrainTaskFIveAnswerDialog.show(childFragmentManager, "ReadTrainTaskFourAnswerDialog");
        }
    }
}
