// The app's AI-creation (writing) content (class missing from the tree): what the collection list shows for a creation uwid.
package com.welderex.lib.creation.bean

class CreationContentInfo(
    var uwid: String? = null,
    var title: String? = null,
    var content: String? = null,
)
