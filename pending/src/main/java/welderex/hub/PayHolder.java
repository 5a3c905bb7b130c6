/*
 * Holds an activity and its payment info string, a handler on the main looper, and a callback
 * assigned after construction.
 */
package welderex.hub;

import android.app.Activity;
import android.os.Looper;

import com.alipay.sdk.m.a0.a$d;

public final class PayHolder {
    public final Activity activity;
    public final String payInfo;
    public final LooperHandler handler = new LooperHandler(this, Looper.getMainLooper(), 3);
    public a$d callback;

    public PayHolder(Activity activity, String str) {
        this.activity = activity;
        this.payInfo = str;
    }
}
