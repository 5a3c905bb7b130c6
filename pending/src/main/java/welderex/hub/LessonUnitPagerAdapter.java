/*
 * Supplies ViewPager2 pages for a lesson's unit list. An optional introduction page comes first,
 * then an optional menu page, and every other position up to itemCount gets a tab page. A tab page
 * is a phonetic fragment or a unit-list fragment, and each one created is kept in a public map
 * keyed by its tab index. Item IDs are the positions themselves, recorded in itemIds so that
 * containsItem can tell FragmentStateAdapter which saved fragments still belong to the pager.
 */
package welderex.hub;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.welderex.framework.api.WelderexAppEnvApi;
import com.welderex.lib.lesson.module.unitlist.LessonIntroduceFragment;
import com.welderex.lib.lesson.module.unitlist.LessonMenuFragment;
import com.welderex.lib.lesson.module.unitlist.LessonPhoneticFragment;
import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity;
import com.welderex.lib.lesson.module.unitlist.LessonUnitListFragment;

import java.util.HashMap;
import java.util.HashSet;

import kotlin.reflect.KProperty;

public final class LessonUnitPagerAdapter extends FragmentStateAdapter {

    /**
     * Page count reported to ViewPager2; it starts at 0, so no page is shown until it is raised.
     */
    public int itemCount = 0;
    public final HashSet itemIds = new HashSet<Long>();
    public boolean hasIntroduce;
    public int pageOffset = 1;
    public final HashMap unitFragments = new HashMap<Integer, Fragment>();
    public final HashMap phoneticFragments = new HashMap<Integer, Fragment>();
    public boolean hasMenu;
    public final LessonUnitListActivity activity;
    public LessonUnitPagerAdapter(LessonUnitListActivity lessonUnitListActivity, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        NullChecks.checkParameterNotNull(fragmentActivity, "fragmentActivity");
        this.activity = lessonUnitListActivity;
    }

    @Override
    public final boolean containsItem(long j) {
        return this.itemIds.contains(Long.valueOf(j));
    }

    @Override
    public final Fragment createFragment(int i) {
        // A position at or beyond itemCount gets an empty Fragment instead of failing.
        if (i >= this.itemCount) {
            return new Fragment();
        }
        int introOffset = this.hasIntroduce ? 1 : 0;
        if (introOffset != 0 && i == 0) {
            return new LessonIntroduceFragment();
        } else if (this.hasMenu && i == introOffset) {
            return new LessonMenuFragment();
        } else {
            int i2 = i - introOffset;
            KProperty[] properties = LessonUnitListActivity.properties;
            // The phonetic fragment is used only when the view model's bookId equals "5342" and
            // the app type id is 8027; otherwise every tab page is a unit-list fragment.
            if (NullChecks.areEqual(this.activity.getViewModel().bookId, "5342") && WelderexAppEnvApi.Companion.getAtypeId() == 8027) {
                LessonPhoneticFragment lessonPhoneticFragment = new LessonPhoneticFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("arg_tab_index", i2);
                lessonPhoneticFragment.setArguments(bundle);
                this.phoneticFragments.put(Integer.valueOf(i2), lessonPhoneticFragment);
                return lessonPhoneticFragment;
            }
            LessonUnitListFragment lessonUnitListFragment = new LessonUnitListFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putInt("arg_tab_index", i2);
            lessonUnitListFragment.setArguments(bundle2);
            this.unitFragments.put(Integer.valueOf(i2), lessonUnitListFragment);
            return lessonUnitListFragment;
        }
    }

    @Override
    public final int getItemCount() {
        return this.itemCount;
    }

    @Override
    public final long getItemId(int i) {
        Long valueOf = Long.valueOf(i);
        this.itemIds.add(valueOf);
        return valueOf.longValue();
    }
}
