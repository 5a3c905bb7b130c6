/*
 * Drives a bound speech-recognition service from one background worker thread and relays its
 * callbacks to the client's listener on the looper of the thread that called init. Command methods
 * wrap their message in a MSG_PUT_MESSAGE envelope for mHandler, whose looper belongs to a
 * HandlerThread shared by all instances. On that thread the command runs against mService at once,
 * or waits in mPendingTasks while the bind is pending until onHiAiServiceConnected flushes it.
 * init must come first: its runnable, posted ahead of the MSG_INIT envelope, builds the
 * InternalHandle, links it to mListener and starts the bind.
 */
package com.huawei.hiai.asr.local;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import com.huawei.hiai.asr.AsrListener;
import com.huawei.hiai.asr.AsrLog;
import com.huawei.hiai.asr.IAsrService;
import com.huawei.hiai.asr.ISdkAsrEngine;
import com.huawei.hiai.asr.RecognizerUtil;
import com.huawei.hiai.pdk.pluginservice.IPluginService;

import java.util.concurrent.LinkedBlockingQueue;

public class AsrLocalEngine implements ISdkAsrEngine {
    /**
     * Envelope code whose obj is the real command Message, unwrapped by handlePutMessage on the
     * worker thread; its value lies outside the command codes 1 to 7, so the two kinds never
     * collide.
     */
    private static final int MSG_PUT_MESSAGE = 8;

    private static final String TAG = "AsrRecognizer";

    private static final String SDK_VERSION_NAME = "com.huawei.hiai.asr.sdk.version";

    private static final int SDK_VERSION_CODE = 2;

    private static final boolean IS_DBG = false;

    /**
     * THREAD_LOCK guards the static sHandlerThread, and HANDLER_LOCK guards mHandler and the
     * hand-off of mInternalHandler to the listener across threads; both are static, so every
     * engine shares them.
     */
    private static final Object THREAD_LOCK = new Object();

    private static final Object HANDLER_LOCK = new Object();

    /**
     * One worker thread for all engines; getWorkThreadLooper replaces it if it has stopped.
     */
    private static HandlerThread sHandlerThread;

    private static final int MSG_INIT = 4;

    private static final int MSG_START = 1;

    private static final int MSG_STOP = 2;

    private static final int MSG_CANCEL = 3;

    private static final int MSG_UPDATE_LEXICON = 5;

    private static final int MSG_WRITE_PCM = 6;

    private static final int MSG_DESTROY = 7;

    private final Context mContext;

    private IAsrService mService;

    /**
     * Delivers service callbacks to the client listener on the looper chosen in init; it stays
     * null until init's runnable has run.
     */
    private InternalHandle mInternalHandler = null;

    /**
     * Worker-thread handler created in the constructor; every handle* method runs on its looper.
     */
    private Handler mHandler = null;

    /**
     * Passed to every remote call as the callback; once cleared, it is recreated by init or by a
     * reconnect.
     */
    private InternalAsrServerListener mListener = new InternalAsrServerListener();

    /**
     * Set from the start of the bind until handleDestroy; while it is set and mService is null,
     * handlePutMessage queues commands instead of dropping them.
     */
    private Connection mConnection;

    /**
     * Commands that arrived before the service connected, replayed in arrival order by
     * executePendingTasks.
     */
    private final LinkedBlockingQueue<Message> mPendingTasks = new LinkedBlockingQueue<>();

    /**
     * Returns the bound service, or null after reporting error 5 to the listener, so every handle*
     * method fails the same way when no service is bound.
     */
    private IAsrService checkOpenConnection() {
        if (mService == null) {
            if (mListener != null) {
                mListener.onError(5);
            }
            AsrLog.e(TAG, "not connected to the recognition service");
            return null;
        }
        return mService;
    }

    /**
     * Runs on the worker thread from init's runnable and binds at most once while mConnection is
     * set; a bind the platform refuses is reported as error 5.
     */
    private void connectToService() {
        if (mConnection == null) {
            mConnection = new Connection();
            if (!RecognizerUtil.connectToService(mContext, mConnection)) {
                if (mListener != null) {
                    AsrLog.i(TAG, "will send error message to client");
                    mListener.onError(5);
                }
            }
        }
    }

