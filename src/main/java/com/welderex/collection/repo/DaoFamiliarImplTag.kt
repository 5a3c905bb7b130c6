/*
 * Yields "FamiliarDaoHolder", the simple class name, looked up through reflection on each call.
 */
package com.welderex.collection.repo

private object DaoFamiliarImplTag: () -> String by { FamiliarDaoHolder::class.java.simpleName }
