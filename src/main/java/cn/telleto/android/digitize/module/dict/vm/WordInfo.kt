// The app's index word entry (class missing from the tree): the type the index view model's word list holds; no caller reads its fields.
package cn.telleto.android.digitize.module.dict.vm

/** One word of an index list. */
class WordInfo
