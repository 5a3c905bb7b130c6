/*
 * Handles a click on a theme row of DialogWordDetailSetting by saving the row's layout position
 * into one of the dialog's three delegated selection properties. The property is picked by
 * settingMode 0, 1 or 2, and the whole adapter is refreshed afterwards. A null view or an already
 * selected view is ignored; any other settingMode stores nothing but still refreshes.
 */
package welderex.hub;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.telleto.android.digitize.widgets.dialog.DialogWordDetailSetting;

import com.chad.library.adapter.base.BaseViewHolder;

import kotlin.reflect.KProperty;

public final class WordSettingClickListener implements View.OnClickListener {
    public final DialogWordDetailSetting owner;
    public final BaseViewHolder viewHolder;
    public final DialogWordDetailSetting.WordThemeAdapter adapter;

    public WordSettingClickListener(DialogWordDetailSetting owner, BaseViewHolder viewHolder, DialogWordDetailSetting.WordThemeAdapter adapter) {
        this.owner = owner;
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        DialogWordDetailSetting owner = this.owner;
        RecyclerView.ViewHolder viewHolder = this.viewHolder;
        RecyclerView.Adapter adapter = this.adapter;
        if (view != null && !view.isSelected()) {
            // Store the clicked position in the setting that matches the dialog's current mode.
            int settingMode = owner.settingMode;
            if (settingMode != 0) {
                if (settingMode != 1) {
                    if (settingMode == 2) {
                        // getLayoutPosition is the row's position as of the latest layout pass,
                        // which can lag the adapter's data while updates are pending.
                        int layoutPosition = viewHolder.getLayoutPosition();
                        // Index 2 must match the property behind tertiarySelection, as 1 and 0 do
                        // for secondarySelection and primarySelection. Reordering the dialog's
                        // delegated properties would shift these indexes.
                        KProperty<Object> property = DialogWordDetailSetting.$$delegatedProperties[2];
                        Integer integer = layoutPosition;
                        owner.tertiarySelection.setValue(property, integer);
                    }
                } else {
                    int layoutPosition = viewHolder.getLayoutPosition();
                    KProperty<Object> property = DialogWordDetailSetting.$$delegatedProperties[1];
                    Integer integer = layoutPosition;
                    owner.secondarySelection.setValue(property, integer);
                }
            } else {
                int layoutPosition = viewHolder.getLayoutPosition();
                KProperty<Object> property = DialogWordDetailSetting.$$delegatedProperties[0];
                Integer integer = layoutPosition;
                owner.primarySelection.setValue(property, integer);
            }
            // Rebinds every row so each one can redraw against the newly stored position.
            adapter.notifyDataSetChanged();
        }
    }
}
