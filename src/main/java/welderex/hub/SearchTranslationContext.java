/*
 * Groups the translation recommendation adapter, the search fragment and the recycler view into
 * one holder with final fields, so the three are passed together.
 */
package welderex.hub;

import androidx.recyclerview.widget.RecyclerView;

import cn.telleto.android.digitize.module.dict.adapter.TranslationRecommendExpandableAdapter;
import cn.telleto.android.digitize.module.dict.ui.SearchTranslationFragment;

public final class SearchTranslationContext {
    public final TranslationRecommendExpandableAdapter adapter;
    public final SearchTranslationFragment fragment;
    public final RecyclerView recyclerView;

    /**
     * The three objects are stored as given, and the same instances stay reachable through the
     * public fields.
     */
    public SearchTranslationContext(TranslationRecommendExpandableAdapter adapter,
                                    SearchTranslationFragment fragment,
                                    RecyclerView recyclerView) {
        this.adapter = adapter;
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }
}
