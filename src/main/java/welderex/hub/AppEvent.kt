// The app's event type: the argument type of AppUtils2.handleEvent; it carries a name.
package welderex.hub

open class AppEvent(val name: String? = null)
