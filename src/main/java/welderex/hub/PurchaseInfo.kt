// The app's callback through which the lesson module asks about purchases: the members its callers use.
package welderex.hub

/** Answers whether a lesson was bought and whether it can be bought. */
interface PurchaseInfo {
    fun isPurchased(lessonId: String?): Boolean

    fun isAvailable(lessonId: String?): Boolean
}
