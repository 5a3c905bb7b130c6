/*
 * Lists playback rate labels, coloring the row at selectedIndex red and every other row gray.
 */
package com.welderex.media.components;

import android.graphics.Color;
import android.widget.TextView;

import com.welderex.framework.base.BaseBindingHolder;
import com.welderex.framework.base.BaseListAdapter;

import welderex.hub.NullChecks;
import welderex.hub.PlaybackRateItemBinding;

import java.util.List;

public final class PlaybackRateAdapter
    extends BaseListAdapter {
    /**
     * Fixed for the adapter's life; a value that matches no position, such as -1, leaves every row
     * gray.
     */
    public final int selectedIndex;

    public PlaybackRateAdapter(List speeds, int selectedIndex) {
        super(speeds, PlaybackRateItemBinding::inflate);
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final void convert(BaseBindingHolder bindingHolder, Object o) {
        String rate = (String) o;
        NullChecks.checkNotNullParameter(bindingHolder, "bindingHolder");
        NullChecks.checkNotNullParameter(rate, "item");
        PlaybackRateItemBinding binding = (PlaybackRateItemBinding) bindingHolder.binding;
        TextView title = binding.tvTitle;
        NullChecks.checkNotNullExpressionValue(title, "bindingHolder.binding.tvTitle");
        title.setText(rate);
        // The comparison uses the row's position at bind time, not its label, so two equal labels
        // can differ in color.
        title = binding.tvTitle;
        NullChecks.checkNotNullExpressionValue(title, "bindingHolder.binding.tvTitle");
        // The selected rate is shown in red, the others in gray
        title.setTextColor(this.selectedIndex == bindingHolder.getBindingAdapterPosition() ? Color.RED : Color.GRAY);
    }
}
