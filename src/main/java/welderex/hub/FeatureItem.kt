// The app's suggested-feature card item: a feature's number, title, description and animated image.
package welderex.hub

/** One feature card: [id] numbers it (shown as its badge), [imageRes] is its raw GIF. */
data class FeatureItem(
    val id: Int,
    val title: String,
    val description: String,
    val imageRes: Int,
) {
    val desc: String get() = description
    val badge: Int get() = id
    val gif: Int get() = imageRes
    val imageUrl: Int get() = imageRes
}
