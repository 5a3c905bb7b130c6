/*
 * Shows the task-one result dialog. Correctness, answer index, answer text and blank count are
 * read from the view model, with buildReadingKey called on it in between. These values go into the
 * dialog's arguments before the dialog is shown in the fragment's child fragment manager.
 */
package cn.telleto.android.digitize.module.reader.ui;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import cn.telleto.android.digitize.module.reader.vm.ReadTaskOneViewModel;
import cn.telleto.android.digitize.pojo.ReadMaterialInfo;

import welderex.hub.NullChecks;

import kotlin.Pair;

public final class ReadTrainTaskOneClickProxy {
    public final ReadTrainTaskOneFragment fragment;

    public ReadTrainTaskOneClickProxy(ReadTrainTaskOneFragment readTrainTaskOneFragment) {
        this.fragment = readTrainTaskOneFragment;
    }

    public final void showResultDialog() {
        ReadTrainTaskOneFragment readTrainTaskOneFragment = this.fragment;
        boolean isAnswerCorrect = ((ReadTaskOneViewModel) readTrainTaskOneFragment.getViewModel()).isAnswerCorrect();
        Integer value = ((ReadTaskOneViewModel) readTrainTaskOneFragment.getViewModel()).answerIndex.getValue();
        ReadMaterialInfo.ReadQuestion value2 = ((ReadTaskOneViewModel) readTrainTaskOneFragment.getViewModel()).question.getValue();
        // A missing question or answer string becomes the text "null" through String.valueOf.
        String valueOf2 = String.valueOf(value2 != null ? value2.getAnswerContentString() : null);
        ((ReadTaskOneViewModel) readTrainTaskOneFragment.getViewModel()).buildReadingKey();
        Integer valueOf3 = Integer.valueOf(((ReadTaskOneViewModel) readTrainTaskOneFragment.getViewModel()).countAnswerBlanks());
        ReadTrainResultDialog readTrainResultDialog = new ReadTrainResultDialog();
        // Unlike task three, extra_star is fixed at 0 and the blank count goes into
        // extra_star_count.
        readTrainResultDialog.setArguments(BundleKt.bundleOf(new Pair("extra_answer", valueOf2), new Pair("extra_result", Boolean.valueOf(isAnswerCorrect)), new Pair("extra_star", 0), new Pair("extra_star_count", valueOf3)));
        // The dismiss action captures the correctness and answer index read above, so later
        // view-model changes do not alter what it receives.
        readTrainResultDialog.setOnDismissCallback(new TaskOneCheckAction(readTrainTaskOneFragment, isAnswerCorrect, value));
        FragmentManager childFragmentManager = readTrainTaskOneFragment.getChildFragmentManager();
        NullChecks.checkExpressionNotNull(childFragmentManager, "getChildFragmentManager(...)");
        readTrainResultDialog.show(childFragmentManager, "");
    }
}
