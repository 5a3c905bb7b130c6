package welderex.hub;

import android.view.View;

import cn.telleto.android.digitize.widgets.dialog.DialogResourceDownload;
import cn.telleto.android.digitize.widgets.dialog.DialogResourceDownload.DownloadStarter;

/** "Start" button of the resource download dialog: launches the package download. */
public final class ResourceDownloadStartListener implements View.OnClickListener {
    public final DialogResourceDownload target;

    public ResourceDownloadStartListener(DialogResourceDownload target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        DialogResourceDownload dialogResourceDownload = this.target;
        // Nothing in the tree tells whether a package is already on the device, so every click
        // starts the download; the request itself reports its state as a toast.
        new DownloadStarter(dialogResourceDownload).invoke();
    }
}
