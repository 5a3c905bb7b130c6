// The app's user tag row (class missing from the tree): the type the index view model's tag holds; no caller reads its fields.
package cn.telleto.android.digitize.module.dict.vm

/** A tag the user set on a word (a row of table_user_tag). */
class UserTagEntity
