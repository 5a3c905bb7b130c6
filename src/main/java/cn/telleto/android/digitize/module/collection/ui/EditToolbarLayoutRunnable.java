package cn.telleto.android.digitize.module.collection.ui;

import android.view.View;

/**
 * Posted on the category edit page's toolbar once its edit buttons are set (the DispatchRunnable
 * kind it passed had no case of its own): lays the toolbar out again with the changed buttons.
 */
public final class EditToolbarLayoutRunnable implements Runnable {
    private final View toolBar;

    public EditToolbarLayoutRunnable(View toolBar) {
        this.toolBar = toolBar;
    }

    @Override
    public final void run() {
        toolBar.requestLayout();
    }
}
