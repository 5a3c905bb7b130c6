/*
 * Handles clicks for SearchEnglishTabFragment by position: position 0 hides the drop panel, and
 * every other position toggles the index selection content.
 */
package welderex.hub;

import android.view.View;

import cn.telleto.android.digitize.module.dict.ui.SearchEnglishTabFragment;

public final class SearchEnglishClickListener implements View.OnClickListener {
    public final int position;
    public final SearchEnglishTabFragment fragment;

    public SearchEnglishClickListener(SearchEnglishTabFragment searchEnglishTabFragment, int i) {
        this.position = i;
        this.fragment = searchEnglishTabFragment;
    }

    public final void onClick(View view) {
        switch (this.position) {
            case 0:
                SearchEnglishTabLogger searchEnglishTabLogger = SearchEnglishTabFragment.Companion;
                NullChecks.checkParameterNotNull(this.fragment, "this$0");
                this.fragment.hideDropPanel();
                return;
            default:
                SearchEnglishTabLogger searchEnglishTabLogger2 = SearchEnglishTabFragment.Companion;
                NullChecks.checkParameterNotNull(this.fragment, "this$0");
                // Only VISIBLE counts as shown, so content that is INVISIBLE or GONE becomes
                // VISIBLE. Hiding uses GONE, which also frees the view's layout space.
                if (this.fragment.getIndexSelectionContent().getVisibility() == View.VISIBLE) {
                    this.fragment.getIndexSelectionContent().setVisibility(View.GONE);
                    return;
                } else {
                    this.fragment.getIndexSelectionContent().setVisibility(View.VISIBLE);
                    return;
                }
        }
    }
}
