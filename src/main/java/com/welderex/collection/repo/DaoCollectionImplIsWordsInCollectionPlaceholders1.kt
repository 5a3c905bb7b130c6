/*
 * Returns "?" for every input string, so joining N strings yields N question marks.
 */
package com.welderex.collection.repo

private object DaoCollectionImplIsWordsInCollectionPlaceholders1: (String) -> CharSequence by { "?" }
