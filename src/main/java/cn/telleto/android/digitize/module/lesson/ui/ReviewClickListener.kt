/*
 * Handles clicks for two review screens, with kind choosing the screen. A kind of 0 casts target
 * to ReviewStudyActivity and marks the current word mastered, and any other value casts it to
 * StudyReviewFragment and starts loading review data. Neither cast is checked, so a kind that does
 * not match its target throws ClassCastException.
 */
package cn.telleto.android.digitize.module.lesson.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import cn.welderex.lib.welderex_lib_common_base.repo.RepoRequestHelper
import com.google.android.material.button.MaterialButton
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppRequestApi
import welderex.hub.ApplicationHolder
import welderex.hub.DialogHolder
import welderex.hub.ReviewActionsEnableRunnable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReviewClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (kind == 0) {
            val activity = target as ReviewStudyActivity
            activity.viewModel.analysisVisible.postValue(false)


            // The index is captured before skipToNextWord, so the IO coroutine marks the word that
            // was on screen, not the one that follows.
            val position = activity.viewModel.currentIndex
            activity.launch(Dispatchers.IO) {
                activity.viewModel.markMastered(position)
            }

            activity.skipToNextWord()

            // ReviewActionsEnableRunnable is posted on the master button's handler to run 600 ms
            // after the click.
            activity.findViewById<MaterialButton>(R.id.btn_review_result_master)
                .postDelayed(
                    ReviewActionsEnableRunnable(activity),
                    600
                )
        } else {
            val fragment = target as StudyReviewFragment
            if (v.isEnabled) {
                RepoRequestHelper.request(fragment.indexViewModel.viewModelScope) {
                    fragment.indexViewModel.reportReviewStart()
                }
                // The review start is reported whether or not the network is up. Loading runs only
                // when the network is available or isEducationalDevicesFreeApp() is true, and
                // otherwise a network error dialog is shown.
                if (WelderexAppRequestApi.isNetworkAvailable(ApplicationHolder.getContext())
                    || WelderexAppEnvApi.isEducationalDevicesFreeApp()
                ) {
                    fragment.showLoading(fragment.getString(R.string.loading), false)
                    fragment.launch(Dispatchers.Main) {
                        fragment.loadReviewData()
                    }
                } else
                    DialogHolder.dialog.showNetworkError(fragment.context)
            }
        }
    }
}
