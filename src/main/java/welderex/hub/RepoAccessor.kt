/*
 * Hands out shared objects held by EventLogger: each getter reads the value of one of its holders
 * and casts it to the expected type, so a holder of another type throws ClassCastException. The
 * property array holds one resolved reference, to isDebug.
 */
package welderex.hub

import android.os.HandlerThread

import com.welderex.framework.repo.io.api.AppLabelHandler
import com.welderex.framework.repo.io.api.EventLogger

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty

object RepoAccessor {

    val propertyDelegates: Array<KProperty<*>> = arrayOf(
        lazy {
            Reflection.property1(
                PropertyReference1Impl(
                    RepoAccessor::class.java, "isDebug", "isDebug()Z", 0
                )
            )
        }.value
    )

    fun getRepoString(y: RepoAccessor): String {
        return EventLogger.repoStringLazy.value as String
    }

    fun getRepoService(y: RepoAccessor): AppLabelHandler {
        return EventLogger.repoServiceLazy.value as AppLabelHandler
    }

    fun getRepoThread(y: RepoAccessor): HandlerThread {
        return EventLogger.repoThreadLazy.value as HandlerThread
    }

    fun getRepoInstance(): EventLogger {
        return EventLogger.instanceLazy.value
    }

}
