/*
 * Gives static access to the running BaseApplication, read from BaseApplication.instanceHolder.
 * Every accessor, property and ensure call here goes through getApplication2, so each one throws
 * IllegalStateException until that holder has a value.
 */
package welderex.hub

import android.content.Context
import cn.telleto.android.digitize.app.BaseApplication

object ApplicationHolder {
    @JvmStatic
    fun getApplication2(): BaseApplication {
        val delegate = BaseApplication.instanceHolder
        // The delegate keeps the application once it has been set
        return delegate.value as BaseApplication?
            ?: throw IllegalStateException("application" + " not initialized")
    }

    @JvmStatic
    fun getApplication(): BaseApplication = getApplication2()

    @JvmStatic
    fun get(): BaseApplication = getApplication2()

    @JvmStatic
    fun getInstance(): BaseApplication = getApplication2()

    @JvmStatic
    fun getContext(): Context = getApplication2()

    fun appContext(): Context = getApplication2()

    fun application(): BaseApplication = getApplication2()

    val application: BaseApplication
        @JvmName("applicationValue") get() = getApplication2()

    val application2: BaseApplication
        @JvmName("application2Value") get() = getApplication2()

    /** Throws IllegalStateException while the application is not set yet. */
    fun ensureInitialized() {
        getApplication2()
    }

    fun ensureInit() = ensureInitialized()
}
