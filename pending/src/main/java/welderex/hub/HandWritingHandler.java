/*
 * Handler on the given looper that feeds stroke batches to the board. A message whose what equals
 * board.msgWhat and whose obj is a non-empty ArrayList is copied and passed to
 * AppHandWritingBoardView.handleStrokes on the looper's thread; any other message is ignored.
 * Failures are logged, not rethrown.
 */
package welderex.hub;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.welderex.log.api.WelderexLogApi;
import com.welderex.ocr.widget.AppHandWritingBoardView;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Result;
import kotlin.ResultKt;

public final class HandWritingHandler extends Handler {
    public final AppHandWritingBoardView board;

    public HandWritingHandler(AppHandWritingBoardView view, Looper looper) {
        super(looper);
        this.board = view;
    }

    @Override
    public final void handleMessage(Message message) {
        NullChecks.checkNotNullParameter(message, "msg");
        int what = message.what;
        AppHandWritingBoardView appHandWritingBoardView = this.board;
        if (what == appHandWritingBoardView.msgWhat) {
            Object obj = message.obj;
            Collection collection;
            if (obj instanceof ArrayList) {
                collection = (ArrayList) obj;
            } else {
                collection = null;
            }
            if (collection != null && !collection.isEmpty()) {
                Object result;
                try {
                    // A new ArrayList is passed, so the board gets its own list, separate from the
                    // one held by the message.
                    AppHandWritingBoardView.handleStrokes(appHandWritingBoardView, new ArrayList<>(collection));
                    result = Result.constructor_impl(UnitValue.INSTANCE);
                } catch (Throwable th) {
                    result = Result.constructor_impl(ResultKt.createFailure(th));
                }
                Throwable exceptionOrNull_impl = Result.exceptionOrNull_impl(result);
                if (exceptionOrNull_impl != null) {
                    WelderexLogApi.INSTANCE.exception(appHandWritingBoardView.logTag, exceptionOrNull_impl);
                }
            }
        }
    }
}
