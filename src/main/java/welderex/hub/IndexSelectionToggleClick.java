/*
 * Each click looks the panel up again in the fragment's current view and flips it between VISIBLE
 * and GONE.
 */
package welderex.hub;

import android.view.View;

import cn.telleto.android.digitize.module.dict.ui.SearchEnglishTabFragment;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import kotlin.jvm.internal.Intrinsics;

/** The index toggle of the English search tab: shows the index selection panel when hidden, hides it when shown. */
public final class IndexSelectionToggleClick implements View.OnClickListener {
    public final SearchEnglishTabFragment tabFragment;

    public IndexSelectionToggleClick(SearchEnglishTabFragment tabFragment) {
        this.tabFragment = tabFragment;
    }

    @Override
    public final void onClick(View v) {
        SearchEnglishTabFragment tabFragment = this.tabFragment;
        Intrinsics.checkNotNullParameter(tabFragment, "this$0");
        // requireView throws when the fragment has no view, and the panel must be present, as
        // content is used without a null check.
        View content = tabFragment.requireView().findViewById(R.id.ll_index_selection_content);
        // 0 is View.VISIBLE; an INVISIBLE panel counts as hidden and turns visible.
        if (content.getVisibility() == 0) {
            content.setVisibility(View.GONE);
            return;
        } else {
            content.setVisibility(View.VISIBLE);
            return;
        }
    }
}