    /**
     * Re-sends the queued commands as plain command messages rather than envelopes, so mHandler
     * passes them straight to handleWorkHandlerMessage now that mService is set. They are polled
     * and sent in FIFO order, keeping their arrival order.
     */
    private void executePendingTasks() {
        synchronized (HANDLER_LOCK) {
            if (!mPendingTasks.isEmpty() && mHandler != null) {
                AsrLog.d(TAG, "handle pending tasks");
                Message message;
                while (!mPendingTasks.isEmpty()) {
                    message = mPendingTasks.poll();
                    if (message == null) {
                        continue;
                    }
                    mHandler.sendMessage(message);
                }
            }
        }
    }

    /**
     * Creates the shared thread when none exists or it has stopped; HandlerThread.getLooper waits
     * until the new thread's looper is prepared, so the caller gets a usable looper.
     */
    private Looper getWorkThreadLooper() {
        synchronized (THREAD_LOCK) {
            if (sHandlerThread == null || !sHandlerThread.isAlive()) {
                AsrLog.i(TAG, "new thread");
                sHandlerThread = new HandlerThread(TAG);
                sHandlerThread.start();
            }
            return sHandlerThread.getLooper();
        }
    }

    private void handleCancelMessage() {
        IAsrService service = checkOpenConnection();
        if (service != null && mListener != null) {
            try {
                service.cancel(mListener);
            } catch (RemoteException | SecurityException e) {
                AsrLog.e(TAG, "cancel() failed");
                mListener.onError(5);
            }
        }
    }

    /**
     * Tears the session down on the worker thread. It cancels and destroys on the service and
     * detaches the client listener so later callbacks are dropped. It then discards queued
     * commands, unbinds, and clears the connection fields so a later init binds afresh.
     */
    private void handleDestroy() {
        AsrLog.i(TAG, "handleDestroy");
        if (mService != null && mListener != null) {
            try {
                // cancel runs before destroy; if either throws, the failure is only logged and
                // teardown continues.
                mService.cancel(mListener);
                mService.destroy(mListener);
            } catch (RemoteException | SecurityException e) {
                AsrLog.e(TAG, "destroy() failed");
            }
        }
        synchronized (HANDLER_LOCK) {
            if (mInternalHandler != null) {
                mInternalHandler.setAsrListener(null);
            }
        }
        mPendingTasks.clear();
        if (mConnection != null) {
            try {
                // unbindService throws IllegalArgumentException for a connection that is not
                // registered; it is caught so the fields below are still cleared.
                mContext.unbindService(mConnection);
            } catch (IllegalArgumentException | SecurityException e) {
                AsrLog.e(TAG, "destroy exception");
            }
        }
        mConnection = null;
        mService = null;
        mListener = null;
        AsrLog.i(TAG, "handleDestroy completed");
    }

    /**
     * Adds the SDK version code as an extra to the caller's Intent before forwarding it, and
     * reports error 23 if the remote init throws. A null intent is ignored without any error
     * callback.
     */
    private void handleInit(InitArgs initArgs) {
        IAsrService service = checkOpenConnection();
        if (service == null || initArgs.intent == null) {
            return;
        }
        if (mListener != null) {
            try {
                initArgs.intent.putExtra(SDK_VERSION_NAME, SDK_VERSION_CODE);
                service.init(initArgs.intent, mListener);
                AsrLog.d(TAG, "service init command succeeded");
            } catch (RemoteException | SecurityException e) {
                AsrLog.e(TAG, "init() failed");
                mListener.onError(23);
            }
        }
    }

