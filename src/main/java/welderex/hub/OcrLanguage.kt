// The app's language choice of the photo text recognition: the members its callers use.
package welderex.hub

/** The language the camera page recognises. */
enum class OcrLanguage {
    ENGLISH,
    CHINESE
}
