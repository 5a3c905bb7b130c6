/*
 * Watches battery-changed broadcasts and schedules the given action five minutes after the device
 * is seen running on battery. The receiver records the plugged state, then hands work to a
 * Handler, so the flag and the scheduling change only on that handler's thread. unregister cancels
 * any pending run and detaches the receiver.
 */
package welderex.hub;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Handler;

public final class PowerStateMonitor {

    public final Context context;
    public final Runnable onPowerChanged;
    public final BatteryReceiver receiver;
    public final Handler handler;
    public boolean registered = false;
    public boolean onBattery;

    public PowerStateMonitor(Context context, final Runnable action) {
        this.context = context;
        this.onPowerChanged = action;
        this.receiver = new BatteryReceiver();
        // The no-argument Handler binds to the looper of the thread that builds the monitor.
        this.handler = new Handler();
    }

    public final void unregister() {
        // Pending callbacks are cleared even when not registered. The unregisterReceiver call is
        // guarded because it throws IllegalArgumentException for a receiver that is not
        // registered.
        handler.removeCallbacksAndMessages(null);
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }

    public final class BatteryReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            if (!Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                return;
            }
            // EXTRA_PLUGGED is 0 when unplugged, and it defaults to -1 when missing, so both cases
            // count as on battery.
            final boolean nowOnBattery = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) <= 0;
            handler.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            // The flag is updated even when not registered; only the scheduling
                            // depends on registration.
                            onBattery = nowOnBattery;
                            if (!registered) {
                                return;
                            }
                            // Any earlier delayed run is cancelled first, so plugging in drops a
                            // pending callback and repeated battery broadcasts restart the 300000
                            // ms countdown.
                            handler.removeCallbacksAndMessages(null);
                            // While running on battery, fire the callback after five minutes.
                            if (onBattery) {
                                handler.postDelayed(onPowerChanged, 5 * 60 * 1000L);
                            }
                        }
                    });
        }
    }
}
