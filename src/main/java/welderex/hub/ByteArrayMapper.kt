// The hub's value transformer: maps one value to another, e.g. a payload to its bytes.
package welderex.hub

interface ByteArrayMapper {
    fun apply(value: Any?): Any?
}
