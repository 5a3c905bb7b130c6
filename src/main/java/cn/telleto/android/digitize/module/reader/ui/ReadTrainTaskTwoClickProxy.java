/*
 * Grades the task-two blanks and shows the outcome. Text from each input field, in adapter order,
 * goes to the view model's checkAnswers, which returns one flag per blank and the answer text. The
 * flags are counted into right and wrong totals for a result dialog, and the right count and the
 * inputs are saved to history and posted to savedIndex.
 */
package cn.telleto.android.digitize.module.reader.ui;

import android.widget.EditText;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import cn.telleto.android.digitize.module.reader.vm.ReadTaskOneViewModel;

import welderex.hub.InputAdapter;
import welderex.hub.NullChecks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public final class ReadTrainTaskTwoClickProxy {
    public final ReadTrainTaskTwoFragment fragment;

    public ReadTrainTaskTwoClickProxy(ReadTrainTaskTwoFragment readTrainTaskTwoFragment) {
        this.fragment = readTrainTaskTwoFragment;
    }

    public final void showResultDialog() {
        ReadTrainTaskTwoFragment readTrainTaskTwoFragment = this.fragment;
        InputAdapter inputAdapter = readTrainTaskTwoFragment.getInputAdapter();
        // empty inputs are sent as a single space
        ArrayList arrayList = new ArrayList();
        for (EditText editText : inputAdapter.editTexts) {
            String obj = editText.getText().toString();
            if (obj == null || obj.length() == 0) {
                obj = " ";
            }
            arrayList.add(obj);
        }
        // Example: inputs "a", "" and "c" are sent as "a", " ", "c". Flags true, false, true give
        // rightCount 2 and wrongCount 1, and history stores "2" with "a# #c".
        Pair<List<Boolean>, String> checkAnswers = ((ReadTaskOneViewModel) readTrainTaskTwoFragment.getViewModel()).checkAnswers(arrayList);
        List<Boolean> results = checkAnswers.component1();
        String answer = checkAnswers.component2();

        int rightCount = 0;
        // A List is always a Collection, so this test only skips counting for an empty result,
        // which leaves rightCount at 0.
        if (!(results instanceof Collection) || !results.isEmpty()) {
            int count = 0;
            Iterator<Boolean> it = results.iterator();
            while (it.hasNext()) {
                // Counting throws if the running total wraps below zero, instead of returning a
                // negative count.
                if (it.next().booleanValue() && (count = count + 1) < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
            rightCount = count;
        }
        // Every flag that is not true counts as wrong.
        int wrongCount = results.size() - rightCount;
        NullChecks.checkParameterNotNull(answer, "answer");
        ReadTrainTaskTwoResultDialog readTrainTaskTwoResultDialog = new ReadTrainTaskTwoResultDialog();
        readTrainTaskTwoResultDialog.setArguments(BundleKt.bundleOf(new Pair("extra_right", Integer.valueOf(rightCount)), new Pair("extra_wrong", Integer.valueOf(wrongCount)), new Pair("extra_answer", answer)));
        FragmentManager childFragmentManager = readTrainTaskTwoFragment.getChildFragmentManager();
        NullChecks.checkExpressionNotNull(childFragmentManager, "getChildFragmentManager(...)");
        readTrainTaskTwoResultDialog.show(childFragmentManager, "ReadTrainTaskTwoResultDialog");
        ((ReadTaskOneViewModel) readTrainTaskTwoFragment.getViewModel()).saveHistory(String.valueOf(rightCount), String.join("#", arrayList));
        ((ReadTaskOneViewModel) readTrainTaskTwoFragment.getViewModel()).savedIndex.postValue(Integer.valueOf(rightCount));
        // The dismiss callback is attached only after the dialog has been shown and the results
        // saved.
        readTrainTaskTwoResultDialog.setDismissCallback(new TaskTwoCommitAction(readTrainTaskTwoFragment));
    }
}
