/*
 * A mutable holder for one nullable value, empty until assigned.
 */
package welderex.hub

/**
 * 可变值持有者
 */
class ValueHolder<T> {
    @JvmField
    var value: T? = null
}
