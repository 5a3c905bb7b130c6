// The app's entry of the English look-up history: the history holds each looked-up word by its uwid, as the history adapter binds it.
package welderex.hub

/** One entry of the English look-up history: the word's uwid. */
typealias EnglishSearchHistoryEntity = String
