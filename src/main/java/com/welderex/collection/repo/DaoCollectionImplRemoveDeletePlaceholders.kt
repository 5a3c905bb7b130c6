/*
 * Returns "?" for every string; an empty list joined through it gives "".
 */
package com.welderex.collection.repo

private object DaoCollectionImplRemoveDeletePlaceholders: (String) -> CharSequence by { "?" }
