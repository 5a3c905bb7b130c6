/*
 * Produces "?" for any string, so a single-element join yields just "?".
 */
package com.welderex.collection.repo

private object DaoCollectionWordOpsIsWordsInCollectionPlaceholders: (String) -> CharSequence by { "?" }
