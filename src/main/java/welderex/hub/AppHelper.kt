// The app's application helper: created lazily by BaseApplication; no member is called on it.
package welderex.hub

class AppHelper
