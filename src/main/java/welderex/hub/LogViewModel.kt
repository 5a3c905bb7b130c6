package welderex.hub

import androidx.lifecycle.ViewModel

/**
 * 带 TAG 的 ViewModel 基类
 */
open class LogViewModel : ViewModel() {
    /**
     * Named after LogViewModel itself, so every subclass gets the same tag.
     */
    private val TAG: String by lazy {
        LogViewModel::class.java.getSimpleName()
    }
}
