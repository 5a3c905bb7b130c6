// The app's cursor result holder: the long read from a query's first row.
package welderex.hub

class CursorResultHolder {
    @JvmField
    var value: Long = 0L
}
