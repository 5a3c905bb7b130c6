package welderex.hub

import cn.telleto.android.digitize.module.lesson.ui.ReviewStudyActivity
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch

/**
 * Posts false to the view model's start flag and, unless the review coroutine is still
 * active, launches ReviewResultNayCoroutine in the activity's scope.
 */
private class StartReviewClickListener(private val activity: ReviewStudyActivity) :
    (MaterialButton) -> Unit {
    override fun invoke(button: MaterialButton) {
        activity.viewModel.startButtonVisible.postValue(false)
        // A new review starts only when no job exists or the last one has finished. While one is
        // active, a tap just hides the button.
        if (activity.reviewJob?.isActive != true) {
            activity.reviewJob =
                activity.launch(
                    block = ReviewResultNayCoroutine(activity, null),
                )
        }
    }
}
