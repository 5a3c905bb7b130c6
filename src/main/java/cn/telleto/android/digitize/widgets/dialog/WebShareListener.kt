/*
 * Feeds the stroke-order share page shown in a WebView. Resource requests are answered from the
 * view model's dictionary page stream. Once the page finishes loading, the word's stroke SVG is
 * read from the local lexicon and passed to the page through the JS interface. The remaining
 * callbacks are empty.
 */
package cn.telleto.android.digitize.widgets.dialog

import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.dict.vm.WordSearchViewModel
import cn.telleto.android.digitize.repo.web.js.WordPageJsInterface
import com.welderex.web.listener.OnWelderexWebLoadListener
import java.io.ByteArrayInputStream
import java.io.InputStream
import cn.telleto.android.digitize.repo.system.DictResourceLoader
import com.welderex.framework.api.WelderexAppEnvApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WebShareListener(
    private val viewModel: WordSearchViewModel,
    private val jsInterface: WordPageJsInterface,
    private val word: String
) : OnWelderexWebLoadListener {

    override fun onPageStarted(url: String?) {
    }

    override fun onProgressChanged(newProgress: Int) {
    }

    override fun onRequest(url: String?): InputStream {
        // An empty stream stands in for a missing resource, since the return type is non-null.
        return viewModel.openDictPageStream( url,"bishun/html/bishunShare.html") ?: ByteArrayInputStream("".toByteArray())
    }

    override fun onPageFinished(url: String?) {
        // data has load success
        viewModel.viewModelScope.launch {
            // Running in viewModelScope ties the load to the view model's lifetime, so it is
            // cancelled when the view model is cleared.
            loadShareContent( jsInterface, word )
        }
    }

    override fun onScaleChanged(oldScale: Float, newScale: Float) {
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
    }
}

/** Reads the stroke SVG of word from the local lexicon and hands it to the share page. */
private suspend fun loadShareContent(jsInterface: WordPageJsInterface, word: String) {
    val svgData = withContext(Dispatchers.IO) {
        DictResourceLoader.builderLazy.value.getLocalDict2(WelderexAppEnvApi.gtypeId.toString(), ".svg", true)
            ?.findByKey(word)
    }
    // svgData is null when getLocalDict2 returns null, and it is passed on as it is.
    jsInterface.loadNewSvgForShare(svgData)
}
