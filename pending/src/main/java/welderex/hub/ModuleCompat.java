/*
 * Gathers unrelated helpers. Each ModuleCompat instance stands in for many single-method
 * interfaces at once, including stream loading and closing, socket adapter lookup, string checks,
 * row layout and failure logging. It holds no instance state, so defaultInstance and altInstance
 * behave the same. Static methods cover the lazy HdxSearchManager singleton, wildcard detection,
 * protocol encoding for OkHttp, network-type lookup, argument bundles for two UI screens, and
 * reading two key values.
 */
package welderex.hub;

import android.content.Context;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import cn.telleto.android.digitize.module.base.BaseDownloadViewModel;

import com.welderex.collection.ui.collection.ui.CollectionSentenceMainFragment;
import com.welderex.collection.ui.dialog.DialogCollectionShowSetting;
import com.welderex.framework.base.AppBaseApplication;
import com.welderex.framework.repo.mqtt.dao.AppMqttService;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

public final class ModuleCompat implements vt, Resolver, Transformer, nh0, FileCodec, StringPredicate, Decoder, Loader, cs, FailureListener {
    public static ModuleCompat sharedInstance;
    public static final ModuleCompat defaultInstance = new ModuleCompat();
    public static final ModuleCompat altInstance = new ModuleCompat();

    /**
     * Double-checked creation: the instance is read again inside the lock, so threads that waited
     * on the same monitor reuse the one the first thread built.
     */
    public HdxSearchManager getInstance(AppBaseApplication app) {
        HdxSearchManager inst = HdxSearchManager.instance;
        if (inst == null) {
            synchronized (this) {
                inst = HdxSearchManager.instance;
                if (inst == null) {
                    inst = new HdxSearchManager(app);
                    HdxSearchManager.instance = inst;
                }
            }
        }
        return inst;
    }

    public static final String getDownloadKey() {
        oz0 downloadKey = BaseDownloadViewModel.downloadKey;
        // Returns the current value of downloadKey; a value that is not a String fails the cast.
        return (String) BaseDownloadViewModel.downloadKey.getValue();
    }

