/*
 * Observes LiveData values for UserReviewIndexActivity, with which choosing how each value is
 * read. Branch 0 takes a list of book ids, replaces the pager adapter's ids unless they match,
 * then posts a ReviewIndexPostTask to the view pager. Branch 1 takes a target position, logs it,
 * stores it with a reset retry count, and calls performScroll. Any other branch reloads the screen
 * through refreshData.
 */
package welderex.hub;

import androidx.lifecycle.Observer;

import cn.telleto.android.digitize.databinding.ActivityReviewIndexDbBinding;
import cn.telleto.android.digitize.module.lesson.ui.UserReviewIndexActivity;

import com.welderex.log.api.WelderexLogApi;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class ReviewIndexObserver implements Observer {
    /**
     * Values other than 0 and 1 take the default branch, which casts the incoming value to
     * HashMap.
     */
    public final int which;
    public final UserReviewIndexActivity activity;

    public ReviewIndexObserver(int i, UserReviewIndexActivity userReviewIndexActivity) {
        this.which = i;
        this.activity = userReviewIndexActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        UserReviewIndexActivity reviewActivity = this.activity;
        switch (this.which) {
            case 0: {
                List list = (List) obj;
                int stable = UserReviewIndexActivity.stableFlag;
                List currentList = reviewActivity.getPagerAdapter().bookIds;
                Set newIds = null;
                // Sets ignore order, so [3,1,2] and [1,2,3] count as the same and no update
                // happens. The size check below still separates [1,2] from [1,2,2].
                Set currentIds = currentList != null ? CollectionsKt.toSet(currentList) : null;
                if (list != null) {
                    newIds = CollectionsKt.toSet(list);
                }
                Collection collection = (Collection) reviewActivity.getPagerAdapter().bookIds;
                // Null or empty current ids always take the update path, even when the new list is
                // also empty.
                if (collection != null && !collection.isEmpty()) {
                    List bookIds = reviewActivity.getPagerAdapter().bookIds;
                    // Nothing to do when the adapter already shows the same ids
                    if (bookIds != null && list != null && bookIds.size() == list.size() && NullChecks.areEqual(currentIds, newIds)) {
                        return;
                    }
                }
                BookPagerAdapter pagerAdapter = reviewActivity.getPagerAdapter();
                // The incoming list is stored as-is, including null.
                pagerAdapter.bookIds = list;
                pagerAdapter.notifyDataSetChanged();
                ((ActivityReviewIndexDbBinding) reviewActivity.getDatabind()).vpReviewIndex.post(new ReviewIndexPostTask(0, reviewActivity));
                return;
            }
            case 1: {
                Integer position = (Integer) obj;
                int stable = UserReviewIndexActivity.stableFlag;
                NullChecks.checkNotNullParameter(reviewActivity, "this$0");
                // A null or negative position is ignored.
                if (position != null && position.intValue() >= 0) {
                    int intValue = position.intValue();
                    WelderexLogApi welderexLogApi = WelderexLogApi.INSTANCE;
                    String tag = reviewActivity.getLogTag();
                    int itemCount = reviewActivity.getPagerAdapter().getItemCount();
                    boolean hasAdapter = ((ActivityReviewIndexDbBinding) reviewActivity.getDatabind()).vpReviewIndex.getAdapter() != null;
                    // Logs at error level the target, the adapter's item count, and whether the
                    // pager currently has an adapter.
                    welderexLogApi.error(tag,
                            StringBuilderHelper.build(intValue, itemCount, "scrollToPosition: target=", ", currentItemCount=",
                            ", adapter=").append(hasAdapter).toString());
                    reviewActivity.targetPosition = intValue;
                    // The retry count is reset to 0 for every new target before performScroll
                    // runs.
                    reviewActivity.retryCount = 0;
                    reviewActivity.performScroll();
                }
                return;
            }
            default: {
                HashMap map = (HashMap) obj;
                int stable = UserReviewIndexActivity.stableFlag;
                NullChecks.checkNotNullParameter(reviewActivity, "this$0");
                // The map's contents are not read; any emission triggers refreshData.
                reviewActivity.refreshData();
                return;
            }
        }
    }
}
