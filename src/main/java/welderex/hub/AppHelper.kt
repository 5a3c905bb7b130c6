// The app's application helper (missing): created lazily by BaseApplication; no member is called on it.
package welderex.hub

class AppHelper
