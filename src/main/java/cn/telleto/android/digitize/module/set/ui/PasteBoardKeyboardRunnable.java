package cn.telleto.android.digitize.module.set.ui;

import com.welderex.framework.api.WelderexAppKeyboardApi;

/**
 * Posted 300 ms after the paste board's edit state shows its input area (the DispatchRunnable kind
 * it passed had no case of its own): focuses the input area and shows the keyboard.
 */
public final class PasteBoardKeyboardRunnable implements Runnable {
    private final ClipBoardWebActivity activity;

    public PasteBoardKeyboardRunnable(ClipBoardWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.isFinishing()) {
            return;
        }
        WelderexAppKeyboardApi.showKeyboard(activity.inputArea());
    }
}
