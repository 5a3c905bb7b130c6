/*
 * Declares the read-only properties and nullable next-entry accessor that implementing node types
 * provide.
 */
package welderex.hub

interface DictNode {
  val kind: DictEntryKind
  val value: String
  val position: jj2
  val senses: List<String>
  fun next(): DictEntry?
}
