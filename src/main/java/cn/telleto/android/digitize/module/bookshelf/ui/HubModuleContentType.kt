package cn.telleto.android.digitize.module.bookshelf.ui

// The app's module content types (class missing from the tree): the kinds a book chapter's media can be.
object HubModuleContentType {
    const val CONTENT_TYPE_TEXT = 0
    const val CONTENT_TYPE_AUDIO = 1
}
