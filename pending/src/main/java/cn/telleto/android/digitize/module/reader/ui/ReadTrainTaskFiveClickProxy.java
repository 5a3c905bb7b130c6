/*
 * Shows the task-five answer dialog. The answer list of the current question in the fragment's
 * view model becomes text, and that text goes to a dialog hosted by the fragment's child fragment
 * manager. When the dialog closes, it calls back into the fragment through a listener bound to it.
 */
package cn.telleto.android.digitize.module.reader.ui;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import cn.telleto.android.digitize.module.reader.vm.ReadTaskOneViewModel;
import cn.telleto.android.digitize.pojo.ReadMaterialInfo;

import welderex.hub.NullChecks;

import java.util.List;

import kotlin.Pair;

public final class ReadTrainTaskFiveClickProxy {
    public final ReadTrainTaskFiveFragment fragment;

    public ReadTrainTaskFiveClickProxy(ReadTrainTaskFiveFragment readTrainTaskFiveFragment) {
        this.fragment = readTrainTaskFiveFragment;
    }

    public final void showAnswerDialog() {
        List<String> answerList;
        ReadTrainTaskFiveFragment readTrainTaskFiveFragment = this.fragment;
        ReadMaterialInfo.ReadQuestion value = ((ReadTaskOneViewModel) readTrainTaskFiveFragment.getViewModel()).question.getValue();
        // answerText is null when the question LiveData holds no value or the question has no
        // answer list. In that case no dialog is built, and the three guarded steps below all do
        // nothing.
        String answerText = (value == null || (answerList = value.getAnswerList()) == null) ? null : kotlin.collections.d.R((Iterable) answerList, "\n", null, null, null, 62);
        ReadTrainTaskFIveAnswerDialog readTrainTaskFIveAnswerDialog = answerText != null ? new ReadTrainTaskFIveAnswerDialog() : null;
        if (readTrainTaskFIveAnswerDialog != null) {
            // Arguments are set before show, so the dialog can find the answer under extra_answer.
            readTrainTaskFIveAnswerDialog.setArguments(BundleKt.bundleOf(new Pair("extra_answer", answerText)));
        }
        if (readTrainTaskFIveAnswerDialog != null) {
            readTrainTaskFIveAnswerDialog.closeListener = new ReadTrainTaskFiveFragment$ClickProxy$onCommit$1(readTrainTaskFiveFragment);
        }
        if (readTrainTaskFIveAnswerDialog != null) {
            FragmentManager childFragmentManager = readTrainTaskFiveFragment.getChildFragmentManager();
            NullChecks.checkExpressionNotNull(childFragmentManager, "getChildFragmentManager(...)");
            readTrainTaskFIveAnswerDialog.show(childFragmentManager, "ReadTrainTaskFIveAnswerDialog");
        }
    }
}
