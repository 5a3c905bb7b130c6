package androidx.window.embedding

/**
 * Base class of the embedding rules. Two rules are equal when their tags are equal.
 */
abstract class EmbeddingRule(
    /**
     * The optional tag of this [EmbeddingRule].
     */
    val tag: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmbeddingRule) return false

        // Subclass is ignored, so any two rules with null tags compare equal.
        return tag == other.tag
    }

    /**
     * A null tag hashes to 0, consistent with equals treating null tags alike.
     */
    override fun hashCode(): Int {
        return tag?.hashCode() ?: 0
    }
}
