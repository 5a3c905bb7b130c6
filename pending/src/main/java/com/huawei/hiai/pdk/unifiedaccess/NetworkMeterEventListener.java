package com.huawei.hiai.pdk.unifiedaccess;

import com.huawei.hiai.pdk.utils.HiAILog;

import welderex.hub.Call;
import welderex.hub.Callback;
import welderex.hub.ConcurrencyUtils;
import welderex.hub.EventListener;
import welderex.hub.HttpRequest;
import welderex.hub.HttpResponse;
import welderex.hub.HttpUrl;
import welderex.hub.RealCall;
import welderex.hub.StringFormat;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Handshake;
import okhttp3.Protocol;

/**
 * 网络链路延时统计
 */
public class NetworkMeterEventListener extends EventListener {
    private static final long CLEAN_TIME = 60 * 1000;

    /**
     * 事件耗时Map的Size
     */
    private static final int EVENT_TYPE_DEFAULT_SIZE = 4;

    private static final String TAG = "NetworkMeterEventListener";

    /**
     * Holds one NetMeter per Call from callStart until callEnd removes it, and no other code
     * removes entries. A ConcurrentHashMap lets callbacks running on different threads read and
     * write it without extra locking, and the initial capacity is only a sizing hint.
     */
    private Map<Call, NetMeter> timeMap = new ConcurrentHashMap<>(EVENT_TYPE_DEFAULT_SIZE);

    /**
     * Each record* helper writes System.currentTimeMillis() into one NetMeter field. This is the
     * same clock callStart uses, so the differences printed by createLatencyInfo are comparable.
     */
    private static void recordCallEnd(NetMeter netMeter) {
        netMeter.setCallEnd(System.currentTimeMillis());
    }

    private static void recordConnectEnd(NetMeter netMeter) {
        netMeter.setConnectEnd(System.currentTimeMillis());
    }

    private static void recordConnectStart(NetMeter netMeter) {
        netMeter.setConnectStart(System.currentTimeMillis());
    }

    private static void recordConnectionAcquired(NetMeter netMeter) {
        netMeter.setConnectionAcquired(System.currentTimeMillis());
    }

    private static void recordDnsEnd(NetMeter netMeter) {
        netMeter.setDnsEnd(System.currentTimeMillis());
    }

    private static void recordDnsStart(NetMeter netMeter) {
        netMeter.setDnsStart(System.currentTimeMillis());
    }

    private static void recordRequestBodyEnd(NetMeter netMeter) {
        netMeter.setRequestBodyEnd(System.currentTimeMillis());
    }

    private static void recordRequestBodyStart(NetMeter netMeter) {
        netMeter.setRequestBodyStart(System.currentTimeMillis());
    }

    private static void recordRequestHeadersEnd(NetMeter netMeter) {
        netMeter.setRequestHeadersEnd(System.currentTimeMillis());
    }

    private static void recordRequestHeadersStart(NetMeter netMeter) {
        netMeter.setRequestHeadersStart(System.currentTimeMillis());
    }

    private static void recordResponseBodyEnd(NetMeter netMeter) {
        netMeter.setResponseBodyEnd(System.currentTimeMillis());
    }

    private static void recordResponseBodyStart(NetMeter netMeter) {
        netMeter.setResponseBodyStart(System.currentTimeMillis());
    }

    private static void recordResponseHeadersEnd(NetMeter netMeter) {
        netMeter.setResponseHeadersEnd(System.currentTimeMillis());
    }

    private static void recordResponseHeadersStart(NetMeter netMeter) {
        netMeter.setResponseHeadersStart(System.currentTimeMillis());
    }

    private static void recordSecureConnectEnd(NetMeter netMeter) {
        netMeter.setSecureConnectEnd(System.currentTimeMillis());
    }

    private static void recordSecureConnectStart(NetMeter netMeter) {
        netMeter.setSecureConnectStart(System.currentTimeMillis());
    }

    /**
     * Casts to RealCall to reach the request, so a Call of any other type throws
     * ClassCastException inside getHttpUrl's Optional chain.
     */
    private static HttpRequest callRequest(Call call) {
        return requestOf(call);
    }

    /**
     * Reads the request field directly instead of going through an accessor.
     */
    private static HttpRequest requestOf(Call client) {
        return ((RealCall) client).request;
    }

    private static HttpUrl requestUrl(HttpRequest request) {
        return urlOf(request);
    }

    /**
     * Returns the url field of the request, which may be null; getHttpUrl's Optional chain absorbs
     * that.
     */
    private static HttpUrl urlOf(HttpRequest request) {
        return request.url;
    }

