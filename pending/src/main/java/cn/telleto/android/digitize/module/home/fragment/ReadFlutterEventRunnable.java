/*
 * When run, captures the fragment's window cropped to its view and hands the result to a
 * ReadFlutterFragment callback bound to the given floating search view.
 */
package cn.telleto.android.digitize.module.home.fragment;

import android.app.Activity;

import com.welderex.framework.ui.view.AppFloatingSearchView;

import welderex.hub.BitmapHelper;
import welderex.hub.Lazy;
import welderex.hub.SearchEnglishTabLogger;

import cn.telleto.android.digitize.repo.system.BitmapApiConstants;

public final class ReadFlutterEventRunnable implements Runnable {
    public final ReadFlutterFragment fragment;
    public final AppFloatingSearchView view;

    public ReadFlutterEventRunnable(ReadFlutterFragment readFlutterFragment, AppFloatingSearchView appFloatingSearchView) {
        this.fragment = readFlutterFragment;
        this.view = appFloatingSearchView;
    }

    @Override
    public final void run() {
        SearchEnglishTabLogger searchEnglishTabLogger = ReadFlutterFragment.defaultRef;
        Lazy lazy = BitmapApiConstants.tag;
        ReadFlutterFragment readFlutterFragment = this.fragment;
        // getActivity() is null once the fragment is detached; a null window is then passed on,
        // and getView() may be null as well, so the outcome rests on captureWindowCropped.
        Activity activity = readFlutterFragment.getActivity();
        BitmapHelper.captureWindowCropped(activity != null ? activity.getWindow() : null, readFlutterFragment.getView(), new ReadFlutterFragment$onEvent$3$1(readFlutterFragment, this.view));
    }
}
