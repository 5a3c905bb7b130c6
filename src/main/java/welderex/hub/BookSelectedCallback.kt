// The school-book picker's "book selected" callback under the name the item click listener uses: the same class as SelectBookVersionAction (shows the version dialog for the book).
package welderex.hub

typealias BookSelectedCallback = cn.telleto.android.digitize.module.memorize.ui.SelectBookVersionAction
