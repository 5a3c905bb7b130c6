// The app's mutable int holder: an id, counters and a total shared between a caller and its callbacks.
package welderex.hub

class CollectionIdHolder {
    @JvmField var id: Int = 0
    @JvmField var count: Int = 0
    @JvmField var total: Int = 0
    @JvmField var value: Int = 0
}
