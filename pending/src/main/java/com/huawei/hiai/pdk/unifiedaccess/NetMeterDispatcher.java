/*
 * Turns one int code into a Consumer that passes its argument to one of sixteen static
 * NetworkMeterEventListener stamp methods, so a single class can serve as many different event
 * callbacks. The code is fixed when the instance is built, and accept casts the incoming object to
 * NetMeter before dispatching on it.
 */
package com.huawei.hiai.pdk.unifiedaccess;

import java.util.function.Consumer;

/**
 * Passes a NetMeter to the NetworkMeterEventListener stamp selected by type.
 */
public final class NetMeterDispatcher implements Consumer {
    /**
     * Selects the stamp for the life of the instance. Codes 0 through 14 each map to one stamp;
     * every other value, negative or large, goes to the default branch.
     */
    public final int type;

    public NetMeterDispatcher(int type) {
        this.type = type;
    }

    @Override
    public final void accept(Object netMeter) {
        // Because Consumer is raw, accept can receive any Object. An argument that is not a
        // NetMeter fails the cast with ClassCastException before any stamp runs. For example, type
        // 9 goes to stampDnsEnd and type 12 goes to stampRequestBodyEnd.
        switch (this.type) {
            case 0:
                NetworkMeterEventListener.stampCallEnd((NetworkMeterEventListener.NetMeter) netMeter);
                return;
            case 1:
                NetworkMeterEventListener.stampResponseBodyStart((NetworkMeterEventListener.NetMeter) netMeter);
                return;
            case 2:
                NetworkMeterEventListener.stampResponseHeadersEnd((NetworkMeterEventListener.NetMeter) netMeter);
                return;
            case 3:
                NetworkMeterEventListener.stampResponseBodyEnd((NetworkMeterEventListener.NetMeter) netMeter);
                return;
            case 4:
                NetworkMeterEventListener.stampDnsStart((NetworkMeterEventListener.NetMeter) netMeter);
                return;
            case 5:
                NetworkMeterEventListener.stampSecureConnectEnd((NetworkMeterEventListener.NetMeter) netMeter);
                return;
            case 6:
                NetworkMeterEventListener.stampResponseHeadersStart((NetworkMeterEventListener.NetMeter) netMeter);
                return;
            case 7:
                NetworkMeterEventListener.stampRequestHeadersStart((NetworkMeterEventListener.NetMeter) netMeter);
                return;
            case 8:
                NetworkMeterEventListener.stampConnectionAcquired((NetworkMeterEventListener.NetMeter) netMeter);
                return;
            case 9:
                NetworkMeterEventListener.stampDnsEnd((NetworkMeterEventListener.NetMeter) netMeter);
                return;
            case 10:
                NetworkMeterEventListener.stampRequestBodyStart((NetworkMeterEventListener.NetMeter) netMeter);
                return;
            case 11:
                NetworkMeterEventListener.stampRequestHeadersEnd((NetworkMeterEventListener.NetMeter) netMeter);
                return;
            case 12:
                NetworkMeterEventListener.stampRequestBodyEnd((NetworkMeterEventListener.NetMeter) netMeter);
                return;
            case 13:
                NetworkMeterEventListener.stampConnectEnd((NetworkMeterEventListener.NetMeter) netMeter);
                return;
            case 14:
                NetworkMeterEventListener.stampSecureConnectStart((NetworkMeterEventListener.NetMeter) netMeter);
                return;
            // Takes every code outside 0..14, so type 15 and type -1 both call stampConnectStart
            // instead of failing.
            default:
                NetworkMeterEventListener.stampConnectStart((NetworkMeterEventListener.NetMeter) netMeter);
                return;
        }
    }
}
