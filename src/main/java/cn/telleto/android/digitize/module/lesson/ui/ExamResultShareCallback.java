/*
 * Callback for the exam result share screen. It receives a string and turns it into a share link
 * for the activity's default channel, then draws that link as a QR bitmap. It shows the bitmap in
 * the review QR area and then captures the share content card, passing the image on to a
 * ShareToChannelCallback built with the same string. Any Exception in these steps is logged under
 * the activity's log tag. Other throwables are rethrown.
 */
package cn.telleto.android.digitize.module.lesson.ui;

import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.card.MaterialCardView;
import com.welderex.log.api.WelderexLogApi;

import welderex.hub.BitmapHelper;
import welderex.hub.NullChecks;
import welderex.hub.ShareLinks;
import welderex.hub.StringCallback2;

public final class ExamResultShareCallback implements StringCallback2 {
    public final ExamResultShareActivity activity;

    public ExamResultShareCallback(ExamResultShareActivity examResultShareActivity) {
        this.activity = examResultShareActivity;
    }

    @Override
    public final void deliver(String str) {
        ExamResultShareActivity examResultShareActivity = this.activity;
        try {
            String shareLink = ShareLinks.getShareLink(str, examResultShareActivity.getDefaultChannel());
            // The bitmap is stored on the activity first. The next lines read it back from there,
            // not from a local variable.
            examResultShareActivity.setReviewBitmap(BitmapHelper.createQrCode(shareLink, 140, 140, 4));
            examResultShareActivity.getQrImageView();
            examResultShareActivity.getQrImageView().setImageBitmap(examResultShareActivity.getReviewBitmap());
            View findViewById = examResultShareActivity.findViewById(R.id.ll_review_result_qr);
            NullChecks.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            ((LinearLayout) findViewById).setVisibility(0);
            Window window = examResultShareActivity.getWindow();
            View findViewById2 = examResultShareActivity.findViewById(R.id.cv_share_content);
            NullChecks.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
            // The capture is started only after the QR image is set and its area made visible.
            BitmapHelper.captureWindow(window, (MaterialCardView) findViewById2, new ShareToChannelCallback(examResultShareActivity, str));
        } catch (Exception e) {
            WelderexLogApi.INSTANCE.exception(examResultShareActivity.getLogTag(), e);
        } catch (Throwable th) {
            throw th;
        }
    }
}
