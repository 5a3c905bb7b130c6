/*
 * Handles a text field's editor actions for MicrolessonIndexActivity: a search or send action
 * clicks the first item in the activity's list fragment. Any failure while reaching or clicking
 * that item is caught and logged under the fragment's log tag instead of propagating.
 */
package welderex.hub;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.telleto.android.digitize.databinding.FragmentMicrolessonsListBinding;
import cn.telleto.android.digitize.module.home.fragment.MicrolessonIndexListFragment;
import cn.telleto.android.digitize.module.home.ui.MicrolessonIndexActivity;

import com.welderex.log.api.WelderexLogApi;

import kotlin.jvm.internal.Intrinsics;

public final class MicrolessonEditorActionListener implements TextView.OnEditorActionListener {
    public final MicrolessonIndexActivity activity;

    public MicrolessonEditorActionListener(MicrolessonIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        Object clickResult;

        Intrinsics.checkNotNullParameter(activity, "");

        // Only IME search and send are consumed, returning true even when no click happens. Every
        // other action returns false and keeps its default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND) {

            final MicrolessonIndexListFragment listFragment =
                    activity.getListFragment();

            // A fragment that is not added, or is added but hidden, is skipped, so no click
            // reaches a list that is off screen.
            if (listFragment.isAdded() && listFragment.isVisible()) {

                try {

                    final FragmentMicrolessonsListBinding binding =
                            (FragmentMicrolessonsListBinding) listFragment.getDataBinding();

                    // Position 0 yields no holder when the list is empty or its first item is not
                    // laid out; then nothing is clicked.
                    final RecyclerView.ViewHolder holder = binding.recycleView
                            .findViewHolderForAdapterPosition(0);


                    if (holder != null) {

                        final View itemView = holder.itemView;

                        if (itemView != null) {

                            clickResult = itemView.performClick();
                        } else {
                            clickResult = null;
                        }
                    } else {

                        clickResult = null;
                    }
                } catch (final Throwable th) {
                    // clickResult ends up as the Boolean from performClick, null, or the caught
                    // Throwable; only the Throwable case is logged below.
                    clickResult = th;
                }


                final Throwable exception = clickResult instanceof Throwable ? (Throwable) clickResult : null;
                if (exception != null) {

                    final WelderexLogApi logApi = WelderexLogApi.INSTANCE;


                    final String tag = listFragment.getLogTag();
                    logApi.exception(tag, exception);
                }
            }
            return true;
        }
        return false;
    }
}
