/*
 * Runnable that starts pronunciation playback of one word for the autoplay word fragment. There
 * are two routes. Words with no parent uwid use the view model's list player, fed with the
 * pronounce adapter's sound views. Other words use playSoundNew on the page's word sound view.
 * Both routes pass the word's uwid, a true flag and two callbacks built with true and the
 * fragment. Any throwable raised while starting playback is caught and wrapped as a failure
 * result, and it is not rethrown. Errors therefore never leave run.
 */
package cn.telleto.android.digitize.module.listen.ui;

import cn.telleto.android.digitize.databinding.FragmentAutoplayWordPageBinding;
import cn.telleto.android.digitize.module.base.BaseActivity;
import cn.telleto.android.digitize.module.base.BaseViewModel;
import cn.telleto.android.digitize.module.home.adapter.PronounceAdapter;
import cn.telleto.android.digitize.pojo.DictWord;

import welderex.hub.NullChecks;
import welderex.hub.UnitValue;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.reflect.KProperty;

public final class PlayWordSoundRunnable implements Runnable {
    public final AutoplayWordFragment fragment;
    public final DictWord word;

    public PlayWordSoundRunnable(AutoplayWordFragment autoplayWordFragment, DictWord dictWord) {
        AutoplayWordFragment autoplayWordFragment2 = autoplayWordFragment;
        this.fragment = autoplayWordFragment2;
        this.word = dictWord;
    }

    @Override
    public final void run() {
        Object obj;
        KProperty[] kPropertyArr = AutoplayWordFragment.$$delegatedProperties;
        AutoplayWordFragment autoplayWordFragment = this.fragment;
        DictWord dictWord = this.word;
        // This check sits outside the try, so whatever it raises is not caught below.
        NullChecks.checkNotNull(dictWord);
        try {
            String parentUwid = dictWord.getParentUwid();
            // Words without a parent play from the pronunciation list
            boolean z2 = true;
            // Both a null parent uwid and a zero-length one leave z2 true.
            if (parentUwid != null && parentUwid.length() != 0) {
                z2 = false;
            }
            if (z2) {
                BaseViewModel viewModel = autoplayWordFragment.getViewModel();
                BaseActivity baseActivity = (BaseActivity) autoplayWordFragment.getActivity();
                PronounceAdapter pronounceAdapter = autoplayWordFragment.getPronounceAdapter();
                // If the fragment has no pronounce adapter, the list player receives null instead
                // of sound views. The host activity must be a BaseActivity, or the cast above
                // throws inside the try and is caught.
                viewModel.playSoundByList(baseActivity, pronounceAdapter != null ? pronounceAdapter.getPlaySoundViews() : null, dictWord.getUwid(), Boolean.TRUE, new AutoplayWordFragment$playWordSound$1$1(true, autoplayWordFragment), new AutoplayWordFragment$playWordSound$1$2(true, autoplayWordFragment));
            } else {
                // This route plays against the sivWordSound view of the page binding and passes
                // the fragment itself, not its activity.
                autoplayWordFragment.getViewModel().playSoundNew(autoplayWordFragment, ((FragmentAutoplayWordPageBinding) autoplayWordFragment.getDataBinding()).sivWordSound, dictWord.getUwid(), true, new AutoplayWordFragment$playWordSound$1$3(true, autoplayWordFragment), new AutoplayWordFragment$playWordSound$1$4(true, autoplayWordFragment));
            }
            obj = UnitValue.INSTANCE;
            // The wrapped result is not kept, so success and failure both end run quietly.
            Result.constructor_impl(obj);
        } catch (Throwable th) {
            obj = ResultKt.createFailure(th);
            Result.constructor_impl(obj);
        }
    }
}
