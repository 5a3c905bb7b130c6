/*
 * Handles the scene image screen's search controls, with an action id picking the branch. Action 0
 * opens search: it shows the input area and cancel button, wires cancel to action 1 and clear to
 * action 2, shows the keyboard, attaches a fresh text watcher built from the activity's search
 * state and hides the header. Action 1 clears the first fragment's search, hides the input area,
 * empties the text, restores the header and hides the keyboard; any other id only empties the
 * text.
 */
package welderex.hub;

import android.view.View;
import android.widget.TextView;

import cn.telleto.android.digitize.module.sceneimage.ui.SceneImageActivity;
import cn.telleto.android.digitize.module.sceneimage.ui.SceneImageListFragment;
import cn.telleto.android.digitize.utils.ViewClickUtils;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.welderex.framework.api.WelderexAppKeyboardApi;

public final class SceneImageClickListener implements View.OnClickListener {
    public final int actionId;
    public final SceneImageActivity activity;

    public SceneImageClickListener(SceneImageActivity sceneImageActivity, int actionId) {
        this.actionId = actionId;
        this.activity = sceneImageActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                // Enter search mode
                View searchLayout = activity.findViewById(R.id.search_input_layout);
                searchLayout.setVisibility(0);
                ((TextView) activity.findViewById(R.id.input_cancel_btn)).setVisibility(0);
                TextView textView = (TextView) activity.findViewById(R.id.input_cancel_btn);
                textView.setOnClickListener(new SceneImageClickListener(activity, 1));
                WelderexAppKeyboardApi.Companion.showKeyboard(activity.getSearchInput());
                SearchHandler searchHandler = ViewClickUtils.createSearchHandler(activity, activity.searchState);
                // Replaces the watcher added on any earlier entry into search mode.
                Object oldWatcher = activity.getSearchInput().getTag(R.id.search_input_layout);
                if (oldWatcher instanceof MultiTextWatcher) {
                    activity.getSearchInput().removeTextChangedListener((MultiTextWatcher) oldWatcher);
                }
                MultiTextWatcher searchWatcher = new MultiTextWatcher(searchHandler, 9);
                activity.getSearchInput().addTextChangedListener(searchWatcher);
                // The watcher is kept as a tag keyed by R.id.search_input_layout so the next entry
                // into search mode can find and remove it; without this, watchers would pile up
                // and each keystroke would run all of them.
                activity.getSearchInput().setTag(R.id.search_input_layout, searchWatcher);
                activity.getClearButton().setOnClickListener(new SceneImageClickListener(activity, 2));
                activity.getHeaderView().setVisibility(8);
                break;
            case 1:
                // Leave search mode
                ((SceneImageListFragment) activity.fragments.get(0)).clearSearch();
                View searchLayout2 = activity.findViewById(R.id.search_input_layout);
                searchLayout2.setVisibility(8);
                activity.getSearchInput().setText("");
                activity.getHeaderView().setVisibility(0);
                WelderexAppKeyboardApi.Companion.hideKeyboard(activity.getSearchInput());
                break;
            default:
                activity.getSearchInput().setText("");
                break;
        }
    }

}
