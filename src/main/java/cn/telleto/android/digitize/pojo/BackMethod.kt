// The app's review-order choice (class missing from the tree): the values its callers use.
package cn.telleto.android.digitize.pojo

/** In which order a review plan goes through its words. */
enum class BackMethod {
    /** Shuffled. */
    Random,

    /** Alphabetical. */
    AtoZ,

    /** Reverse alphabetical. */
    ZtoA,

    /** As the book lists them. */
    Book,
}
