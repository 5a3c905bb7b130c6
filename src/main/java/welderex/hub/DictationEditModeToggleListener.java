/*
 * Switches the dictation word list between normal and select mode and brings the screen in line
 * with the new mode. The adapter's flag is flipped first. Every label and background below reads
 * that flag back, so they all show the new mode. The toolbar's text button reads complete or edit.
 * The bottom button reads delete or add word, with the matching background.
 */
package welderex.hub;

import android.view.View;
import android.widget.TextView;

import cn.telleto.android.digitize.databinding.ActivityDictationWordListBinding;
import cn.telleto.android.digitize.module.common.dictation.ui.DictationWordListActivity;
import cn.telleto.android.digitize.pojo.BaseToolbarConfig;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/** Toolbar "edit" button of the dictation word list: switches the list's select (edit) mode. */
public final class DictationEditModeToggleListener implements View.OnClickListener {

    public final DictationWordListActivity target;
    public final BaseToolbarConfig config;

    public DictationEditModeToggleListener(DictationWordListActivity target, BaseToolbarConfig config) {
        this.target = target;
        this.config = config;
    }

    @Override
    public final void onClick(View view) {
        DictationWordListActivity target2 = this.target;
        final BaseToolbarConfig config = this.config;
        target2.getWordAdapter().setSelectMode(!target2.getWordAdapter().getSelectMode());
        config.setTextBtnOne(
                target2.getString(
                        target2.getWordAdapter().getSelectMode() ? R.string.title_complete : R.string.title_edit));
        // The edited config is posted through the view model's LiveData, so observers of the
        // toolbar config receive the new button text.
        target2.getViewModel().getToolbarConfigLive().postValue(config);
        ActivityDictationWordListBinding binding = target2.getListBinding();
        View btnAddWord = null;
        // The binding can be null. In that case the button text and background are left as they
        // were, and the adapter and counts are still refreshed.
        TextView button = binding == null ? null : binding.btnAddWord;
        if (button != null) {
            button.setText(
                    target2.getString(
                            target2.getWordAdapter().getSelectMode() ? R.string.delete : R.string.dictation_add_word));
        }
        ActivityDictationWordListBinding binding2 = target2.getListBinding();
        if (binding2 != null) {
            btnAddWord = binding2.btnAddWord;
        }
        if (btnAddWord != null) {
            btnAddWord.setBackgroundResource(
                    target2.getWordAdapter().getSelectMode() ? R.drawable.drawable_dictation_delete_indicator
                            : R.drawable.drawable_dictation_add_indicator);
        }
        // Every row is rebound, so all rows are drawn for the new mode.
        target2.getWordAdapter().notifyDataSetChanged();
        target2.refreshCountViews();
    }
}
