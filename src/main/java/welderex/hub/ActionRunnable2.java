package welderex.hub;

import com.welderex.ciku.adapter.HaierParticipleWordsLayoutManager;

import dev.fluttercommunity.plus.connectivity.ConnectivityBroadcastReceiver;

public final class ActionRunnable2 implements Runnable {

    public final int kind;
    public final Object target;

    public ActionRunnable2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    // The kind selects which of the three actions runs against the target.
    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                AliyunSpeechRecognizer recognizer = (AliyunSpeechRecognizer) obj;
                NullChecks.checkNotNull(recognizer, "");
                SpeechListener errorCallback = recognizer.getListener();
                if (errorCallback != null) {
                    errorCallback.onError(5);
                    return;
                }
                return;
            case 1:
                HaierParticipleWordsLayoutManager manager = (HaierParticipleWordsLayoutManager) obj;
                NullChecks.checkNotNull(manager, "");
                manager.config.collapseItems(manager.suffixStartIndex);
                return;
            default:
                ConnectivityBroadcastReceiver receiver = (ConnectivityBroadcastReceiver) obj;
                // Sends the current connection types to the listening side, as the receiver does
                // on each connectivity broadcast.
                receiver.onReceive(null, null);
                return;
        }
    }
}
