package welderex.hub;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

/**
 * Binding adapters of the suggestion pager layout: the pager's adapter, and the tab titles linked
 * to the pager.
 */
public final class SuggestPagerBindings {
    private SuggestPagerBindings() {
    }

    public static void bindAdapter(ViewPager2 pager, SuggestionPagerAdapter adapter) {
        if (pager.getAdapter() != adapter) {
            pager.setAdapter(adapter);
        }
    }

    /** Links the tabs to the pager, one title per page; null titles leave the tabs as they are. */
    public static void bindTitles(ViewPager2 pager, TabLayout tabs, List<String> titles) {
        if (titles == null) {
            return;
        }
        Object old = tabs.getTag();
        if (old instanceof TabLayoutMediator) {
            ((TabLayoutMediator) old).detach();
        }
        TabLayoutMediator mediator = new TabLayoutMediator(tabs, pager,
                (tab, position) -> tab.setText(position < titles.size() ? titles.get(position) : null));
        tabs.setTag(mediator);
        if (pager.getAdapter() != null) {
            mediator.attach();
        }
    }
}
