/*
 * Runnable for the new exam result share screen that takes an image of the share content card and
 * hands it to a share callback. That callback is built from the same activity and the stored share
 * text.
 */
package cn.telleto.android.digitize.module.lesson.ui;

import android.view.View;
import android.view.Window;

import cn.telleto.android.digitize.repo.system.BitmapApiConstants;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.card.MaterialCardView;

import welderex.hub.BitmapHelper;
import welderex.hub.LazyRef;
import welderex.hub.NullChecks;

public final class ShareCardRunnable implements Runnable {
    public final ExamResultShareNewActivity activity;
    public final String shareText;

    public ShareCardRunnable(ExamResultShareNewActivity examResultShareNewActivity, String str) {
        ExamResultShareNewActivity examResultShareNewActivity2 = examResultShareNewActivity;
        this.activity = examResultShareNewActivity2;
        this.shareText = str;
    }

    @Override
    public final void run() {
        LazyRef lazy = BitmapApiConstants.INSTANCE;
        Window window = this.activity.getWindow();
        View findViewById = this.activity.findViewById(R.id.cv_share_content);
        NullChecks.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        // The cast only succeeds if the view found under cv_share_content is a MaterialCardView.
        // The capture uses the activity's own window, and its result goes to a callback bound to
        // this activity and shareText.
        BitmapHelper.captureWindow(window, (MaterialCardView) findViewById, new ExamResultShareNewActivity$shareToChannel$1$1(this.activity, this.shareText));
    }
}
