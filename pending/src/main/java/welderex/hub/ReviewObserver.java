/*
 * Observes LiveData for the study-words index screen in one of two modes set by kind. Mode 0 takes
 * an Integer and moves the progress bar. Any other mode treats each emission as the signal that
 * review data has loaded and rebuilds the paged review tabs. The rebuild replaces the activity's
 * pager adapter and rebinds the tab strip through a mediator held by this observer. It then hides
 * the progress area, selects the current tab's page and sets the title with the word count from
 * the view model.
 */
package welderex.hub;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import cn.telleto.android.digitize.module.lesson.ui.StudyWordsIndexActivity;
import cn.telleto.android.digitize.module.lesson.vm.StudyWordsIndexViewModel;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.HashMap;
import java.util.List;

public final class ReviewObserver implements Observer {
    // 0: progress updates, otherwise review data loaded
    public final int kind;
    public final StudyWordsIndexActivity activity;
    /**
     * Kept between emissions so the previous mediator can be detached before a new one is
     * attached.
     */
    private TabLayoutMediator mediator;

    public ReviewObserver(StudyWordsIndexActivity studyWordsIndexActivity, int i) {
        this.kind = i;
        this.activity = studyWordsIndexActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        StudyWordsIndexActivity studyWordsIndexActivity = this.activity;
        switch (i) {
            case 0:
                Integer num = (Integer) obj;
                int i2 = StudyWordsIndexActivity.$stable;
                jw0.g(studyWordsIndexActivity, "this$0");
                View viewFindViewById = studyWordsIndexActivity.findViewById(R.id.progressBar);
                jw0.f(viewFindViewById, "findViewById(...)");
                ProgressBar progressBar = (ProgressBar) viewFindViewById;
                // The value is unboxed, so a null emission throws rather than resetting the bar.
                jw0.d(num);
                progressBar.setProgress(num.intValue());
                return;
            default:
                HashMap map = (HashMap) obj;
                int i3 = StudyWordsIndexActivity.$stable;
                // Detaching first unhooks the old mediator from the pager and tabs, so repeated
                // loads don't stack listeners on them.
                if (this.mediator != null) {
                    this.mediator.detach();
                    this.mediator = null;
                }
                studyWordsIndexActivity.pagerAdapter = new ReviewPagerAdapter(studyWordsIndexActivity, String.valueOf(studyWordsIndexActivity.lessonId), studyWordsIndexActivity.tabTitles);
                studyWordsIndexActivity.getViewPager().setAdapter(studyWordsIndexActivity.pagerAdapter);
                // Keeps up to three pages on each side of the current one alive.
                studyWordsIndexActivity.getViewPager().setOffscreenPageLimit(3);
                View viewFindViewById2 = studyWordsIndexActivity.findViewById(R.id.tab_review_words);
                jw0.f(viewFindViewById2, "findViewById(...)");
                TabLayout tabLayout = (TabLayout) viewFindViewById2;
                ViewPager2 viewPager = studyWordsIndexActivity.getViewPager();
                StudyWordsTabConfigurator callbackDispatcher = new StudyWordsTabConfigurator(studyWordsIndexActivity);
                this.mediator = new TabLayoutMediator(tabLayout, viewPager, callbackDispatcher);
                this.mediator.attach();
                View viewFindViewById3 = studyWordsIndexActivity.findViewById(R.id.ll_progress_content);
                jw0.f(viewFindViewById3, "findViewById(...)");
                ((LinearLayout) viewFindViewById3).setVisibility(8);
                // Page order follows the tab enum's declaration order, so ordinal 2 opens the
                // third page.
                studyWordsIndexActivity.getViewPager().setCurrentItem(studyWordsIndexActivity.currentTab.ordinal());
                TextView textViewT = studyWordsIndexActivity.getTitleView();
                String str = studyWordsIndexActivity.title;
                List uwidList = ((StudyWordsIndexViewModel) studyWordsIndexActivity.viewModel$delegate.getValue()).uwidList;
                // If the view model has no uwid list yet, null is passed as the count argument.
                textViewT.setText(studyWordsIndexActivity.getString(R.string.review_title_count, str, uwidList != null ? Integer.valueOf(uwidList.size()) : null));
                return;
        }
    }
}