    // 这个函数不允许增加任何代码
    private boolean handleMessagePart1(Message message) {
        // Returns false for an unknown what so handleMessagePart2 can try it; a known what whose
        // payload has the wrong type is dropped silently but still counts as handled.
        boolean isHandled = true;
        if (message == null) {
            AsrLog.d(TAG, "handleMessage,message is null");
            return false;
        }
        Object o = message.obj;
        switch (message.what) {
            case MSG_START:
                if (o instanceof Intent) {
                    handleStartListening((Intent) o);
                }
                break;
            case MSG_STOP:
                handleStopMessage();
                break;
            case MSG_CANCEL:
                handleCancelMessage();
                break;
            case MSG_INIT:
                if (o instanceof InitArgs) {
                    handleInit((InitArgs) o);
                }
                break;
            case MSG_UPDATE_LEXICON:
                if (o instanceof Intent) {
                    handleUpdateLexicon((Intent) o);
                }
                break;
            case MSG_WRITE_PCM:
                if (o instanceof byte[]) {
                    // The count of valid bytes travels in arg1, set by writePcm.
                    handleWritePcm((byte[]) o, message.arg1);
                }
                break;
            case MSG_DESTROY:
                handleDestroy();
                break;
            default:
                isHandled = false;
                break;
        }
        return isHandled;
    }

    /**
     * Accepts only the MSG_PUT_MESSAGE envelope; any other code is logged and rejected.
     */
    private boolean handleMessagePart2(Message message) {
        if (message == null) {
            AsrLog.d(TAG, "handleMessage,message is null");
            return false;
        }
        switch (message.what) {
            case MSG_PUT_MESSAGE:
                handlePutMessage(message);
                break;
            default:
                AsrLog.d(TAG, "handleMessage default");
                return false;
        }
        return true;
    }

    /**
     * Unwraps the envelope on the worker thread. With a bound service the command runs now, and
     * during a bind it waits in mPendingTasks. With no connection at all, before init's runnable
     * has run or after destroy, it is dropped without any callback.
     */
    private void handlePutMessage(Message message) {
        if (message == null) {
            return;
        }
        Object o = message.obj;
        if (!(o instanceof Message)) {
            return;
        }
        Message msg = (Message) message.obj;

        if (mService != null) {
            handleWorkHandlerMessage(msg);
        } else {
            if (!isConnectionNull()) {
                mPendingTasks.offer(msg);
            }
        }
    }

    /**
     * Like the other command handlers, it skips the remote call when no service or listener is set
     * and reports error 5 if the call throws.
     */
    private void handleStartListening(Intent intent) {
        IAsrService service = checkOpenConnection();
        if (service != null && mListener != null) {
            try {
                service.startListening(intent, mListener);
            } catch (RemoteException | SecurityException e) {
                AsrLog.e(TAG, "startListening() failed");
                mListener.onError(5);
            }
        }
    }

    private void handleStopMessage() {
        IAsrService service = checkOpenConnection();
        if (service != null && mListener != null) {
            try {
                service.stopListening(mListener);
            } catch (RemoteException | SecurityException e) {
                AsrLog.e(TAG, "stopListening() failed");
                mListener.onError(5);
            }
        }
    }

    /**
     * First asks the service whether it accepts SDK_VERSION_CODE; a refusal reports error 15 and a
     * remote failure reports error 24.
     */
    private void handleUpdateLexicon(Intent intent) {
        IAsrService service = checkOpenConnection();
        if (service == null || mListener == null) {
            return;
        }
        try {
            if (service.checkServerVersion(SDK_VERSION_CODE)) {
                service.updateLexicon(intent, mListener);
            } else {
                mListener.onError(15);
            }
        } catch (RemoteException | SecurityException e) {
            AsrLog.e(TAG, "updateLexicon() failed");
            mListener.onError(24);
        }
    }

    /**
     * Tries the command codes first, then the envelope code, and only logs anything else; mHandler
     * calls it for both envelopes and flushed commands.
     */
    private void handleWorkHandlerMessage(Message message) {
        if (handleMessagePart1(message) || handleMessagePart2(message)) {
            return;
        }
        AsrLog.i(TAG, "unknown message");
    }

