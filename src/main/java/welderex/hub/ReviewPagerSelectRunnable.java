package welderex.hub;

import androidx.viewpager2.widget.ViewPager2;

import cn.telleto.android.digitize.module.lesson.ui.UserReviewIndexActivity;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/** Posted when a review keyword is found: shows its page without animation, then clears the pending index. */
public final class ReviewPagerSelectRunnable implements Runnable {
    public final UserReviewIndexActivity source;

    public ReviewPagerSelectRunnable(UserReviewIndexActivity source) {
        this.source = source;
    }

    @Override // java.lang.Runnable
    public final void run() {
                UserReviewIndexActivity userReviewIndexActivity = this.source;
                ((ViewPager2) userReviewIndexActivity.findCachedView(R.id.vp_review_index)).setCurrentItem(userReviewIndexActivity.getSelectedIndex(), false);
                userReviewIndexActivity.setSelectedIndex(-1);
    }
}
