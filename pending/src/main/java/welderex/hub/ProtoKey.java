/*
 * Listens to an animation and, once it ends, removes an overlay image. It clears the ImageView,
 * passes the bitmap to the app UI API for recycling, and removes the view from the handwriting
 * board. The other callbacks only null-check their argument.
 */
package welderex.hub;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.welderex.framework.api.WelderexAppUiApi;
import com.welderex.ocr.widget.AppHandWritingBoardView;

public final class ProtoKey implements Animator.AnimatorListener {

    public final ImageView imageView;
    public final Bitmap bitmap;
    public final AppHandWritingBoardView handwritingBoard;

    public ProtoKey(ImageView imageView, Bitmap bitmap, AppHandWritingBoardView handwritingBoard) {
        this.imageView = imageView;
        this.bitmap = bitmap;
        this.handwritingBoard = handwritingBoard;
    }

    /**
     * No cleanup is needed here because Android still calls onAnimationEnd after a cancel, so the
     * teardown runs there.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        NullChecks.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        NullChecks.checkNotNullParameter(animation, "animation");
        ImageView imageView = this.imageView;
        // The bitmap is detached before it is passed on for recycling, so the view no longer holds
        // a reference to it.
        imageView.setImageBitmap(null);
        WelderexAppUiApi.Companion.recycleBitmap(this.bitmap);
        this.handwritingBoard.removeView(imageView);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        NullChecks.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationStart(Animator animation) {
        NullChecks.checkNotNullParameter(animation, "animation");
    }
}
