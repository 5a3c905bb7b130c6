/*
 * A FlutterFragment that its CachedEngineBuilder attaches to an already running engine, and that
 * registers a favourite-data listener on its host activity when it is created.
 */
package cn.telleto.android.digitize.module.reader.ui

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import cn.telleto.android.digitize.module.base.BaseActivity
import welderex.hub.DictViewModel
import io.flutter.embedding.android.FlutterFragment

class BookReaderFlutterFragment : FlutterFragment() {

    private val dictViewModel by activityViewModels<DictViewModel>()

    /**
     * The engine must already be in FlutterEngineCache under this id when the fragment attaches,
     * or FlutterFragment fails with an exception.
     */
    class CachedEngineBuilder :
        FlutterFragment.CachedEngineFragmentBuilder(
            BookReaderFlutterFragment::class.java,
            "welderex_flutter_engine_id_default"
        )

    var onChapterStateChanged: ((Boolean) -> Unit)? = null
    
    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be a BaseActivity; any other host throws ClassCastException here.
        val activity = getActivity() as BaseActivity
        // The listener is registered but ignores its arguments
        activity.addFavoriteDataChangeListener { _, _ ->

        }
    }
}
