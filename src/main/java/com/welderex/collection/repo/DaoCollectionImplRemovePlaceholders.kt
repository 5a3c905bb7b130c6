/*
 * Maps each input string to "?", keeping the count of elements but none of their text.
 */
package com.welderex.collection.repo

private object DaoCollectionImplRemovePlaceholders: (String) -> CharSequence by { "?" }
