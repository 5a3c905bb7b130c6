// View binding for fragment_lesson_audio_play (generated class missing from the first commit): the views the lesson code uses,
// under the field names the audio page reads.
package com.welderex.lib.lesson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * Binds fragment_lesson_audio_play; its view fields carry single letters instead of ID-based
 * names, so which view each letter holds is fixed only by the lookups in bind.
 */
public final class FragmentLessonAudioPlayBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * c is the SeekBar found under sb_audio_progress.
     */
    @NonNull
    public final android.widget.SeekBar c;

    /**
     * d through j are ImageViews taken, in order, from iv_audio_back, iv_audio_download,
     * iv_audio_next, iv_audio_play_pause, iv_audio_previous, iv_audio_cover and
     * iv_audio_background.
     */
    @NonNull
    public final android.widget.ImageView d;

    @NonNull
    public final android.widget.ImageView e;

    @NonNull
    public final android.widget.ImageView f;

    @NonNull
    public final android.widget.ImageView g;

    @NonNull
    public final android.widget.ImageView h;

    @NonNull
    public final android.widget.ImageView i;

    @NonNull
    public final android.widget.ImageView j;

    /**
     * k and l are both ProgressBars: k comes from pb_audio_download and l from pb_audio_loading,
     * so swapping them still compiles.
     */
    @NonNull
    public final android.widget.ProgressBar k;

    @NonNull
    public final android.widget.ProgressBar l;

    /**
     * m is the RecyclerView found under rv_audio_lyrics.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView m;

    /**
     * n is the ImageView from iv_audio_menu; unlike d through j it is placed after the
     * RecyclerView in the argument order.
     */
    @NonNull
    public final android.widget.ImageView n;

    /**
     * o through t are TextViews taken, in order, from tv_audio_speed, tv_audio_title,
     * tv_audio_subtitle, tv_audio_current_time, tv_audio_lyric_title and tv_audio_duration.
     */
    @NonNull
    public final android.widget.TextView o;

    @NonNull
    public final android.widget.TextView p;

    @NonNull
    public final android.widget.TextView q;

    @NonNull
    public final android.widget.TextView r;

    @NonNull
    public final android.widget.TextView s;

    @NonNull
    public final android.widget.TextView t;

    /**
     * Arguments are stored by position, and many neighbours share a type, so any reordering here
     * or in the call at the end of bind compiles and silently assigns the wrong view to a letter.
     */
    private FragmentLessonAudioPlayBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.SeekBar c, @NonNull android.widget.ImageView d, @NonNull android.widget.ImageView e, @NonNull android.widget.ImageView f, @NonNull android.widget.ImageView g, @NonNull android.widget.ImageView h, @NonNull android.widget.ImageView i, @NonNull android.widget.ImageView j, @NonNull android.widget.ProgressBar k, @NonNull android.widget.ProgressBar l, @NonNull androidx.recyclerview.widget.RecyclerView m, @NonNull android.widget.ImageView n, @NonNull android.widget.TextView o, @NonNull android.widget.TextView p, @NonNull android.widget.TextView q, @NonNull android.widget.TextView r, @NonNull android.widget.TextView s, @NonNull android.widget.TextView t) {
        this.rootView = rootView;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLessonAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches through the inflater, so bind gets the layout root and not the
     * parent; a true attachToParent then requires a non-null parent for the addView call.
     */
    @NonNull
    public static FragmentLessonAudioPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_lesson_audio_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLessonAudioPlayBinding bind(@NonNull View view) {
        // Throws ClassCastException unless the view is the layout's ConstraintLayout root.
        androidx.constraintlayout.widget.ConstraintLayout rootView = (androidx.constraintlayout.widget.ConstraintLayout) view;
        // Each lookup is checked right away, and the first absent ID ends bind with a
        // NullPointerException naming it, so no binding exists with a null field.
        android.widget.SeekBar c = rootView.findViewById(R.id.sb_audio_progress);
        if (c == null) throw new NullPointerException("Missing required view with ID: sb_audio_progress");
        android.widget.ImageView d = rootView.findViewById(R.id.iv_audio_back);
        if (d == null) throw new NullPointerException("Missing required view with ID: iv_audio_back");
        android.widget.ImageView e = rootView.findViewById(R.id.iv_audio_download);
        if (e == null) throw new NullPointerException("Missing required view with ID: iv_audio_download");
        android.widget.ImageView f = rootView.findViewById(R.id.iv_audio_next);
        if (f == null) throw new NullPointerException("Missing required view with ID: iv_audio_next");
        android.widget.ImageView g = rootView.findViewById(R.id.iv_audio_play_pause);
        if (g == null) throw new NullPointerException("Missing required view with ID: iv_audio_play_pause");
        android.widget.ImageView h = rootView.findViewById(R.id.iv_audio_previous);
        if (h == null) throw new NullPointerException("Missing required view with ID: iv_audio_previous");
        android.widget.ImageView i = rootView.findViewById(R.id.iv_audio_cover);
        if (i == null) throw new NullPointerException("Missing required view with ID: iv_audio_cover");
        android.widget.ImageView j = rootView.findViewById(R.id.iv_audio_background);
        if (j == null) throw new NullPointerException("Missing required view with ID: iv_audio_background");
        android.widget.ProgressBar k = rootView.findViewById(R.id.pb_audio_download);
        if (k == null) throw new NullPointerException("Missing required view with ID: pb_audio_download");
        android.widget.ProgressBar l = rootView.findViewById(R.id.pb_audio_loading);
        if (l == null) throw new NullPointerException("Missing required view with ID: pb_audio_loading");
        androidx.recyclerview.widget.RecyclerView m = rootView.findViewById(R.id.rv_audio_lyrics);
        if (m == null) throw new NullPointerException("Missing required view with ID: rv_audio_lyrics");
        android.widget.ImageView n = rootView.findViewById(R.id.iv_audio_menu);
        if (n == null) throw new NullPointerException("Missing required view with ID: iv_audio_menu");
        android.widget.TextView o = rootView.findViewById(R.id.tv_audio_speed);
        if (o == null) throw new NullPointerException("Missing required view with ID: tv_audio_speed");
        android.widget.TextView p = rootView.findViewById(R.id.tv_audio_title);
        if (p == null) throw new NullPointerException("Missing required view with ID: tv_audio_title");
        android.widget.TextView q = rootView.findViewById(R.id.tv_audio_subtitle);
        if (q == null) throw new NullPointerException("Missing required view with ID: tv_audio_subtitle");
        android.widget.TextView r = rootView.findViewById(R.id.tv_audio_current_time);
        if (r == null) throw new NullPointerException("Missing required view with ID: tv_audio_current_time");
        android.widget.TextView s = rootView.findViewById(R.id.tv_audio_lyric_title);
        if (s == null) throw new NullPointerException("Missing required view with ID: tv_audio_lyric_title");
        android.widget.TextView t = rootView.findViewById(R.id.tv_audio_duration);
        if (t == null) throw new NullPointerException("Missing required view with ID: tv_audio_duration");
        // The local names match the constructor's parameter order c through t, which is what keeps
        // each letter tied to the ID it was looked up by.
        return new FragmentLessonAudioPlayBinding(rootView, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t);
    }
}
