// The phonetic lesson page's audio row.
package welderex.hub

data class AudioEntry(val item: AudioItem) : CoverBase()
