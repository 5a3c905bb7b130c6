package cn.telleto.android.digitize.module.home.fragment

/**
 * Forwards the first value to the fragment's callback with type 5.
 */
class ValueChangedCallback(private val fragment: DailyUsageFragment) : (Long?, Long?, Boolean) -> Unit {
    override fun invoke(p1: Long?, p2: Long?, p3: Boolean) {
        // Only the first value is sent, and a null becomes the text "null".
        fragment.collectionCallback.invoke(5, p1.toString())
    }
}
