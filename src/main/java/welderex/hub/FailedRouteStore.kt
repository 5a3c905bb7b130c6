package welderex.hub

import okhttp3.Route

class FailedRouteStore {

    /**
     * Insertion-ordered; removing a route that is not present is a no-op.
     */
    val failedRoutes = LinkedHashSet<Route>()

    /**
     *  Removes [route] from the set of failed routes.
     */
    @Synchronized

    fun forgetRoute(route: Route) {
        failedRoutes.remove(route)
    }
}
