package welderex.hub;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.util.CoilUtils;

import com.welderex.lib.ocr.widget.clip.dialog.PictureClipDialog;
import com.welderex.lib.ocr.widget.clip.view.PictureClipView;
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.PictureClipDialogBinding;

import kotlin.jvm.internal.Intrinsics;

/** The confirm button of the picture clip dialog: crops the picture to the clip frame, hands it to the callback and closes. */
public final class ClipConfirmClick implements View.OnClickListener {
    public final PictureClipDialog clipDialog;

    public ClipConfirmClick(PictureClipDialog clipDialog) {
        this.clipDialog = clipDialog;
    }

    @Override
    public final void onClick(View v) {
        PictureClipDialog clipDialog = this.clipDialog;
        Intrinsics.checkNotNullParameter(clipDialog, "this$0");
        // isClipping and the disabled confirm button together keep a second click from
        // starting another clip.
        if (clipDialog.isClipping) {
            return;
        }
        clipDialog.isClipping = true;
        PictureClipDialogBinding pictureClipDialogBinding = clipDialog.binding;
        Intrinsics.checkNotNull(pictureClipDialogBinding);
        pictureClipDialogBinding.btnConfirm.setEnabled(false);
        PictureClipDialogBinding pictureClipDialogBinding2 = clipDialog.binding;
        Intrinsics.checkNotNull(pictureClipDialogBinding2);
        pictureClipDialogBinding2.progress.setVisibility(0);
        PictureClipDialogBinding pictureClipDialogBinding3 = clipDialog.binding;
        Intrinsics.checkNotNull(pictureClipDialogBinding3);
        ImageView imageView = pictureClipDialogBinding3.progress;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.progress");
        // Shows the scan line drawable in the progress view while clipping. The request is
        // disposed once the bitmap is done.
        int i9 = R.drawable.scan_ic_line;
        ImageLoader imageLoader = ImageLoaderHolder.imageLoader(imageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
        builder.data(i9);
        builder.target(imageView);
        imageLoader.enqueue(builder.build());
        PictureClipDialogBinding pictureClipDialogBinding4 = clipDialog.binding;
        Intrinsics.checkNotNull(pictureClipDialogBinding4);
        PictureClipView pictureClipView = pictureClipDialogBinding4.clipView;
        pictureClipView.getClass();
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint paint = new Paint(1);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        RectF rectF = pictureClipView.clipRect;
        // The output size is the clip rect truncated to ints, so 300.7 by 200.2 gives 300
        // by 200. A rect under one pixel wide or high gives 0, and createBitmap then
        // throws IllegalArgumentException.
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap((int) rectF.width(), (int) rectF.height(), Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap, "createBitmap(width, heig\u2026 Bitmap.Config.ARGB_8888)");
        Canvas canvas = new Canvas(bitmapCreateBitmap);
        float f = -rectF.left;
        float f2 = -rectF.top;
        // offset moves the view's own clipRect and imageInitRect in place, not copies. A
        // clip at (50,80) moves to (0,0), and an image at (20,40) shifts to (-30,-40).
        rectF.offset(f, f2);
        canvas.drawRect(rectF, paint);
        // SRC_IN keeps image pixels only where the opaque rect was drawn, so the result is
        // the image cropped to the clip.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        RectF imageInitRect = pictureClipView.imageInitRect;
        imageInitRect.offset(f, f2);
        // bitmap is a lateinit property. Clipping before an image is set throws
        // UninitializedPropertyAccessException.
        Bitmap bitmap = pictureClipView.getBitmap();
        canvas.drawBitmap(bitmap, null, imageInitRect, paint);
        PictureClipDialogBinding pictureClipDialogBinding5 = clipDialog.binding;
        Intrinsics.checkNotNull(pictureClipDialogBinding5);
        pictureClipDialogBinding5.btnConfirm.setEnabled(true);
        PictureClipDialogBinding pictureClipDialogBinding6 = clipDialog.binding;
        Intrinsics.checkNotNull(pictureClipDialogBinding6);
        pictureClipDialogBinding6.progress.setVisibility(8);
        PictureClipDialogBinding pictureClipDialogBinding7 = clipDialog.binding;
        Intrinsics.checkNotNull(pictureClipDialogBinding7);
        ImageView imageView2 = pictureClipDialogBinding7.progress;
        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.progress");
        CoilUtils.dispose(imageView2);
        // The button and progress view are restored before the callback gets the bitmap.
        // After the callback the dialog closes.
        BitmapCallback bitmapCallback = clipDialog.callback;
        if (bitmapCallback != null) {
            bitmapCallback.onBitmapReady(bitmapCreateBitmap);
        }
        clipDialog.isClipping = false;
        clipDialog.dismiss();
    }
}
