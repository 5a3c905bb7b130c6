/*
 * Maps every string to "?", ignoring whether the value is empty or duplicated.
 */
package com.welderex.collection.repo

private object DaoFamiliarImplFindWordsFamiliarBatchPlaceholders: (String) -> CharSequence by { "?" }
