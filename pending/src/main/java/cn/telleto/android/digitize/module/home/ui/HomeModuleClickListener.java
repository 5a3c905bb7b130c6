/*
 * Handles two unrelated click actions, chosen by kind: 0 shares a capture of the idiom-story web
 * content, and any other value opens search on the microlesson screen. activity is cast to the
 * class the chosen branch needs, so kind and activity type must agree or the click throws
 * ClassCastException.
 */
package cn.telleto.android.digitize.module.home.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import cn.telleto.android.digitize.module.base.BaseActivity;
import cn.telleto.android.digitize.repo.web.js.LessonJsInterface;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.welderex.framework.base.AppBaseDialogFragment;

import cn.telleto.android.digitize.widgets.dialog.DialogFactory;
import cn.telleto.android.digitize.repo.system.BitmapApiConstants;

import welderex.hub.BitmapHelper;
import welderex.hub.DialogManager;
import welderex.hub.Lazy;
import welderex.hub.NullChecks;

public final class HomeModuleClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity activity;

    public HomeModuleClickListener(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        BaseActivity baseActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = HomeModuleIdiomStoryWebActivity.DEFAULT_STATE;
                HomeModuleIdiomStoryWebActivity homeModuleIdiomStoryWebActivity = (HomeModuleIdiomStoryWebActivity) baseActivity;
                // The page's JS bridge may be absent; when present, it is called with
                // playOrPauseAudio(false) before the capture.
                LessonJsInterface lessonJsInterface = homeModuleIdiomStoryWebActivity.jsInterface;
                if (lessonJsInterface != null) {
                    lessonJsInterface.playOrPauseAudio(false);
                }
                DialogFactory dialogFactory = DialogManager.dialog;
                Lazy lazy = BitmapApiConstants.tag;
                View findViewById = homeModuleIdiomStoryWebActivity.findViewById(R.id.webview_content);
                NullChecks.f(findViewById, "findViewById(...)");
                // webview_content must be a FrameLayout for this cast to succeed.
                FrameLayout frameLayout = (FrameLayout) findViewById;
                Bitmap captureView = BitmapHelper.captureView(frameLayout);
                dialogFactory.getClass();
                AppBaseDialogFragment showShareBitmap = DialogFactory.showShareBitmap(homeModuleIdiomStoryWebActivity, "d", captureView);
                // The share dialog gets its callback only when showShareBitmap returns a dialog; a
                // null result just ends the click.
                if (showShareBitmap != null) {
                    showShareBitmap.callback = new HomeModuleIdiomStoryWebActivity$initView$3$1(homeModuleIdiomStoryWebActivity);
                    return;
                }
                return;
            default:
                VideoMicrolessonActivity$initData$1.openSearch((VideoMicrolessonActivity) baseActivity, view);
                return;
        }
    }
}
