// Stand-in for the Flutter connectivity_plus plugin (not served): the members this app calls.
package dev.fluttercommunity.plus.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import io.flutter.plugin.common.EventChannel;

import java.util.ArrayList;
import java.util.List;

/** While Dart listens, sends the current connection types on each connectivity broadcast. */
public class ConnectivityBroadcastReceiver extends BroadcastReceiver implements EventChannel.StreamHandler {
    private final Context context;
    private EventChannel.EventSink events;

    public ConnectivityBroadcastReceiver(Context context) {
        this.context = context;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onListen(Object arguments, EventChannel.EventSink events) {
        this.events = events;
        // This stub listens to the deprecated connectivity broadcast on every Android version,
        // whereas connectivity_plus registers a default-network callback from Android 7 on and
        // uses the broadcast only below that.
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onCancel(Object arguments) {
        if (events != null) {
            context.unregisterReceiver(this);
            events = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (events != null) {
            events.success(connectionTypes());
        }
    }

    private List<String> connectionTypes() {
        List<String> types = new ArrayList<>();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager != null ? manager.getActiveNetwork() : null;
        NetworkCapabilities caps = network != null ? manager.getNetworkCapabilities(network) : null;
        if (caps != null) {
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                types.add("wifi");
            }
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                types.add("ethernet");
            }
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                types.add("vpn");
            }
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                types.add("mobile");
            }
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                types.add("bluetooth");
            }
            if (types.isEmpty()) {
                types.add("other");
            }
        } else {
            types.add("none");
        }
        return types;
    }
}
