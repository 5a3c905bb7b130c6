/*
 * Returns the simple class name of CollectionDaoHolder, "CollectionDaoHolder", each time it is
 * called.
 */
package com.welderex.collection.repo

private object DaoCollectionImplTag: () -> String by { CollectionDaoHolder::class.java.simpleName }
