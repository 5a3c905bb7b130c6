package welderex.hub

/**
 * The daily word-study records' object (DailyWordStudyDaoHolder.dao, logging as
 * "DaoDailyWordStudyImpl"): one shared instance that the record writers lock on.
 */
class DailyWordStudyDaoImpl : DailyWordStudyDao
