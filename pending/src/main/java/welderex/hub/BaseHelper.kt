// The app's helper base class (missing): WordDisplayUtil extends it; it declares no members.
package welderex.hub

open class BaseHelper
