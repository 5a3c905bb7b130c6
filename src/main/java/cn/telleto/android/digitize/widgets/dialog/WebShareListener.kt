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

    override fun onPageStarted(p0: String?) {
    }

    override fun onProgressChanged(p0: Int) {
    }

    /**
     * The return type is non-null, so a url with no matching page falls back to a stream with no
     * bytes.
     */
    override fun onRequest(url: String?): InputStream {
        return viewModel.openDictPageStream( url,"bishun/html/bishunShare.html") ?: ByteArrayInputStream("".toByteArray())
    }

    override fun onPageFinished(p0: String?) {
        // data has load success
        viewModel.viewModelScope.launch {
            loadShareContent( jsInterface, word )
        }
    }

    override fun onScaleChanged(p0: Float, p1: Float) {
    }

    override fun onScrollChanged(p0: Int, p1: Int, p2: Int, p3: Int) {
    }
}

/** Reads the stroke SVG of word from the local lexicon and hands it to the share page. */
private suspend fun loadShareContent(jsInterface: WordPageJsInterface, word: String) {
    val svgData = withContext(Dispatchers.IO) {
        DictResourceLoader.builderLazy.value.getLocalDict2(WelderexAppEnvApi.gtypeId.toString(), ".svg", true)
            ?.findByKey(word)
    }
    jsInterface.loadNewSvgForShare(svgData)
}
