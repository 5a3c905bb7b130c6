// The app's reading-training book type (name missing from the tree): callers use it for the books of a category.
package cn.telleto.android.digitize.pojo

/** A book of a reading-training category. */
typealias ReadTraningBook = ReadTraningBookCategory.Book
