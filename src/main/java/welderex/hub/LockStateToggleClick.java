package welderex.hub;

import android.view.View;

import cn.telleto.android.digitize.module.dict.ui.WordPagesActivity;

import kotlin.jvm.internal.Intrinsics;

/** The inner-search button of the word pages: flips the page model's lockState between 1 and 0 (its observer tints the button). */
public final class LockStateToggleClick implements View.OnClickListener {
    public final WordPagesActivity wordPagesActivity;

    public LockStateToggleClick(WordPagesActivity wordPagesActivity) {
        this.wordPagesActivity = wordPagesActivity;
    }

    @Override
    public final void onClick(View v) {
        WordPagesActivity wordPagesActivity = this.wordPagesActivity;
        Intrinsics.checkNotNullParameter(wordPagesActivity, "this$0");
        Integer num = wordPagesActivity.getViewModel().getLockState().getValue();
        // Flips the mode between 1 and 0. Any other value, including an unset null,
        // becomes 1. postValue hands the new value to observers after a main-thread post,
        // not before this returns.
        wordPagesActivity.getViewModel().getLockState().postValue(Integer.valueOf(num != null && num.intValue() == 1 ? 0 : 1));
    }
}