    private void handleWritePcm(byte[] bytes, int length) {
        IAsrService service = checkOpenConnection();
        if (service != null && mListener != null) {
            try {
                service.writePcm(bytes, length, mListener);
            } catch (RemoteException | SecurityException e) {
                AsrLog.e(TAG, "writePcm() failed");
                mListener.onError(5);
            }
        }
    }

    private boolean isConnectionNull() {
        return mConnection == null;
    }

    /**
     * Runs on the worker thread when the post in Connection succeeded. When plugins are supported,
     * the binder is a plugin service and the recognition binder is fetched from it with
     * getSplitBinder. A RemoteException there keeps mService from being set, which is only logged,
     * so the replayed commands then fail through checkOpenConnection.
     */
    private void onHiAiServiceConnected(ComponentName name, IBinder service) {
        if (RecognizerUtil.isSupportPlugin(mContext)) {
            IPluginService pluginService = IPluginService.Stub.asInterface(service);
            try {
                IBinder ibinder = pluginService.getSplitBinder(65536);
                mService = IAsrService.Stub.asInterface(ibinder);
                AsrLog.w(TAG, "onServiceConnected getBinder.");
            } catch (RemoteException e) {
                AsrLog.w(TAG, "onServiceConnected RemoteException!");
            }
        } else {
            mService = IAsrService.Stub.asInterface(service);
        }
        if (mService == null) {
            AsrLog.e(TAG, "mService = null");
        }
        AsrLog.d(TAG, "onServiceConnected - Success");
        // A reconnect after the service died gets back the listener the disconnect cleared, so
        // the queued and later work reaches the service and its answers reach the client.
        if (mListener == null) {
            mListener = new InternalAsrServerListener();
            synchronized (HANDLER_LOCK) {
                mListener.setListenerHandler(mInternalHandler);
            }
        }

        // 14 is dispatched by InternalHandle to AsrListener.onServiceConnected()
        if (mInternalHandler != null) {
            Message.obtain(mInternalHandler, 14, null).sendToTarget();
        }
        // The flush comes after the connected notice is queued, so that notice sits on the
        // InternalHandle ahead of callbacks caused by the replayed commands.
        executePendingTasks();
    }

    private void onHiAiServiceDisconnected(ComponentName name) {
        // Clearing mListener makes the handle* methods skip their remote calls until the
        // reconnect gives it back. mConnection is kept, so later work is queued again and waits
        // for a reconnect.
        mService = null;
        mListener = null;
        // Commands queued before the drop are discarded rather than replayed after a reconnect.
        mPendingTasks.clear();

        // 15 is dispatched by InternalHandle to AsrListener.onServiceDisconnected()
        if (mInternalHandler != null) {
            Message.obtain(mInternalHandler, 15, null).sendToTarget();
        }
    }

    /**
     * Does nothing when mHandler is unset; init relies on this post so its setup runs on the
     * worker thread ahead of its MSG_INIT envelope.
     */
    private void postRunnable(Runnable runnable) {
        synchronized (HANDLER_LOCK) {
            if (runnable != null && mHandler != null) {
                mHandler.post(runnable);
            }
        }
    }

    /**
     * Wrapping defers the choice to run, queue or drop the command to the worker thread, where
     * mService and mConnection are read and written.
     */
    private void putMessage(Message message) {
        sendMessageToWorkHandler(Message.obtain(null, MSG_PUT_MESSAGE, message));
    }

