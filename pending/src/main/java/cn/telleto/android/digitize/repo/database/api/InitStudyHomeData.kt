/*
 * Stamps the current server time on each home module's intro book: every module in
 * InputTypeConfig.homeModules is parsed with a fresh Gson, and each non-null dtype is passed to
 * updateBookTime.
 */
package cn.telleto.android.digitize.repo.database.api

import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppEnvApi

import welderex.hub.AppHolder
import welderex.hub.GsonUtils
import welderex.hub.InputTypeConfig

internal fun initStudyHomeData() {
  InputTypeConfig.homeModules?.forEach {
    // 应用实例为空时抛出异常
    AppHolder.getInstance()!!
    GsonUtils.parseHomeModule(
      it, Gson()
    )?.introInfo
      ?.dtype?.let { dtype ->
        DBStudyBookApi
          .updateBookTime(
            dtype,
            WelderexAppEnvApi.servertime
          )
      }
  }
}
