package com.welderex.collection.repo

/** The DAO of table_user_label as LabelDaoHolder holds it: DBCollectionApi locks on it around its label writes. */
class LabelRepo
