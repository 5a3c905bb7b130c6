/*
 * Click listener whose action code picks one of three handlers and fixes how target and extra are
 * cast. Action 0 forwards a view holder's adapter position to a helper's item listener. Action 1
 * passes a word's fields to a fragment's sentence callback. Any other code opens a date picker for
 * a review plan window. A target or extra of the wrong type for the action fails with a
 * ClassCastException at click time.
 */
package welderex.hub;

import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.telleto.android.digitize.module.home.fragment.DailySentenceFragment;
import cn.telleto.android.digitize.pojo.DictWord;
import cn.telleto.android.digitize.widgets.dialog.ReviewPlanEditWindow;
import cn.telleto.android.digitize.widgets.dialog.ReviewPlanDateLimiter;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

public final class ClickActionListener2 implements View.OnClickListener {
    public final int action;
    public final Object extra;
    public final Object target;

    public ClickActionListener2(int action, Object target, Object extra) {
        this.action = action;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    ListAdapterHelper helper = (ListAdapterHelper) target;
                    RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) extra;
                    ListAdapterHelper.OnItemClickListener listener = helper.onItemClickListener;
                    // With no listener set, the click is ignored.
                    if (listener != null) {
                        // The position is read when the click happens, so it reflects later list
                        // changes. RecyclerView returns NO_POSITION (-1) for a holder that is no
                        // longer bound.
                        listener.onItemClick(holder.getAbsoluteAdapterPosition(), view);
                    }
                    return;
                }
            case 1:
                {
                    DailySentenceFragment fragment = (DailySentenceFragment) target;
                    DictWord word = (DictWord) extra;
                    // The fragment's sentence action: (type, autoUwid, uwid, dict).
                    kotlin.jvm.functions.Function4<String, String, String, String, kotlin.Unit> callback = fragment.getSentenceActionHandler();
                    // A fragment without a callback ignores the click.
                    if (callback != null) {
                        callback.invoke(word.getType(), word.getUwid(), word.getParentUwid(), word.getDtype());
                    }
                    return;
                }
            default:
                {
                    ReviewPlanEditWindow window = (ReviewPlanEditWindow) target;
                    View contentView = (View) extra;
                    Calendar calendar = Calendar.getInstance();
                    // Calendar fields 1, 2 and 5 are YEAR, MONTH (zero-based) and DAY_OF_MONTH, so
                    // the picker opens on today's date.
                    int year = calendar.get(1);
                    // The window itself is the picker's date-set listener.
                    DatePickerDialog dialog = DatePickerDialog.newInstance(window, year, calendar.get(2), calendar.get(5));
                    FragmentActivity activity = window.getActivity();
                    // Accent colour, OK and cancel texts, version 2 and the plan's date range,
                    // through the picker's public setters.
                    dialog.setAccentColor(ContextCompat.getColor(activity, R.color.color_review_master));
                    dialog.setOkText(R.string.dialog_sure);
                    dialog.setVersion(DatePickerDialog.Version.VERSION_2);
                    dialog.setCancelText(R.string.title_cancel);
                    // The limiter receives the current year, the calendar and the window, which
                    // bound the dates the picker allows.
                    dialog.setDateRangeLimiter(new ReviewPlanDateLimiter(year, calendar, window));
                    dialog.show(activity.getSupportFragmentManager(), "");
                    ((EditText) contentView.findViewById(R.id.tv_review_edit_source_limit)).setCursorVisible(false);
                    return;
                }
        }
    }
}
