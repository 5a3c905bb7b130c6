// The app's AI-creation content store (class missing from the tree): creation contents by uwid, for the collection list.
package com.welderex.lib.creation.db

import com.welderex.lib.creation.bean.CreationContentInfo
import java.util.concurrent.ConcurrentHashMap

class CreationContentRepository {

    // Nothing in the tree gives creation contents or a request that fetches them, so the store starts empty.
    private val contents = ConcurrentHashMap<String, CreationContentInfo>()

    /** The stored content of [uwid]; null when none is stored (the list then shows its untitled label). */
    fun getOrFetchContent(uwid: String): CreationContentInfo? = contents[uwid]
}
