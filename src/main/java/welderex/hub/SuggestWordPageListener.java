/*
 * Reports a search-suggestion word-page event. The callback joins the word id, an underscore and
 * the URI-encoded search text into a key and logs it under app_21_, so uwid "w1" with text "a b"
 * gives "w1_a%20b".
 */
package welderex.hub;

import android.net.Uri;

import cn.telleto.android.digitize.module.dict.ui.SearchSuggestionFragment;
import cn.telleto.android.digitize.repo.web.js.SuggestJsInterface;

import com.welderex.framework.repo.io.api.EventLogger;

public final class SuggestWordPageListener implements SuggestJsInterface.OnSuggestFindWordListener {
    public final SearchSuggestionFragment fragment;

    public SuggestWordPageListener(SearchSuggestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onWordPage(String uwid, String extra) {
        NullChecks.checkNotNullParameter(uwid, "uwid");
        String eventKey = Strings.concat(uwid, "_", Uri.encode(fragment.getSearchText()));
        ActivityViewModelsHelper.report(EventLogger.INSTANCE, "app_21_", eventKey);
    }
}
