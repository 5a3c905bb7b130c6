/*
 * Binds to one multi-input fragment so that a click can give the fragment's ExamQuestionViewModel
 * a fresh masterish callback tied to that same fragment.
 */
package cn.telleto.android.digitize.module.exam.fragment;

import cn.telleto.android.digitize.module.exam.vm.ExamQuestionViewModel;

public final class MultiInputClickProxy {
    public final ExamTestMultiInputFragment fragment;

    public MultiInputClickProxy(ExamTestMultiInputFragment fragment) {
        this.fragment = fragment;
    }

    public final void onMasterish() {
        ((ExamQuestionViewModel) this.fragment.getViewModel()).setMasterish(new ExamTestMultiInputFragmentOnMasterish(this.fragment));
    }
}
