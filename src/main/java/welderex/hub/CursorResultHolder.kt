// The app's cursor result holder (missing): the long read from a query's first row.
package welderex.hub

class CursorResultHolder {
    @JvmField
    var value: Long = 0L
}
