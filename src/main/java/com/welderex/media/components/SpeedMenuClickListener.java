/*
 * Opens a bottom menu of speed labels when clicked, preselecting the entry for the fragment's
 * current speed. Later menu clicks go to a VideoSpeedMenuListener built on the same fragment,
 * speeds and labels.
 */
package com.welderex.media.components;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import welderex.hub.NullChecks;

import kotlin.collections.ArraysKt;

import java.util.List;

public final class SpeedMenuClickListener implements View.OnClickListener {
    public final WelderexVideoPlayerFragment fragment;
    public final Float[] speeds;
    public final List speedMenu;
    public SpeedMenuClickListener(WelderexVideoPlayerFragment fragment, Float[] speeds, List speedMenu) {
        this.speedMenu = speedMenu;
        this.speeds = speeds;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        List speedMenu = this.speedMenu;
        NullChecks.checkNotNullParameter(speedMenu, "$speedMenuArr");
        // The index found in speeds selects a row in speedMenu, so both must list speeds in the
        // same order; a current speed not in the array gives -1.
        BottomMenuDialog dialog = new BottomMenuDialog(this.speedMenu, ArraysKt.indexOf(this.speeds, this.fragment.currentSpeed));
        dialog.onMenuClickListener = new VideoSpeedMenuListener(this.fragment, this.speeds, this.speedMenu);
        FragmentManager fragmentManager = this.fragment.getChildFragmentManager();
        NullChecks.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
        dialog.show(fragmentManager, "BottomMenuDialog");
    }
}