    /**
     * The stamp* methods forward to the matching record* helper and serve as the method references
     * passed to Optional.ifPresent in each event callback.
     */
    private static void stampCallEnd(NetMeter netMeter) {
        recordCallEnd(netMeter);
    }

    private static void stampConnectEnd(NetMeter netMeter) {
        recordConnectEnd(netMeter);
    }

    private static void stampConnectStart(NetMeter netMeter) {
        recordConnectStart(netMeter);
    }

    private static void stampConnectionAcquired(NetMeter netMeter) {
        recordConnectionAcquired(netMeter);
    }

    private static void stampDnsEnd(NetMeter netMeter) {
        recordDnsEnd(netMeter);
    }

    private static void stampDnsStart(NetMeter netMeter) {
        recordDnsStart(netMeter);
    }

    private static void stampRequestBodyEnd(NetMeter netMeter) {
        recordRequestBodyEnd(netMeter);
    }

    private static void stampRequestBodyStart(NetMeter netMeter) {
        recordRequestBodyStart(netMeter);
    }

    private static void stampRequestHeadersEnd(NetMeter netMeter) {
        recordRequestHeadersEnd(netMeter);
    }

    private static void stampRequestHeadersStart(NetMeter netMeter) {
        recordRequestHeadersStart(netMeter);
    }

    private static void stampResponseBodyEnd(NetMeter netMeter) {
        recordResponseBodyEnd(netMeter);
    }

    private static void stampResponseBodyStart(NetMeter netMeter) {
        recordResponseBodyStart(netMeter);
    }

    private static void stampResponseHeadersEnd(NetMeter netMeter) {
        recordResponseHeadersEnd(netMeter);
    }

    private static void stampResponseHeadersStart(NetMeter netMeter) {
        recordResponseHeadersStart(netMeter);
    }

    private static void stampSecureConnectEnd(NetMeter netMeter) {
        recordSecureConnectEnd(netMeter);
    }

    private static void stampSecureConnectStart(NetMeter netMeter) {
        recordSecureConnectStart(netMeter);
    }

    @Override
    public void callEnd(Call call) {
        // Stamping must come before printAndRemoveNetMeter, because that call logs the meter and
        // then removes it, so a later stamp would be lost.
        getNetMeter(call).ifPresent(NetworkMeterEventListener::stampCallEnd);
        printAndRemoveNetMeter(call);
    }

    /**
     * put replaces any earlier meter stored for the same Call, so a repeated callStart restarts
     * timing from the new start time.
     */
    @Override
    public void callStart(Call call) {
        // A null call is skipped because ConcurrentHashMap rejects null keys with a
        // NullPointerException.
        if (call == null) {
            return;
        }
        NetMeter netMeter = new NetMeter();
        // setCallStart also resets every other phase to callStart - 1, so any phase that never
        // fires prints as -1 in the log.
        netMeter.setCallStart(System.currentTimeMillis());
        timeMap.put(call, netMeter);
        startTimer(call);
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        getNetMeter(call).ifPresent(NetworkMeterEventListener::stampConnectEnd);
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        getNetMeter(call).ifPresent(NetworkMeterEventListener::stampConnectStart);
    }

    @Override
    public void connectionAcquired(Call call, Callback connection) {
        getNetMeter(call).ifPresent(NetworkMeterEventListener::stampConnectionAcquired);
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        getNetMeter(call).ifPresent(NetworkMeterEventListener::stampDnsEnd);
        // A null or empty address list logs nothing. Null entries are skipped, and each address is
        // followed by a space, so the bracketed list always ends with a space before the closing
        // bracket.
        if (inetAddressList != null && !inetAddressList.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (InetAddress inetAddress : inetAddressList) {
                if (inetAddress == null) {
                    continue;
                }
                builder.append(inetAddress.getHostAddress());
                builder.append(" ");
            }
            HiAILog.d(TAG, StringFormat.concat("domainName = ", domainName, " hostAddress = [")
                .append(builder.toString()).append("]").toString());
        }
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        getNetMeter(call).ifPresent(NetworkMeterEventListener::stampDnsStart);
    }

    /**
     * Builds the call's URL through an Optional chain that is unwrapped by ConcurrencyUtils.orNull
     * and then rewrapped, so a null call or a null request or URL gives an empty Optional.
     */
    private Optional<HttpUrl> getHttpUrl(Call call) {
        return Optional.ofNullable(
            (HttpUrl) ConcurrencyUtils.orNull(Optional.ofNullable(call) // 1 获取Optional Call
                .map(NetworkMeterEventListener::callRequest) // 2 获取Optional HttpRequest
                .map(NetworkMeterEventListener::requestUrl))); // 3 获取Optional HttpUrl
    }

