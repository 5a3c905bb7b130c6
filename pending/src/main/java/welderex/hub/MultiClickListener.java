/*
 * Routes clicks to one of four behaviours, chosen by the kind number given at construction. Target
 * and payload are cast to different types for each kind: kind 0 flips an expandable item, kind 1
 * flips edit mode in a dictation word list, and kind 2 hides a probation view and stores a
 * timestamp. Any other kind opens a date picker for a review plan window. Nothing is checked when
 * the listener is built, so a wrong pairing fails only on click.
 */
package welderex.hub;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import cn.telleto.android.digitize.databinding.ActivityDictationWordListBinding;
import cn.telleto.android.digitize.module.common.dictation.ui.DictationWordListActivity;
import cn.telleto.android.digitize.module.purchase.ui.ExperiencePeriodFragment;
import cn.telleto.android.digitize.pojo.BaseExpandableItem;
import cn.telleto.android.digitize.pojo.BaseToolbarConfig;
import cn.telleto.android.digitize.widgets.dialog.ReviewPlanEditWindowSplit;
import cn.telleto.android.digitize.widgets.dialog.ReviewPlanEditWindowSplit$3$1;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

import kotlin.reflect.KProperty;

public final class MultiClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * The types of target and payload must match what onClick expects for this kind. A mismatched
     * pair throws ClassCastException at click time, not here.
     */
    public MultiClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        Object payload = this.payload;
        switch (kind) {
            // Kind 0: target is a BaseExpandableItem and payload is the adapter that shows it.
            case 0: {
                BaseExpandableItem target2 = (BaseExpandableItem) target;
                ExpandableItemAdapter adapter = (ExpandableItemAdapter) payload;
                vk2.g(adapter, "");
                // The flag is flipped before notifyDataSetChanged so that the redraw already sees
                // the new expanded state.
                target2.setExpanded(!target2.isExpanded());
                adapter.notifyDataSetChanged();
                break;
            }
            case 1: {
                DictationWordListActivity target2 = (DictationWordListActivity) target;
                final BaseToolbarConfig config = (BaseToolbarConfig) payload;
                final int defaultState = DictationWordListActivity.DEFAULT_STATE;
                vk2.g(target2, "");
                vk2.g(config, "$this_apply");
                // Edit mode is flipped first, and every line below reads the new value. If it was
                // false, it becomes true, so the toolbar shows title_complete and the add button
                // shows the delete text and the delete indicator.
                target2.getWordAdapter().editMode = !target2.getWordAdapter().editMode;
                config.setTextBtnOne(
                        target2.getString(
                                target2.getWordAdapter().editMode ? R.string.title_complete : R.string.title_edit));
                // The same config object, already changed in place, is posted again so that the
                // toolbar picks up the new button text.
                target2.getViewModel().toolbarConfig.postValue(config);
                ActivityDictationWordListBinding binding = target2.binding;
                View btnAddWord = null;
                // The binding can be null, so the button is only relabelled when it exists.
                TextView button = binding == null ? null : binding.btnAddWord;
                if (button != null) {
                    button.setText(
                            target2.getString(
                                    target2.getWordAdapter().editMode ? R.string.delete : R.string.dictation_add_word));
                }
                // The binding is read a second time under its own null check before the background
                // is changed.
                ActivityDictationWordListBinding binding2 = target2.binding;
                if (binding2 != null) {
                    btnAddWord = binding2.btnAddWord;
                }
                if (btnAddWord != null) {
                    btnAddWord.setBackgroundResource(
                            target2.getWordAdapter().editMode ? R.drawable.drawable_dictation_delete_indicator
                                    : R.drawable.drawable_dictation_add_indicator);
                }
                // Rows are redrawn in the new mode before the count views are refreshed.
                target2.getWordAdapter().notifyDataSetChanged();
                target2.refreshCountViews();
                break;
            }
            case 2: {
                ExperiencePeriodFragment target2 = (ExperiencePeriodFragment) target;
                LongPreferenceDelegate ts = (LongPreferenceDelegate) payload;
                KProperty<Object>[] properties = ExperiencePeriodFragment.delegatedProperties;
                vk2.g(target2, "");
                vk2.g(ts, "$lastShowExpTs$delegate");
                // If the cached view is missing, the hiding step is skipped but the timestamp is
                // still stored.
                FrameLayout ll_probation = (FrameLayout) target2.findCachedView(R.id.ll_probation);
                if (ll_probation != null) {
                    // 8 is View.GONE, so the view is removed from layout as well as hidden.
                    ll_probation.setVisibility(8);
                }
                // Minute, second and millisecond are then cleared. A calendar at x:37:12.500 ends
                // at x:00:00.000, so the stored value falls on a whole hour.
                Calendar calendar = CalendarUtils.create(System.currentTimeMillis(), 11, 0);
                calendar.set(13, 0);
                calendar.set(12, 0);
                calendar.set(14, 0);
                // The value is written through the delegate, using the fragment's first delegated
                // property.
                ts.setValue(ExperiencePeriodFragment.delegatedProperties[0], calendar.getTimeInMillis());
                break;
            }
            // Every kind other than 0, 1 and 2 lands here, negative values included.
            default: {
                ReviewPlanEditWindowSplit target2 = (ReviewPlanEditWindowSplit) target;
                View dialogView = (View) payload;
                final int splitState = ReviewPlanEditWindowSplit.DEFAULT_STATE;
                vk2.g(target2, "");
                // The picker opens on today's date, taken from a calendar in the default time zone
                // and locale.
                final Calendar cal = Calendar.getInstance();
                final int year = cal.get(Calendar.YEAR);
                final int month = cal.get(Calendar.MONTH);
                final int day = cal.get(Calendar.DAY_OF_MONTH);
                final DatePickerDialog datePickerDialog = DatePickerDialog.Y(target2, year, month, day);
                final FragmentActivity mActivity = target2.activity;
                // getClass() throws NullPointerException here if the window's activity is null,
                // before any picker setup uses it.
                mActivity.getClass();
                datePickerDialog.a0(
                        ContextCompat.getColor(mActivity, R.color.color_review_master));
                datePickerDialog.y = null;
                datePickerDialog.x = R.string.dialog_sure;
                datePickerDialog.D = DatePickerDialog.d.VERSION_2;
                datePickerDialog.B = null;
                datePickerDialog.A = R.string.title_cancel;
                datePickerDialog.I = new ReviewPlanEditWindowSplit$3$1(year, cal, target2);
                // After the picker is shown, the source-limit field's cursor is hidden. The lookup
                // is not null-checked, so dialogView must contain that id.
                datePickerDialog.show(mActivity.getSupportFragmentManager(), "");
                ((EditText) dialogView.findViewById(R.id.tv_review_edit_source_limit)).setCursorVisible(false);
            }
        }
    }
}
