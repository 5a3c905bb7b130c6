/*
 * Returns LabelDaoHolder's simple class name, "LabelDaoHolder", computed each time it is invoked.
 */
package com.welderex.collection.repo

private object DaoLabelImplTag: () -> String by { LabelDaoHolder::class.java.simpleName }