    /**
     * A null call returns empty because ConcurrentHashMap.containsKey(null) throws. containsKey
     * followed by get is not atomic, but if another thread removes the entry in between, get
     * returns null and ofNullable turns that into empty.
     */
    private Optional<NetMeter> getNetMeter(Call call) {
        if (call == null) {
            return Optional.empty();
        }
        return Optional.ofNullable(timeMap.containsKey(call) ? timeMap.get(call) : null);
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        getNetMeter(call).ifPresent(NetworkMeterEventListener::stampRequestBodyEnd);
    }

    @Override
    public void requestBodyStart(Call call) {
        getNetMeter(call).ifPresent(NetworkMeterEventListener::stampRequestBodyStart);
    }

    @Override
    public void requestHeadersEnd(Call call, HttpRequest request) {
        getNetMeter(call).ifPresent(NetworkMeterEventListener::stampRequestHeadersEnd);
    }

    @Override
    public void requestHeadersStart(Call call) {
        getNetMeter(call).ifPresent(NetworkMeterEventListener::stampRequestHeadersStart);
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        getNetMeter(call).ifPresent(NetworkMeterEventListener::stampResponseBodyEnd);
    }

    @Override
    public void responseBodyStart(Call call) {
        getNetMeter(call).ifPresent(NetworkMeterEventListener::stampResponseBodyStart);
    }

    @Override
    public void responseHeadersEnd(Call call, HttpResponse response) {
        getNetMeter(call).ifPresent(NetworkMeterEventListener::stampResponseHeadersEnd);
    }

    @Override
    public void responseHeadersStart(Call call) {
        getNetMeter(call).ifPresent(NetworkMeterEventListener::stampResponseHeadersStart);
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        getNetMeter(call).ifPresent(NetworkMeterEventListener::stampSecureConnectEnd);
    }

    @Override
    public void secureConnectStart(Call call) {
        getNetMeter(call).ifPresent(NetworkMeterEventListener::stampSecureConnectStart);
    }

    /**
     * The meter is printed before it is removed, because printNetMeterInfo looks it up in timeMap
     * again.
     */
    private void printAndRemoveNetMeter(Call call) {
        if (call == null || !timeMap.containsKey(call)) {
            return;
        }
        printNetMeterInfo(call);
        timeMap.remove(call);
    }

    private void printIfTracked(Call call) {
        if (timeMap.containsKey(call)) {
            printAndRemoveNetMeter(call);
        }
    }

    /**
     * Logs only when both the meter and the URL are available. Otherwise the entry is still
     * removed by the caller, but nothing is printed.
     */
    private void printNetMeterInfo(Call call) {
        Optional<NetMeter> netMeterInfo = getNetMeter(call);
        Optional<HttpUrl> httpurl = getHttpUrl(call);
        if (!(netMeterInfo.isPresent() && httpurl.isPresent())) {
            return;
        }
        NetMeter netMeter = netMeterInfo.get();
        HttpUrl url = httpurl.get();
        // Starts empty, so if the URL text cannot be read, requestType prints as an empty string
        // or as whatever was assigned before the exception.
        String destUrl = "";
        try {
            destUrl = url.url();
            // One trailing slash is dropped so the last real segment can be found. For example, a
            // URL ending in /v1/asr/ becomes .../v1/asr, and the next step keeps "asr".
            if (destUrl.endsWith("/")) { // the tail endspoint may end with "/"
                destUrl = destUrl.substring(0, destUrl.length() - 1);
            }
            int index = destUrl.lastIndexOf('/'); // find the previous subUrl end point
            // If no slash remains, the whole URL text is kept as the request type.
            if (index >= 0) {
                destUrl = destUrl.substring(index + 1);
            }
        } catch (IndexOutOfBoundsException e) {
            HiAILog.i(TAG, "IndexOutOfBoundsException for httpurl");
        }
        HiAILog.i(
            TAG, StringFormat.concat("requestType = ", destUrl, " latency -> ").append(netMeter.toString()).toString());
    }

    private void startTimer(Call call) {
    }

    /**
     * 记录各个阶段的耗时
     */
    public static class NetMeter {
        private long callEnd;

        /**
         * Baseline that every printed value is measured from.
         */
        private long callStart;

        private long connectEnd;

        private long connectStart;

        private long connectionAcquired;

        private long dnsEnd;

        private long dnsStart;

        private long requestBodyEnd;

        private long requestBodyStart;

        private long requestHeadersEnd;

        private long requestHeadersStart;

        private long responseBodyEnd;

        private long responseBodyStart;

        private long responseHeadersEnd;

        private long responseHeadersStart;

        private long secureConnectEnd;

        private long secureConnectStart;

        /**
         * The constructor is private, so only the enclosing listener creates meters, always
         * followed at once by setCallStart.
         */
        private NetMeter() {
        }

