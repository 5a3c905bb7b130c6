/*
 * Plugs ShowPageTypeResolver in as the route delegate for resource routing.
 */
package cn.telleto.android.digitize.repo.system

import welderex.hub.RouteDelegate
import welderex.hub.RouteInitializer
import welderex.hub.ShowPageTypeResolver

/**
 * 提供资源路由的委托实现。
 */

object ProjectResourceRouteInitializer : RouteInitializer {
    /**
     * Returns the same object on each call.
     */
    override fun createDelegate(): RouteDelegate {
        return ShowPageTypeResolver
    }
}
