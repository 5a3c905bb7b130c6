/*
 * List adapter that renders each SelectableTextItem as a title plus an indicator, and derives the
 * highlight from both the item's selectable and selected flags.
 */
package welderex.hub;

import android.view.View;
import android.widget.TextView;

import com.welderex.framework.api.WelderexAppUiApi;
import com.welderex.framework.base.BaseBindingHolder;
import com.welderex.framework.base.BaseListAdapter;

import java.util.List;

public final class SelectableTextBinder extends BaseListAdapter {
    public SelectableTextBinder(List list, ClickCallback clickCallback) {
        super(list, clickCallback);
    }

    @Override
    public final void onBindItem(BaseBindingHolder baseBindingHolder, Object obj) {
        SelectableTextItem item = (SelectableTextItem) obj;
        NullChecks.checkNotNullParameter(baseBindingHolder, "bindingHolder");
        NullChecks.checkNotNullParameter(item, "item");
        boolean z = item.selectable;
        SelectableTextItemBinding binding = (SelectableTextItemBinding) baseBindingHolder.binding;
        TextView textView = binding.title;
        View view = binding.indicator;
        textView.setText(item.text);
        // An item counts as selected only when it is also selectable, so a non-selectable item
        // with selected true still renders unselected.
        baseBindingHolder.itemView.setSelected(z && item.selected);
        int i = android.R.color.white;
        if (z && item.selected) {
            i = HubColors.hdb_animating_color;
        } else if (z && !item.selected) {
            i = android.R.color.white;
        }
        TextView textView2 = binding.title;
        WelderexAppUiApi.Companion companion = WelderexAppUiApi.Companion;
        textView2.setTextColor(companion.getCompatColor(i));
        baseBindingHolder.setViewVisible(view, z);
        // Reads the isSelected value set above, so this line must stay after setSelected; for
        // example, selectable and selected gives a highlighted indicator, while selectable alone
        // gives a visible white one.
        view.setBackgroundColor(companion.getCompatColor(baseBindingHolder.itemView.isSelected() ? HubColors.hdb_animating_color : android.R.color.white));
    }
}
