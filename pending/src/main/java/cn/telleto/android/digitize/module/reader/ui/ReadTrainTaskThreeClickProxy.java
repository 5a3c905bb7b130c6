/*
 * Shows the result of a task-three answer and records it. Correctness, answer text and blank count
 * are read from the shared view model and passed as arguments to a result dialog in the fragment's
 * child fragment manager. After that, a history entry of "1" or "0" plus the answer index is
 * saved, and the answer index is posted to savedIndex.
 */
package cn.telleto.android.digitize.module.reader.ui;

import android.app.Dialog;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import cn.telleto.android.digitize.module.reader.vm.ReadTaskOneViewModel;
import cn.telleto.android.digitize.pojo.ReadMaterialInfo;

import welderex.hub.FragmentDismissListener;
import welderex.hub.NullChecks;

import kotlin.Pair;

public final class ReadTrainTaskThreeClickProxy {
    public final ReadTrainTaskThreeFragment fragment;

    public ReadTrainTaskThreeClickProxy(ReadTrainTaskThreeFragment readTrainTaskThreeFragment) {
        this.fragment = readTrainTaskThreeFragment;
    }

    public final void showResultDialog() {
        ReadTrainTaskThreeFragment readTrainTaskThreeFragment = this.fragment;
        boolean isAnswerCorrect = ((ReadTaskOneViewModel) readTrainTaskThreeFragment.getViewModel()).isAnswerCorrect();
        ReadMaterialInfo.ReadQuestion value = ((ReadTaskOneViewModel) readTrainTaskThreeFragment.getViewModel()).question.getValue();
        // String.valueOf turns a missing question or answer string into the text "null", so
        // extra_answer never holds a null value.
        String valueOf = String.valueOf(value != null ? value.getAnswerContentString() : null);
        Integer valueOf2 = Integer.valueOf(((ReadTaskOneViewModel) readTrainTaskThreeFragment.getViewModel()).countAnswerBlanks());
        ReadTrainResultDialog readTrainResultDialog = new ReadTrainResultDialog();
        // Here extra_star carries the blank count, and extra_star_count is fixed at 1.
        readTrainResultDialog.setArguments(BundleKt.bundleOf(new Pair("extra_answer", valueOf), new Pair("extra_result", Boolean.valueOf(isAnswerCorrect)), new Pair("extra_star", valueOf2), new Pair("extra_star_count", 1)));
        readTrainResultDialog.onDismissCallback = new ReadTrainTaskThreeFragment$ClickProxy$onCommit$1(readTrainTaskThreeFragment);
        FragmentManager childFragmentManager = readTrainTaskThreeFragment.getChildFragmentManager();
        NullChecks.checkExpressionNotNull(childFragmentManager, "getChildFragmentManager(...)");
        readTrainResultDialog.show(childFragmentManager, "");
        // getDialog is checked for null, so the dismiss listener is attached only if the dialog
        // object already exists right after show.
        Dialog dialog = readTrainResultDialog.getDialog();
        if (dialog != null) {
            dialog.setOnDismissListener(new FragmentDismissListener(readTrainTaskThreeFragment, 2));
        }
        ((ReadTaskOneViewModel) readTrainTaskThreeFragment.getViewModel()).saveHistory(isAnswerCorrect ? "1" : "0", String.valueOf(((ReadTaskOneViewModel) readTrainTaskThreeFragment.getViewModel()).answerIndex.getValue()));
        ((ReadTaskOneViewModel) readTrainTaskThreeFragment.getViewModel()).savedIndex.postValue(((ReadTaskOneViewModel) readTrainTaskThreeFragment.getViewModel()).answerIndex.getValue());
    }
}
