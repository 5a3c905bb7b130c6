/*
 * Runs one of three fixed actions on the target stored at construction, picked by kind. Kind 0
 * hands the target to ComputableLiveData.a, kind 1 hands it to QueryInterceptorDatabase.q, and any
 * other kind posts true to the j field of the target's h0() result.
 */
package welderex.hub;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.QueryInterceptorDatabase;

import cn.telleto.android.digitize.module.lesson.ui.ReviewStudyActivity;

public final class TaskRunnable2 implements Runnable
{
    public final int kind;
    public final Object target;

    public TaskRunnable2(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 0: {
                ComputableLiveData.a((ComputableLiveData)target);
                return;
            }
            case 1: {
                QueryInterceptorDatabase.q((QueryInterceptorDatabase)target);
                return;
            }
            default: {
                // Every kind other than 0 and 1 lands here, so the target must then be a
                // ReviewStudyActivity or the cast throws ClassCastException.
                final ReviewStudyActivity reviewStudyActivity = (ReviewStudyActivity)target;
                final int x = ReviewStudyActivity.X;
                Intrinsics.g(reviewStudyActivity, "this$0");
                reviewStudyActivity.h0().j.postValue(Boolean.TRUE);
                return;
            }
        }
    }
}
