package welderex.hub;

import cn.telleto.android.digitize.module.lesson.ui.ReviewStudyActivity;

/**
 * Posted on the master button 600 ms (one card flip) after a word is marked mastered and the next
 * card is shown: the sure/nay actions are enabled again for the new card.
 */
public final class ReviewActionsEnableRunnable implements Runnable {
    public final ReviewStudyActivity activity;

    public ReviewActionsEnableRunnable(ReviewStudyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.getViewModel().getActionEnabled().postValue(Boolean.TRUE);
    }
}
