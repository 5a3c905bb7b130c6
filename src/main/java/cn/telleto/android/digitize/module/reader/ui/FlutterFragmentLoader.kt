/*
 * Attaches the reader activity to the shared Flutter engine helper, if there is one, before
 * putting the lazily created Flutter fragment into the fragment container.
 */
package cn.telleto.android.digitize.module.reader.ui

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/**
 * BookReaderFlutterActivity 加载 Flutter Fragment
 */
class FlutterFragmentLoader(
        private val readerActivity: BookReaderFlutterActivity,
) : () -> Unit {

    override fun invoke() {
        BaseApplication.getInstance().flutterEngineHelper?.activity = readerActivity
        // Reading fragmentLazy.value creates the fragment on first use; later calls reuse the same
        // instance.
        readerActivity.replaceFragment(R.id.fragment_container, readerActivity.fragmentLazy.value)
    }
}