        /**
         * Prints each phase as its offset from callStart, in lifecycle order rather than field
         * order. For example, with callStart 1000, dnsStart 1005 and dnsEnd 1020 and no TLS, it
         * prints dnsStart:5, dnsEnd:20 and sslStart:-1, because unreached phases still hold
         * callStart - 1.
         */
        private String createLatencyInfo() {
            StringBuilder builder = new StringBuilder();
            builder.append("{dnsStart:")
                .append(dnsStart - callStart)
                .append(",dnsEnd:")
                .append(dnsEnd - callStart)
                .append(",connStart:")
                .append(connectStart - callStart)
                .append(",sslStart:")
                .append(secureConnectStart - callStart)
                .append(",sslEnd:")
                .append(secureConnectEnd - callStart)
                .append(",connEnd:")
                .append(connectEnd - callStart)
                .append(",connAcquired:")
                .append(connectionAcquired - callStart)
                .append(",reqHeaderStart:")
                .append(requestHeadersStart - callStart)
                .append(",reqHeaderEnd:")
                .append(requestHeadersEnd - callStart)
                .append(",reqBodyStart:")
                .append(requestBodyStart - callStart)
                .append(",reqBodyEnd:")
                .append(requestBodyEnd - callStart)
                .append(",resHeaderStart:")
                .append(responseHeadersStart - callStart)
                .append(",resHeaderEnd:")
                .append(responseHeadersEnd - callStart)
                .append(",resBodyStart:")
                .append(responseBodyStart - callStart)
                .append(",resBodyEnd:")
                .append(responseBodyEnd - callStart)
                .append(",callEnd:");
            // The callEnd offset, the "}" suffix and the builder are passed to
            // StringFormat.appendWithSuffix, which produces the final text.
            return StringFormat.appendWithSuffix(callEnd - callStart, "}", builder);
        }

        public void setCallEnd(long callEnd) {
            this.callEnd = callEnd;
        }

        /**
         * Must be called before any other setter, because it overwrites every phase field, callEnd
         * included, with callStart - 1. For example, callStart 5000 seeds all phases with 4999, so
         * unrecorded phases print -1.
         */
        public void setCallStart(long callStart) {
            this.callStart = callStart;
            long defaultValue = callStart - 1;
            dnsStart = dnsEnd = defaultValue;
            connectStart = secureConnectStart = secureConnectEnd = defaultValue;
            connectEnd = connectionAcquired = defaultValue;
            requestHeadersStart = requestHeadersEnd = defaultValue;
            requestBodyStart = requestBodyEnd = defaultValue;
            responseHeadersStart = responseHeadersEnd = defaultValue;
            responseBodyStart = responseBodyEnd = callEnd = defaultValue;
        }

        public void setConnectEnd(long connectEnd) {
            this.connectEnd = connectEnd;
        }

        public void setConnectStart(long connectStart) {
            this.connectStart = connectStart;
        }

        public void setConnectionAcquired(long connectionAcquired) {
            this.connectionAcquired = connectionAcquired;
        }

        public void setDnsEnd(long dnsEnd) {
            this.dnsEnd = dnsEnd;
        }

        public void setDnsStart(long dnsStart) {
            this.dnsStart = dnsStart;
        }

        public void setRequestBodyEnd(long requestBodyEnd) {
            this.requestBodyEnd = requestBodyEnd;
        }

        public void setRequestBodyStart(long requestBodyStart) {
            this.requestBodyStart = requestBodyStart;
        }

        public void setRequestHeadersEnd(long requestHeadersEnd) {
            this.requestHeadersEnd = requestHeadersEnd;
        }

        public void setRequestHeadersStart(long requestHeadersStart) {
            this.requestHeadersStart = requestHeadersStart;
        }

        public void setResponseBodyEnd(long responseBodyEnd) {
            this.responseBodyEnd = responseBodyEnd;
        }

        public void setResponseBodyStart(long responseBodyStart) {
            this.responseBodyStart = responseBodyStart;
        }

        public void setResponseHeadersEnd(long responseHeadersEnd) {
            this.responseHeadersEnd = responseHeadersEnd;
        }

        public void setResponseHeadersStart(long responseHeadersStart) {
            this.responseHeadersStart = responseHeadersStart;
        }

        public void setSecureConnectEnd(long secureConnectEnd) {
            this.secureConnectEnd = secureConnectEnd;
        }

        public void setSecureConnectStart(long secureConnectStart) {
            this.secureConnectStart = secureConnectStart;
        }

        /**
         * Used by printNetMeterInfo when building the latency log line.
         */
        @Override
        public String toString() {
            return createLatencyInfo();
        }
    }
}
