/*
 * Callback of type (() -> Unit) -> Unit that throws NullPointerException whenever invoked, without
 * running the function passed in.
 */
package cn.telleto.android.digitize.repo.network

import welderex.hub.AiCreationStreamRequestBlock

// aiCreationStreamRequest()
internal class AiCreationStreamIgnoreHandler(outer: AiCreationStreamRequestBlock? ):  ((() -> Unit)) -> Unit{
    override fun invoke(p0: () -> Unit) {
        throw NullPointerException()
    }
}
