/*
 * Handles close and share clicks on the two exam-result share pages. Whichever constructor ran
 * sets one page and leaves the other null, and onClick tests the newer page first. On the older
 * page, kind 0 finishes it. Any other kind first builds the share image once and then shows the
 * share dialog. Building means drawing a QR code for a share link, capturing the result card and
 * saving it as share_picture.png, and hiding the result views so the captured image is shown
 * instead.
 */
package welderex.hub;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import cn.telleto.android.digitize.module.lesson.ui.ExamResultShareActivity;
import cn.telleto.android.digitize.module.lesson.ui.ExamResultShareNewActivity;
import cn.telleto.android.digitize.repo.io.FileStorageApiConstants;
import cn.telleto.android.digitize.repo.share.ShareApiConstants;
import cn.telleto.android.digitize.repo.system.BitmapApiConstants;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.card.MaterialCardView;
import com.welderex.log.api.WelderexLogApi;

public final class ShareClickListener implements View.OnClickListener {
    public final int kind;
    public final ExamResultShareActivity activity;

    /** The newer result page (ExamResultShareNewActivity), whose share sheet builds the image itself. */
    public final ExamResultShareNewActivity newActivity;

    public ShareClickListener(ExamResultShareActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.newActivity = null;
    }

    public ShareClickListener(ExamResultShareNewActivity activity, int kind) {
        this.kind = kind;
        this.activity = null;
        this.newActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.newActivity != null) {
            // Kind 0 closes the page; any other kind opens its share sheet, whose channel listener
            // (ShareChannelQrListener) adds the QR code and shares the result card.
            if (this.kind == 0) {
                this.newActivity.supportFinishAfterTransition();
            } else {
                this.newActivity.shareBottomDialog.show();
            }
            return;
        }
        switch (this.kind) {
            case 0:
                int index = ExamResultShareActivity.DEFAULT_INDEX;
                // activity is null only when the other constructor ran, and onClick has already
                // returned in that case.
                NullChecks.checkNotNullParameter(this.activity, "this$0");
                this.activity.supportFinishAfterTransition();
                return;
            default:
                int defaultIndex = ExamResultShareActivity.DEFAULT_INDEX;
                ExamResultShareActivity target = this.activity;
                // The image is built only while shareEnabled is false. The finally block sets it
                // true even after a failure, so a failed build is not retried and later clicks go
                // straight to the dialog.
                if (!target.getShareEnabled()) {
                    try {
                        // The link is built from "3" and the page's default channel, then drawn as
                        // a 140 by 140 QR bitmap.
                        String shareUrl = ShareLinks.buildShareUrl("3", target.getDefaultChannel());
                        String imagePath = FileHelper.getImageDirPath() + "share_picture.png";
                        FileHelper.deleteContents(imagePath);
                        target = this.activity;
                        target.setReviewBitmap(BitmapHelper.createQrCode(shareUrl, 140, 140, 4));
                        target.getQrImageView();
                        ExamResultShareActivity current = this.activity;
                        current.getQrImageView().setImageBitmap(current.getReviewBitmap());
                        LinearLayout qrLayout = (LinearLayout) current.findViewById(R.id.ll_review_result_qr);
                        NullChecks.checkNotNullExpressionValue(qrLayout, "findViewById(...)");
                        // The QR row is shown before the card is captured below, so the capture
                        // reflects the row's visibility at that moment.
                        qrLayout.setVisibility(View.VISIBLE);
                        MaterialCardView shareContent = (MaterialCardView) current.findViewById(R.id.cv_share_content);
                        NullChecks.checkNotNullExpressionValue(shareContent, "findViewById(...)");
                        // The capture is stored on the page because it is both saved to the file
                        // and shown in the share image view later.
                        current.setShareBitmap(BitmapHelper.captureView(shareContent));
                        WelderexLogApi logApi = WelderexLogApi.INSTANCE;
                        target = this.activity;
                        String logTag = target.getLogTag();
                        Bitmap pending = target.getPendingBitmap();
                        // Both sizes are logged as null when there is no pending bitmap.
                        Integer pendingWidth = pending != null ? pending.getWidth() : null;
                        Bitmap pendingForHeight = this.activity.getPendingBitmap();
                        logApi.error(logTag, "share image width : " + pendingWidth + " height: " + (pendingForHeight != null ? pendingForHeight.getHeight() : null));

                        // Writes the captured card as a PNG to imagePath.
                        BitmapHelper.saveBitmapToPng(target.getShareBitmap(), imagePath);
                        target = this.activity;
                        // Hides the title, top image, subtitle, linearLayout and cardView2 before
                        // the share image view is made visible.
                        AppCompatTextView resultTitle = (AppCompatTextView) target.findViewById(R.id.tv_result_title);
                        NullChecks.checkNotNullExpressionValue(resultTitle, "findViewById(...)");
                        resultTitle.setVisibility(View.GONE);
                        ImageView imageView = (ImageView) target.findViewById(R.id.imageView);
                        NullChecks.checkNotNullExpressionValue(imageView, "findViewById(...)");
                        imageView.setVisibility(View.GONE);
                        target.getSubtitleView().setVisibility(View.GONE);
                        LinearLayout linearLayout = (LinearLayout) target.findViewById(R.id.linearLayout);
                        NullChecks.checkNotNullExpressionValue(linearLayout, "findViewById(...)");
                        linearLayout.setVisibility(View.GONE);
                        MaterialCardView cardView = (MaterialCardView) target.findViewById(R.id.cardView2);
                        NullChecks.checkNotNullExpressionValue(cardView, "findViewById(...)");
                        cardView.setVisibility(View.GONE);
                        ViewGroup.LayoutParams layoutParams = target.getShareImageView().getLayoutParams();
                        int widthPixels = target.getResources().getDisplayMetrics().widthPixels;
                        int heightPixels = target.getResources().getDisplayMetrics().heightPixels;
                        // Sizes the share view from the screen. A screen wider than tall, such as
                        // 2400 x 1080, gives width 1600 and height 720 in landscape orientation,
                        // or height 2400 otherwise. A tall screen, such as 1080 x 2400, gives
                        // width 1080 and height 1600. Integer division truncates.
                        if (heightPixels < widthPixels) {
                            layoutParams.width = widthPixels * 2 / 3;
                            if (target.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                layoutParams.height = heightPixels * 2 / 3;
                            } else {
                                layoutParams.height = widthPixels;
                            }

                            target.getShareImageView().setLayoutParams(layoutParams);
                        } else {
                            layoutParams.width = widthPixels;
                            layoutParams.height = heightPixels * 2 / 3;
                            target.getShareImageView().setLayoutParams(layoutParams);
                        }

                        target.getShareImageView().setVisibility(View.VISIBLE);
                        target.getShareImageView().setImageBitmap(target.getShareBitmap());
                        // Assigned last, so the image path stays unchanged if any earlier step throws.
                        target.setImagePath(imagePath);
                    } catch (Exception e) {
                        // Failures are only logged; the finally block and the dialog code below
                        // still run.
                        WelderexLogApi.INSTANCE.exception(this.activity.getLogTag(), e);
                    } finally {
                        target = this.activity;
                        target.setShareEnabled(true);
                    }
                }

                // Both branches show the same dialog; a null dialog is reported through
                // throwUninitializedPropertyAccessException, naming shareBottomDialog.
                if (this.activity.getImagePath() == null) {
                    Dialog dialog = this.activity.getShareDialog();
                    if (dialog != null) {
                        dialog.show();
                    } else {
                        NullChecks.throwUninitializedPropertyAccessException("shareBottomDialog");
                    }
                } else {
                    Dialog dialog = this.activity.getShareDialog();
                    if (dialog != null) {
                        dialog.show();
                    } else {
                        NullChecks.throwUninitializedPropertyAccessException("shareBottomDialog");
                    }
                }
        }
    }
}
