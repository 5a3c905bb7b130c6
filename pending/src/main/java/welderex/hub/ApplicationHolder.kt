package welderex.hub

import cn.telleto.android.digitize.app.BaseApplication

object ApplicationHolder {
    /**
     * Throws IllegalStateException if called before the application delegate holds a value.
     */
    fun getApplication2(): BaseApplication {
        val delegate = BaseApplication.instanceHolder
        // The delegate keeps the application once it has been set
        return delegate.value as BaseApplication?
            ?: throw IllegalStateException("application" + " not initialized")
    }
}
