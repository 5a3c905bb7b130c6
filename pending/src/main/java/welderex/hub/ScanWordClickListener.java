/*
 * Click listener for a scanned-word row: when the row's icon is visible it hands the clicked view
 * to the adapter's iconClickHandler, and otherwise ignores the click. The adapter, icon and QR
 * result are fixed at construction.
 */
package welderex.hub;

import android.view.View;
import android.widget.ImageView;

import cn.telleto.android.digitize.module.camera.adapter.BookScanWordListAdapter;
import cn.telleto.android.digitize.pojo.QrCodeResultBodyInfo;

public final class ScanWordClickListener implements View.OnClickListener {
    public final ImageView icon;

    public final BookScanWordListAdapter adapter;

    public final QrCodeResultBodyInfo qrInfo;

    public ScanWordClickListener(ImageView imageView, BookScanWordListAdapter bookScanWordListAdapter, QrCodeResultBodyInfo qrCodeResultBodyInfo) {
        this.icon = imageView;
        this.adapter = bookScanWordListAdapter;
        this.qrInfo = qrCodeResultBodyInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BookScanWordListAdapter adapter = this.adapter;
        // Throws if the listener was built with a null adapter, before the visibility test.
        NullChecks.checkNotNullParameter(adapter, "");
        // Visibility 0 is View.VISIBLE, so clicks while the icon is INVISIBLE or GONE do nothing.
        if (icon.getVisibility() == 0) {
            NullChecks.checkNotNullExpressionValue(view, "");
            qrInfo.getUwid();
            // The clicked view, not the stored icon, is passed to the handler.
            adapter.iconClickHandler.onIconClick(view);
        }
    }
}