    /**
     * An empty string returns false; null throws when its length is read.
     */
    public static final boolean containsWildcard(String s) {
        ModuleCompat compat = HdxSearchManager.moduleCompat;
        int length = s.length();
        for (int i = 0; i < length; i++) {
            char ch = s.charAt(i);
            if (ch == '?' || ch == '*') {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the input order, drops HTTP_1_0 and maps the rest to their toString names. For
     * example, [HTTP_1_0, HTTP_1_1, HTTP_2] gives ["http/1.1", "h2"].
     */
    public static ArrayList toHttpProtocolNames(List protocols) {
        NullChecks.checkNotNullParameter(protocols, "protocols");
        Iterable collection = protocols;
        ArrayList filtered = new ArrayList();
        Iterator iterator = collection.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            if ((Protocol) element != Protocol.HTTP_1_0) {
                filtered.add(element);
            }
        }

        ArrayList names = new ArrayList(CollectionUtils.collectionSizeOrDefault((Iterable) filtered));
        Iterator protocolIterator = filtered.iterator();

        while (protocolIterator.hasNext()) {
            Protocol protocol = (Protocol) protocolIterator.next();
            String name = protocol.toString();
            names.add(name);
        }
        return names;
    }

    /**
     * Builds the ALPN wire list: each name is written as one length byte followed by its UTF-8
     * text. For example, ["http/1.1", "h2"] becomes 8, http/1.1, 2, h2, twelve bytes in all. The
     * length counts chars, which equals the byte count for these ASCII names.
     */
    public static byte[] encodeProtocols(List protocols) throws EOFException {
        NullChecks.checkNotNullParameter(protocols, "protocols");
        Buffer2 result = new Buffer2();
        for (Object protocol : toHttpProtocolNames(protocols)) {
            String each = (String) protocol;
            result.writeByte(each.length());
            result.writeUtf8(each);
        }
        return result.readByteArray(result.size);
    }

    /**
     * Mobile networks map their subtype through h.a and Wi-Fi gives WIFI. No info, any other type
     * or any exception gives NONE. A null context is passed on as a null app context.
     */
    public static com.alipay.sdk.m.x.h currentNetworkType(Context context) {
        try {
            ConcurrentHashMap tasks = TaskRunner.tasks;
            Context appContext = context == null ? null : context.getApplicationContext();
            TimeUnit unit = TimeUnit.SECONDS;
            NetworkInfo info = (NetworkInfo) TaskRunner.runWithTimeout(2, 10L, unit, new TaskFactory(18), new NetworkInfoSupplier(appContext, 1), false, 10L, unit, null, false);
            if (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return com.alipay.sdk.m.x.h.a(info.getSubtype());
            } else {
                return info != null && info.getType() == ConnectivityManager.TYPE_WIFI ? com.alipay.sdk.m.x.h.WIFI : com.alipay.sdk.m.x.h.NONE;
            }
        } catch (Exception e) {
            return com.alipay.sdk.m.x.h.NONE;
        }
    }

    public static boolean isDalvikVm() {
        // A missing property makes equals return false.
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }

    @Override
    public Class getType() {
        Class type = InputStream.class;
        return type;
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        return kotlin.text.d.L(sslSocket.getClass().getName(), NullChecks.stringPlus(".", "com.google.android.gms.org.conscrypt"), false);
    }

    @Override
    public TlsSocketAdapter buildSocketAdapter(SSLSocket sslSocket) throws NoSuchMethodException {
        Class clazz;
        Class socketClass = clazz = sslSocket.getClass();
        // Walk up the hierarchy until the OpenSSL socket implementation is found
        while (!"OpenSSLSocketImpl".equals(clazz.getSimpleName())) {
            clazz = clazz.getSuperclass();
            // getSuperclass returns null past Object, so reaching it means no ancestor is named
            // OpenSSLSocketImpl, and an AssertionError naming the socket class is thrown.
            if (clazz == null) {
                throw new AssertionError(NullChecks.stringPlus(socketClass, "No OpenSSLSocketImpl superclass of socket of type "));
            }
        }
        // The adapter is built from the matching ancestor class, not from the socket's runtime
        // class.
        return new HiddenMethod(clazz);
    }

    /**
     * Null gives false. Otherwise the method returns true at the first match among: an empty
     * string, leading or trailing whitespace, a leading digit or '-', any whitespace, backspace or
     * form-feed char, or a char CharValidator calls a separator or unsafe. If none matches,
     * containsInvalidChars decides. For example, "-5" and " a" are accepted by the early checks.
     */
    @Override
    public boolean accepts(String value) {
        if (value == null) {
            return false;
        }

        int length = value.length();
        if (length == 0) return true;

        if (!value.trim().equals(value)) {
            return true;
        }
        char first = value.charAt(0);
        if ((first >= '0' && first <= '9') || first == '-') {
            return true;
        }

        for (int i = 0; i < length; i++) {
            char c = value.charAt(i);
            if (c == '\r' || c == '\n' || c == '\t' || c == ' ') {
                return true;
            }

            if (CharValidator.isSeparator(c)) {
                return true;
            }

            if (c == '\b' || c == '\f' || c == '\n') {
                return true;
            }

            if (CharValidator.isUnsafeChar(c)) return true;
        }

        if (CharValidator.containsInvalidChars(value)) return true;

        return false;
    }

    @Override
    public void layoutRowRects(RowLayout rowLayout, LinkedList rows) {
        // A columnCount of 0 throws ArithmeticException here.
        int cellWidth = LayoutMeasurer.measureWidth(rowLayout) / rowLayout.columnCount;
        int remainingRightDiff = cellWidth;
        Iterator iterator = rows.iterator();
        while (iterator.hasNext()) {
            Rect rect = ((RowItem) iterator.next()).rect;
            // An item whose right edge equals bounds.getIndex() keeps that edge, since
            // expectedRight is then 0, and its left edge moves left by the current offset.
            if (rect.right == rowLayout.bounds.getIndex()) {
                int expectedRight = rowLayout.bounds.getIndex() - rect.right;
                rect.left += expectedRight;
                rect.right += expectedRight;
                int expectedLeft = rect.left;
                rect.left = expectedLeft - remainingRightDiff;
            } else {
                // Any other item moves its right edge left by the offset; the offset then grows by
                // one cell and the left edge moves by the larger offset, so the rect widens by one
                // cell. For example, with cellWidth 100, a first rect [300, 400] gets right 300,
                // the offset becomes 200, and left becomes 100, giving [100, 300]. The next such
                // item starts from offset 200.
                rect.right -= remainingRightDiff;
                remainingRightDiff += cellWidth;
                rect.left -= remainingRightDiff;
            }
        }
    }

    @Override
    public Object createWrapper(RegistryLookup receiver) {
        // Gets the v91 entry from the receiver and wraps it.
        return new ResourceWrapper((v91) receiver.get(v91.class));
    }

    @Override
    public Object load(File file) throws FileNotFoundException {
        // Throws FileNotFoundException when the file can't be opened; the caller owns the returned
        // stream.
        return new FileInputStream(file);
    }

    /**
     * Closes the given object, which must be an InputStream.
     */
    @Override
    public void save(Object object) throws IOException {
        ((InputStream) object).close();
    }

    @Override
    public iv1 resolve(iv1 fetcher, EncodeOptions options) {
        // Returns the fetched resource unchanged and ignores the options.
        return fetcher;
    }

    @Override
    public void onFailure(Exception exception) {
        Log.e("OptionalModuleUtils", "Failed to check feature availability", exception);
    }

    public static CollectionSentenceMainFragment newSentenceFragment(int itemId, String itemName, String gtype) {
        // Only the name is null-checked; gtype may be null and is stored as is.
        NullChecks.checkNotNullParameter(itemName, "name");
        CollectionSentenceMainFragment fragment = new CollectionSentenceMainFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_item_id", itemId);
        bundle.putString("extra_item_name", itemName);
        bundle.putString("extra_gtype", gtype);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static DialogCollectionShowSetting newShowSettingDialog(int type, int posSize, boolean hasChineseData, boolean hasNonChineseData) {
        DialogCollectionShowSetting dialog = new DialogCollectionShowSetting();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("pos_size", posSize);
        bundle.putBoolean("has_chinese_data", hasChineseData);
        bundle.putBoolean("has_non_chinese_data", hasNonChineseData);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Same pattern as getDownloadKey, applied to AppMqttService.mqttKey.
     */
    public static final String getMqttKey() {
        oz0 mqttKey = AppMqttService.mqttKey;
        return (String) AppMqttService.mqttKey.getValue();
    }
}
