/*
 * Handles the authorization and media callbacks for one LessonUnitListFragment and turns them into
 * purchase prompts, grant checks or learning records. onAuthLimited picks one flow, in order: a
 * single-buy dialog on the host activity, a direct buy, or a grant check through LessonOpenHelper.
 * onMediaLoaded adds the loaded lesson's id to the fragment's view model and then reports it
 * through LessonOpenHelper. The two media-state callbacks do nothing. All state lives in the
 * fragment's view model, and the learned-id set is guarded by its learnedLock.
 */
package com.welderex.lib.lesson.module.unitlist;

import androidx.fragment.app.FragmentActivity;

import com.welderex.framework.api.WelderexAppEnvApi;
import com.welderex.framework.repo.media.pojo.AppMediaInfo;
import com.welderex.lib.lesson.api.LessonGlobals;
import com.welderex.lib.lesson.api.LessonOpenHelper;
import com.welderex.log.api.WelderexLogApi;

import welderex.hub.AuthListener;
import welderex.hub.LazyValue;

import java.util.LinkedHashSet;

public final class LessonAuthListener implements AuthListener {

    /**
     * Every callback reads its view model and host activity through this fragment.
     */
    public final LessonUnitListFragment fragment;

    public LessonAuthListener(LessonUnitListFragment lessonUnitListFragment) {
        this.fragment = lessonUnitListFragment;
    }

    /**
     * The early branch below can end the method before grants are looked at. In that case the
     * grant checks further down never run for that call.
     */
    @Override
    public final void onAuthLimited(String[] grants) {
        WelderexLogApi logApi = WelderexLogApi.INSTANCE;
        LessonUnitListFragment fragment = this.fragment;
        logApi.nLog(fragment.getLogTag() + " onAuthLimited()" + " grant=" + (grants != null ? kotlin.collections.c.H(grants, ",", null, null, null, 62) : null));
        // The single-buy dialog path is taken only when both the app-type check and the free-list
        // check on the view model's dtype pass. A host that is neither activity type handled below
        // returns with no dialog.
        if (WelderexAppEnvApi.Companion.getAtypeId() == 8027) {
            LazyValue lazy = LessonGlobals.lazyInstance;
            if (LessonOpenHelper.isInFreeList(fragment.getViewModel().dtype)) {
                if (fragment.getActivity() instanceof LessonUnitListActivity) {
                    FragmentActivity activity = fragment.getActivity();
                    LessonUnitListActivity lessonUnitListActivity = activity instanceof LessonUnitListActivity ? (LessonUnitListActivity) activity : null;
                    if (lessonUnitListActivity != null) {
                        // The dialog gets a value taken from grants, or null when grants is null.
                        // The sublist activity's dialog takes no argument.
                        lessonUnitListActivity.showSingleBuyDialog(grants != null ? (String) kotlin.collections.c.z(grants) : null);
                        return;
                    }
                    return;
                }
                if (fragment.getActivity() instanceof LessonUnitSublistActivity) {
                    FragmentActivity activity = fragment.getActivity();
                    LessonUnitSublistActivity lessonUnitSublistActivity = activity instanceof LessonUnitSublistActivity ? (LessonUnitSublistActivity) activity : null;
                    if (lessonUnitSublistActivity != null) {
                        lessonUnitSublistActivity.showSingleBuyDialog();
                        return;
                    }
                }
                return;
            }
        }
        // A null grants array produces only the log line above.
        if (grants != null) {
            // The branch is chosen by testing grants against the view model's grantId. In the
            // matching branch, a host that is not a LessonUnitListActivity falls back to the plain
            // grant check.
            if (kotlin.collections.c.e(grants, fragment.getViewModel().grantId)) {
                FragmentActivity activity = fragment.getActivity();
                LessonUnitListActivity lessonUnitListActivity2 = activity instanceof LessonUnitListActivity ? (LessonUnitListActivity) activity : null;
                if (lessonUnitListActivity2 != null) {
                    lessonUnitListActivity2.buyNow(false);
                } else {
                    LazyValue lazy2 = LessonGlobals.lazyInstance;
                    LessonOpenHelper.checkAnyGrantAuthorized(grants, true, null, null, 12);
                }
            } else {
                LazyValue lazy3 = LessonGlobals.lazyInstance;
                // Here the grant check also carries a callback object, and its last argument
                // differs from the call above.
                LessonOpenHelper.checkAnyGrantAuthorized(grants, true, null, LessonUnitListFragment$onMediaLoadingListener$1$onAuthLimited$1$1.INSTANCE, 4);
            }
        }
    }

    @Override
    public final void onMediaLoading(AppMediaInfo mediaInfo) {
    }

    /**
     * If mediaInfo or its dtype is null, the list's own dtype is used instead. A null kcId still
     * stops anything from being recorded.
     */
    @Override
    public final void onMediaLoaded(AppMediaInfo mediaInfo) {
        LessonUnitListFragment fragment = this.fragment;
        String dtype;
        if (mediaInfo == null || (dtype = mediaInfo.getDtype()) == null) {
            dtype = fragment.getViewModel().dtype;
        }
        String kcId2 = mediaInfo != null ? mediaInfo.getKcId() : null;
        // Only media of this list's dtype is recorded as learned.
        if (dtype != null) {
            String type = kotlin.text.d.b0(dtype).toString();
            if (type.length() > 0 && type.equals(fragment.getViewModel().dtype) && kcId2 != null) {
                String kcId3 = kotlin.text.d.b0(kcId2).toString();
                if (kcId3.length() > 0) {
                    LessonViewModel viewModel = fragment.getViewModel();
                    viewModel.getClass();
                    String kcId = kotlin.text.d.b0(kcId3).toString();
                    if (kcId.length() > 0) {
                        // The set is only changed under learnedLock. A duplicate id makes add
                        // return false, so no update is posted for it.
                        synchronized (viewModel.learnedLock) {
                            if (viewModel.learnedIds.add(kcId)) {
                                // Observers get a copy of the set, so later changes under the lock
                                // never alter a value already posted. postValue also allows this
                                // callback to run off the main thread.
                                viewModel.learnedIdsLiveData.postValue(new LinkedHashSet<>(viewModel.learnedIds));
                            }
                        }
                    }
                    // The learning record is written even when the id was already in the set,
                    // because only the posted update depends on add's result.
                    LazyValue lazy = LessonGlobals.lazyInstance;
                    LessonOpenHelper.recordLessonLearning(type, kcId3);
                }
            }
        }
    }

    @Override
    public final void onMediaStateChanged(String str, String str2) {
    }
}
