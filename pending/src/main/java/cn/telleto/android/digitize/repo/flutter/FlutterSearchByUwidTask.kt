/*
 * Looks up a uwid in the gtype-selected dictionary named with the ".dict" suffix and sends the
 * match, or null if that dictionary is missing, through the Flutter result.
 */
package cn.telleto.android.digitize.repo.flutter

import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppLexiconApi
import welderex.hub.FlutterMethodRepository
import welderex.hub.HubUtils
import io.flutter.plugin.common.MethodChannel

internal suspend fun flutterSearchByUwidTask(result: MethodChannel.Result, repository: FlutterMethodRepository, uwid: String?) {
    // Any gtype other than 8221 uses the 8207 dictionary
    val gtypeId = if (WelderexAppEnvApi.getGtypeId() != 8221) 8207 else 8221
    result.success(WelderexAppLexiconApi.getADict(HubUtils.concatIntPair(gtypeId, "wys_lwddgjyycd_", ".dict"))?.findByUwid(uwid))
}
