/*
 * Binds to one selection fragment so that a click can give the fragment's ExamQuestionViewModel a
 * fresh masterish callback tied to that same fragment.
 */
package cn.telleto.android.digitize.module.exam.fragment;

import cn.telleto.android.digitize.module.exam.vm.ExamQuestionViewModel;

public final class SelectionClickProxy {
    public final ExamTestSelectionFragment fragment;

    public SelectionClickProxy(ExamTestSelectionFragment fragment) {
        this.fragment = fragment;
    }

    public final void onMasterish() {
        ((ExamQuestionViewModel) this.fragment.getViewModel()).setMasterish(new ExamTestSelectionFragmentOnMasterish(this.fragment));
    }
}
