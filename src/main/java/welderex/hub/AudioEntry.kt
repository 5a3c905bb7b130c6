// The phonetic lesson page's audio row (missing).
package welderex.hub

data class AudioEntry(val item: AudioItem) : CoverBase()
