/*
 * Handles uncaught exceptions: it logs the throwable, then always closes the application.
 */
package com.welderex.framework.base

import com.welderex.log.api.WelderexLogApi

/**
 * 当Uncaught Exception发生时会转入该重写的方法来处理
 */
internal class CrashHandler : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        try {
            try {
                WelderexLogApi.fLog(null, e)
            } catch (ex: Exception) {
                // If the main log call throws, the exception log is used instead; finally still
                // closes the app.
                WelderexLogApi.exception(CrashHandler::class.java.simpleName, e)
            }
        } finally {
            AppBaseApplication.instance.closeApplication()
        }
    }
}
