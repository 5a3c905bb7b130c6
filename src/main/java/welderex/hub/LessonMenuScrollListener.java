/*
 * Scroll listener attached to a RecyclerView on behalf of a LessonMenuFragment. It checks that
 * recyclerView is non-null and passes each scroll event to the default handler before looking at
 * the layout manager.
 */
package welderex.hub;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welderex.lib.lesson.module.unitlist.LessonMenuFragment;

public final class LessonMenuScrollListener extends RecyclerView.OnScrollListener {

    public final LessonMenuFragment fragment;

    public LessonMenuScrollListener(LessonMenuFragment lessonMenuFragment) {
        this.fragment = lessonMenuFragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        NullChecks.checkParameterNotNull(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        LessonMenuFragment lessonMenuFragment = this.fragment;
        // Vertical movements of magnitude below 10 pixels take the first branch, larger ones the
        // second.
        if (dy > -10 && dy < 10) {
            lessonMenuFragment.getClass();
        } else {
            lessonMenuFragment.getClass();
        }
        // The list's layout manager must be a LinearLayoutManager or a subclass such as
        // GridLayoutManager, or this cast throws. With no layout manager, the visible-position
        // queries are skipped.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (linearLayoutManager != null) {
            linearLayoutManager.findFirstVisibleItemPosition();
        }
        lessonMenuFragment.getClass();
        if (linearLayoutManager != null) {
            linearLayoutManager.findLastVisibleItemPosition();
        }
        lessonMenuFragment.getClass();
    }
}
