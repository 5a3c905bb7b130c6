// The app's service marker type: the interface AppUtils2 declares; callers use no member of it.
package welderex.hub

interface AppService