    /**
     * Removes only messages and runnables owned by this engine's mHandler, so other engines on the
     * shared thread keep their work.
     */
    private void removeCallbacksAndMessages() {
        synchronized (HANDLER_LOCK) {
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    private void sendMessageToWorkHandler(Message message) {
        synchronized (HANDLER_LOCK) {
            if (mHandler != null) {
                mHandler.sendMessage(message);
            }
        }
    }

    /**
     * Each engine gets its own Handler on the shared worker looper; creating it may start that
     * thread.
     */
    public AsrLocalEngine(Context context) {
        mContext = context;

        synchronized (HANDLER_LOCK) {
            mHandler = new Handler(getWorkThreadLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    handleWorkHandlerMessage(msg);
                }
            };
        }
    }

    @Override
    public void authenticate(Intent intent) {
        AsrLog.i(TAG, "authenticate");
    }

    @Override
    public void cancel() {
        putMessage(Message.obtain(null, MSG_CANCEL));
    }

    @Override
    public void deleteUserData(Intent intent, AsrListener asrListener) {
        AsrLog.i(TAG, "deleteUserData");
    }

    @Override
    public void destroy() {
        // Drops every command and runnable still waiting on the worker, including an init runnable
        // not yet run, so stale commands cannot run before the teardown.
        removeCallbacksAndMessages();
        // Also empties the queue of commands awaiting connection; LinkedBlockingQueue allows this
        // from the caller's thread.
        mPendingTasks.clear();
        putMessage(Message.obtain(null, MSG_DESTROY));
    }

    @Override
    public int getEngineMode() {
        return 0;
    }

    @Override
    public Bundle getRegion() {
        AsrLog.i(TAG, "getRegion");
        return new Bundle();
    }

    @Override
    public void init(Intent intent, final AsrListener asrListener) {
        Looper looper = Looper.myLooper();
        // A calling thread without a looper gets its callbacks on the shared worker thread
        // instead.
        final Looper listenerCallbackLooper = looper == null ? getWorkThreadLooper() : looper;

        postRunnable(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread, so mInternalHandler, mListener and mConnection are
                // set before the MSG_INIT envelope below is examined.
                mInternalHandler = new InternalHandle(listenerCallbackLooper);
                mInternalHandler.setAsrListener(asrListener);

                // A listener left from an earlier session is reused; one cleared by destroy or a
                // disconnect is recreated here.
                if (mListener == null) {
                    mListener = new InternalAsrServerListener();
                }
                synchronized (HANDLER_LOCK) {
                    mListener.setListenerHandler(mInternalHandler);
                }

                connectToService();
            }
        });

        InitArgs initArgs = new InitArgs(intent, asrListener);

