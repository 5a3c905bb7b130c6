package cn.telleto.android.digitize.module.reader.ui

import cn.telleto.android.digitize.app.BaseApplication

/**
 * Starts the Flutter engine of the book reader (light theme); once it runs, [FlutterFragmentLoader]
 * places the reader fragment (kind 3 of DelayedViewAction).
 */
class FlutterEngineStarter(private val activity: BookReaderFlutterActivity) : Runnable {
    override fun run() {
        BaseApplication.getInstance().initFlutterEngine(false, FlutterFragmentLoader(activity))
    }
}
