/*
 * Runs one of two deferred callbacks, chosen by mode. Mode 0 passes the text and a Context to the
 * download job with the receiver as logger. Any other mode passes the text and a string argument
 * to the floating search activity.
 */
package cn.telleto.android.digitize.module.base;

import android.content.Context;

import welderex.hub.Logger3;

public final class BaseDeferredTaskRunnable implements Runnable {
    public final int mode;
    public final Object receiver;
    public final String text;
    public final Object argument;

    public BaseDeferredTaskRunnable(int i, String str, Object obj, Object obj2) {
        this.mode = i;
        this.receiver = obj;
        this.text = str;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Logger3 logger3 = (Logger3) this.receiver;
                BaseDownloadViewModel$startCdnDirectDownload$1$downloadJob$1.runDownloadJob(logger3, this.text, (Context) this.argument);
                return;
            // Every mode other than 0 lands here, so receiver must be a FloatingSearchActivity and
            // argument a String, or the casts throw ClassCastException.
            default:
                FloatingSearchActivity activity = (FloatingSearchActivity) this.receiver;
                FloatingSearchActivity$getFloatingHistoryFragment$1$3.postInvoke(activity, this.text, (String) this.argument);
                return;
        }
    }
}