        putMessage(Message.obtain(null, MSG_INIT, initArgs));
    }

    @Override
    public void startListening(Intent intent) {
        // Rejected on the caller's thread before anything is queued.
        if (intent == null) {
            throw new IllegalArgumentException("intent must not be null");
        }

        putMessage(Message.obtain(null, MSG_START, intent));
    }

    @Deprecated
    public void startPermissionRequestForEngine() {
        AsrLog.e(TAG, "permission will request by engine self");
    }

    @Override
    public void stopListening() {
        putMessage(Message.obtain(null, MSG_STOP));
    }

    @Override
    public void updateLexicon(Intent intent) {
        if (intent == null) {
            throw new IllegalArgumentException("intent must not be null");
        }

        putMessage(Message.obtain(null, MSG_UPDATE_LEXICON, intent));
    }

    @Override
    public void updateParams(Intent intent) {
        AsrLog.i(TAG, "updateParams");
    }

    @Override
    public void writePcm(byte[] bytes, int length) {
        // The array travels by reference in obj and is read later on the worker thread, with the
        // length in arg1.
        putMessage(Message.obtain(null, MSG_WRITE_PCM, length, 0, bytes));
    }

    /**
     * Receives bind callbacks from the platform and moves them onto the worker thread. It runs
     * them inline only when posting fails, for example when mHandler is null or its looper is
     * quitting.
     */
    public class Connection implements ServiceConnection {
        private Connection() {
        }

        @Override
        public void onServiceConnected(final ComponentName name, final IBinder service) {
            AsrLog.w(TAG, "onServiceConnected");

            boolean result = false;
            synchronized (HANDLER_LOCK) {
                if (mHandler != null) {
                    result = mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onHiAiServiceConnected(name, service);
                        }
                    });
                }
            }
            if (!result) {
                onHiAiServiceConnected(name, service);
            }
        }

        @Override
        public void onServiceDisconnected(final ComponentName name) {
            boolean result = false;
            synchronized (HANDLER_LOCK) {
                if (mHandler != null) {
                    result = mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onHiAiServiceDisconnected(name);
                        }
                    });
                }
            }
            if (!result) {
                onHiAiServiceDisconnected(name);
            }

            AsrLog.d(TAG, "onServiceDisconnected - Success");
        }
    }

    /**
     * Carries init's intent and listener as the obj of the MSG_INIT message.
     */
    public static class InitArgs {
        private final Intent intent;

        private final AsrListener listener;

        public InitArgs(Intent intent, AsrListener listener) {
            this.intent = intent;
            this.listener = listener;
        }
    }

    /**
     * Runs on the looper chosen in init and turns callback message codes into AsrListener calls:
     * codes 1 to 7 in handleMessagePart1 and 8 to 15 in handleMessagePart2. With no listener set,
     * as after handleDestroy, every message is dropped.
     */
    public static class InternalHandle extends Handler {
        private AsrListener asrListener;

        private void setAsrListener(AsrListener listener) {
            asrListener = listener;
        }

        // 这个函数不允许增加任何代码
        private boolean handleMessagePart1(Message message) {
            // Returns true without dispatching when the listener is unset, so handleMessagePart2
            // is not tried; a payload of the wrong type is ignored.
            boolean ret = true;
            if (asrListener == null) {
                AsrLog.d(TAG, "handleMessagePart1 listener is null");
                return true;
            }

            Object o = message.obj;
            Bundle data;
            switch (message.what) {
                case 2:
                    if (o instanceof byte[]) {
                        asrListener.onBufferReceived((byte[]) o);
                    }
                    break;
                case 1:
                    asrListener.onBeginningOfSpeech();
                    break;
                case 3:
                    asrListener.onEndOfSpeech();
                    break;
                case 4:
                    if (o instanceof Integer) {
                        asrListener.onError((int) o);
                    }
                    break;
                case 5:
                    if (o instanceof Bundle) {
                        asrListener.onInit((Bundle) o);
                    }
                    break;
                case 7:
                    if (o instanceof Bundle) {
                        data = (Bundle) o;
                        asrListener.onPartialResults(data);
                    }
                    break;
                case 6:
                    if (o instanceof Bundle) {
                        data = (Bundle) o;
                        asrListener.onResults(data);
                    }
                    break;
                default:
                    ret = false;
                    AsrLog.d(TAG, "mInternalHandler handleMessage default");
                    break;
            }
            return ret;
        }

        // 这个函数不允许增加任何代码
        private boolean handleMessagePart2(Message message) {
            // Code 9 carries an event type in arg1, and code 11 carries an int in arg1 alongside
            // its String.
            boolean ret = true;
            if (asrListener == null) {
                AsrLog.d(TAG, "handleMessagePart2 listener is null");
                return true;
            }

            Object o = message.obj;
            switch (message.what) {
                case 8:
                    if (o instanceof Float) {
                        asrListener.onRmsChanged((Float) o);
                    }
                    break;
                case 9:
                    if (o instanceof Bundle) {
                        asrListener.onEvent(message.arg1, (Bundle) o);
                    }
                    break;
                case 10:
                    asrListener.onEnd();
                    break;
                case 11:
                    if (o instanceof String) {
                        asrListener.onLexiconUpdated((String) o, message.arg1);
                    }
                    break;
                case 12:
                    asrListener.onRecordStart();
                    break;
                case 13:
                    asrListener.onRecordEnd();
                    break;
                case 14:
                    asrListener.onServiceConnected();
                    break;
                case 15:
                    asrListener.onServiceDisconnected();
                    break;
                default:
                    ret = false;
                    AsrLog.d(TAG, "mInternalHandler handleMessage default");
                    break;
            }
            return ret;
        }

        @Override
        public void handleMessage(Message message) {
            // A null listener stops the message here, before either part runs.
            if (asrListener == null) {
                AsrLog.d(TAG, "handleMessage listener is null");
                return;
            }
            if (handleMessagePart1(message) || handleMessagePart2(message)) {
                return;
            }
            AsrLog.d(TAG, "unknown message");
        }

        public InternalHandle(Looper looper) {
            super(looper);
        }

    }
}
