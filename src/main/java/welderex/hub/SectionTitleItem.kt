// The app's SectionTitleItem: A group heading in the phonetic lesson grid.
package welderex.hub

class SectionTitleItem(@JvmField val title: String)
