/*
 * Runnable that passes the layout manager's pendingValue to its callback's dispatch; both kind
 * branches run identical code, so kind makes no difference to the result.
 */
package welderex.hub;

import com.welderex.ciku.adapter.HaierParticipleWordsLayoutManager;

public final class ParticipleRunnable implements Runnable {
    public final int kind;
    public final HaierParticipleWordsLayoutManager manager;

    public ParticipleRunnable(HaierParticipleWordsLayoutManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void run() {
        int i = this.kind;
        HaierParticipleWordsLayoutManager haierParticipleWordsLayoutManager = this.manager;
        switch (i) {
            case 0:
                NullChecks.checkNotNullParameter(haierParticipleWordsLayoutManager, "this$0");
                // pendingValue is read when run executes, not when the runnable is created, so a
                // value changed after posting is the one dispatched.
                haierParticipleWordsLayoutManager.callback.dispatch(haierParticipleWordsLayoutManager.pendingValue);
                return;
            default:
                NullChecks.checkNotNullParameter(haierParticipleWordsLayoutManager, "this$0");
                haierParticipleWordsLayoutManager.callback.dispatch(haierParticipleWordsLayoutManager.pendingValue);
                return;
        }
    }
}
