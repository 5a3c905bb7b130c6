package welderex.hub

/** The floating limited-time offer ball shown over the pages. */
typealias LimitedTimePurchaseView = com.welderex.framework.ui.view.AppLimitedTimePurchaseView
