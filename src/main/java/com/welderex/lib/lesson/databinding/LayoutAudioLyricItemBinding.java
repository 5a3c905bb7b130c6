// View binding for layout_audio_lyric_item (generated class missing from the first commit): the views the lesson code uses,
// under the field name the audio page reads.
package com.welderex.lib.lesson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * Binds the lyric row layout, whose LinearLayout root holds one required TextView.
 */
public final class LayoutAudioLyricItemBinding implements ViewBinding {
    @NonNull
    public final android.widget.LinearLayout rootView;

    /**
     * Holds the TextView found under ID tv_lyric. The field name differs from the ID, so search
     * for tv_lyric when tracing it in the layout.
     */
    @NonNull
    public final android.widget.TextView c;

    private LayoutAudioLyricItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView c) {
        this.rootView = rootView;
        this.c = c;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAudioLyricItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Requires a non-null parent when attachToParent is true, since addView is called on it. root,
     * not parent, is passed to bind.
     */
    @NonNull
    public static LayoutAudioLyricItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_audio_lyric_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAudioLyricItemBinding bind(@NonNull View view) {
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        android.widget.LinearLayout rootView = (android.widget.LinearLayout) view;
        // findViewById also checks the root itself before its descendants.
        android.widget.TextView c = rootView.findViewById(R.id.tv_lyric);
        // The message names the ID as literal text, so renaming the ID means editing this string
        // by hand.
        if (c == null) throw new NullPointerException("Missing required view with ID: tv_lyric");
        return new LayoutAudioLyricItemBinding(rootView, c);
    }
}
