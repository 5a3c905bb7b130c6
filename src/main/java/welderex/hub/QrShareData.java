/*
 * Fixed pair of the QR share category dialog and a bitmap, both set once in the constructor.
 */
package welderex.hub;

import android.graphics.Bitmap;

import com.welderex.collection.ui.dialog.DialogQrShareCategory;

public final class QrShareData {

    public final DialogQrShareCategory category;
    public final Bitmap bitmap;

    public QrShareData(DialogQrShareCategory dialogQrShareCategory, Bitmap bitmap) {
        this.category = dialogQrShareCategory;
        this.bitmap = bitmap;
    }
}
