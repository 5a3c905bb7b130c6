/*
 * Binds each queued media entry to a row showing its title and speaker, and marks the entry whose
 * id equals playingId with the theme color and an animated play icon. convert runs once per row
 * and reads playingId and the lazily resolved themeColor, both shared by all rows. Both branches
 * set the color and the icon, so a reused row never keeps an earlier highlight.
 */
package com.welderex.media.components;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.welderex.framework.api.WelderexAppUiApi;
import com.welderex.framework.base.BaseBindingHolder;
import com.welderex.framework.base.BaseListAdapter;
import com.welderex.media.pojo.AppMediaBinInfo;

import welderex.hub.AppColor;
import kotlin.Lazy;
import welderex.hub.MediaDrawable;
import welderex.hub.MediaQueueItemBinding;
import welderex.hub.NullChecks;

import kotlin.LazyKt;

public final class MediaQueueAdapter extends BaseListAdapter {

    /**
     * Id of the entry to highlight; null matches no row. Setting it does not redraw any row here,
     * so a change shows only when rows are next bound.
     */
    public String playingId;
    /**
     * Resolved once, on first use in convert; its value must be a string Color.parseColor accepts,
     * such as "#RRGGBB", or binding the playing row throws IllegalArgumentException.
     */
    public final Lazy themeColor = LazyKt.lazy(AudioPlayQueueDialog$MediaQueueAdapter$themeColor$2.INSTANCE);

    public MediaQueueAdapter() {
        // Passes null as the initial data.
        super(null, AudioPlayQueueDialog$MediaQueueAdapter$1.INSTANCE);
    }


    @Override
    public final void convert(BaseBindingHolder bindingHolder, Object o) {
        AppMediaBinInfo item = (AppMediaBinInfo) o;
        NullChecks.checkNotNullParameter(bindingHolder, "bindingHolder");
        NullChecks.checkNotNullParameter(item, "item");
        MediaQueueItemBinding binding = (MediaQueueItemBinding) bindingHolder.binding;

        TextView title = binding.tvTitle;
        NullChecks.checkNotNullExpressionValue(title, "bindingHolder.binding.tvTitle");
        title.setText(item.getTitle());
        TextView subTitle = binding.tvSubTitle;
        NullChecks.checkNotNullExpressionValue(subTitle, "bindingHolder.binding.tvSubTitle");
        subTitle.setText(item.getSpeaker());

        // The item that is currently playing is highlighted with the theme color and a live animation
        String it = item.getId();
        // A null item id never counts as playing, even when playingId is also null.
        if(it != null && it.equals(this.playingId)){
            title = binding.tvTitle;
            NullChecks.checkNotNullExpressionValue(title, "bindingHolder.binding.tvTitle");
            title.setTextColor(Color.parseColor((String)themeColor.getValue()));
            View playIcon = binding.ivPlay;
            NullChecks.checkNotNullExpressionValue(playIcon, "bindingHolder.binding.ivPlay");
            playIcon.setBackgroundResource(MediaDrawable.media_anim_live_stauts_dark);
        } else {
            title = binding.tvTitle;
            NullChecks.checkNotNullExpressionValue(title, "bindingHolder.binding.tvTitle");
            title.setTextColor(WelderexAppUiApi.Companion.getCompatColor(AppColor.font_color_normal));
            View playIcon = binding.ivPlay;
            NullChecks.checkNotNullExpressionValue(playIcon, "bindingHolder.binding.ivPlay");
            playIcon.setBackgroundResource(MediaDrawable.media_audio_tc_listen);
        }

        // Runs after either branch: the icon is animated only when the background just set is an
        // AnimationDrawable, and any other drawable stays still.
        AnimationDrawable animationDrawable = null;
        Drawable background = binding.ivPlay.getBackground();
        if (background instanceof AnimationDrawable) {
            animationDrawable = (AnimationDrawable)background;
        }
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }
}
