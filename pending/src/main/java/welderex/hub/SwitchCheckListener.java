/*
 * A switch listener bound to one row of DialogEnglishBookSort.SortAdapter. When the switch
 * changes, it reports the row's layout position and new state to the adapter's onItemChecked
 * callback. It then pushes the same state onto the row's item_switch view.
 */
package welderex.hub;

import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import cn.telleto.android.digitize.widgets.dialog.DialogEnglishBookSort;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.chad.library.adapter.base.BaseViewHolder;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final DialogEnglishBookSort.SortAdapter adapter;
    public final BaseViewHolder holder;

    public SwitchCheckListener(DialogEnglishBookSort.SortAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Function2 function2;
        DialogEnglishBookSort.SortAdapter listener = adapter;
        NullChecks.checkNotNullParameter(listener, "");
        BaseViewHolder holder = this.holder;
        NullChecks.checkNotNullParameter(holder, "$holder");
        // With no callback set, the event is dropped, and the row's switch is not touched either.
        if (listener.onItemChecked != null && (function2 = listener.onItemChecked) != null) {
            function2.invoke(Integer.valueOf(holder.getLayoutPosition()), Boolean.valueOf(z));
            // CompoundButton only notifies listeners when its state actually changes, so setting
            // the same value here does not re-enter this method.
            SwitchCompat switchCompat = (SwitchCompat) holder.itemView.findViewById(R.id.item_switch);
            if (switchCompat != null) {
                switchCompat.setChecked(z);
            }
        }
    }
}
