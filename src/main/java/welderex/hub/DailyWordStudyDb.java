/*
 * Static access to table_daily_words_study_info, a per-day study plan filtered by uwid, zero_time
 * (local midnight in millis), type and dtype; dtype always comes from the current gtype id.
 * resetDailyStudyWords seeds today's rows from a list in one transaction and returns today's
 * uwid-to-modify_time map, the same map getUwidModifyTimes reads. updateModifyTime stamps one
 * word, and the count and zero_time lookups read the same rows. Database errors inside each try
 * block are logged through WelderexLogApi and swallowed, so callers see null, 0 or no change.
 */
package welderex.hub;

import android.database.Cursor;
import android.text.TextUtils;

import cn.telleto.android.digitize.repo.database.impl.DailyWordStudyDaoHolder;

import com.welderex.framework.api.WelderexAppDBApi;
import com.welderex.framework.api.WelderexAppEnvApi;
import com.welderex.log.api.WelderexLogApi;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

import org.sqlite.database.sqlite.SQLiteDatabase;

@SuppressWarnings("unused")
public abstract class DailyWordStudyDb {

    /**
     * Optionally replaces today's plan for type with uwids, then returns today's
     * uwid-to-modify_time map. The result is null for a null or empty list, when no rows remain,
     * or when an error aborts the work. type is unboxed before the try, so a null type throws
     * NullPointerException to the caller.
     */
    public static LinkedHashMap<String, Long> resetDailyStudyWords(List<String> uwids, boolean rest, Integer type) {
        if (uwids == null || uwids.isEmpty()) return null;
        final DailyWordStudyDao dao = DailyWordStudyDaoHolder.dao;
        int type_value = type;
        String dtypeValue = String.valueOf(WelderexAppEnvApi.Companion.getGtypeId());
		/*工作步骤： 1. 先获得日程表中的今日需要学习的词条。
                       2. 需要时再用传过来的list替换掉日程表中今日需要学习的词条集合。
                       3. 再获得日程表中的今日需要学习的词条及其修改时间。
         */
        WelderexLogApi.INSTANCE.info(DailyWordStudyDao.getTag(), "setDailyStudyWords() reset = " + rest + " type = " + type_value + " dtype = " + dtypeValue + " uwids = " + uwids);
        LinkedHashMap<String, Long> modifyTimes = null;
        SQLiteDatabase db = null;
        Cursor select_cursor = null;
        Cursor select_cursor__ = null;
        try {
            DatabaseHelper.getInstance();
            db = DatabaseProvider.getDatabase(true);
            //获得当前时间零点的毫秒值。
            long currentTimeMillis = System.currentTimeMillis();
            // Truncates now to local midnight in the device time zone, so 14:37:05.250 becomes
            // 00:00:00.000 of the same day. Every query here matches zero_time against this value,
            // so earlier days' rows never match.
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(currentTimeMillis);
            instance.set(Calendar.HOUR_OF_DAY, 0);
            instance.set(Calendar.SECOND, 0);
            instance.set(Calendar.MINUTE, 0);
            instance.set(Calendar.MILLISECOND, 0);
            currentTimeMillis = instance.getTimeInMillis();

            if (db != null) {
                // Opened before the first query so the read, delete, inserts and re-read share one
                // transaction; it is marked successful only at the end of the try block.
                db.beginTransaction();//显式的开启一个事务。
            }
            //1. 先获得日程表中的今日需要学习的词条。
            if (db != null) {
                select_cursor = db.rawQuery("select uwid,modify_time FROM table_daily_words_study_info where zero_time=? and type = ? and dtype = ? order by modify_time DESC;", new String[]{String.valueOf(currentTimeMillis), String.valueOf(type_value), dtypeValue});
            }
            //如果传过来的rest == true ，则去重新生成今天需要学习的词条;传过来的rest == false, 会去判断cursor是否存在以及cursor中是否有数据。
            if (rest || select_cursor == null || select_cursor.getCount() == 0) {
				/*
				 2. 再用传过来的list替换掉日程表中今日需要学习的词条集合。
				 */
                //先清空今日尚未学习的词条。
                if (db != null) {
                    // Only rows still at modify_time 0 are removed, so words already studied today
                    // stay in the plan alongside the new list.
                    db.execSQL("DELETE FROM table_daily_words_study_info where zero_time=? and type = ? and dtype = ? and modify_time = ?;", new String[]{String.valueOf(currentTimeMillis), String.valueOf(type_value), dtypeValue, "0"});
                }
                //插入新的数据。
                for (String uwid : uwids) {
                    if (db != null) {
                        // REPLACE inserts each uwid with today's zero_time. Any row that conflicts
                        // with it on a unique key of the table is deleted first. modify_time is
                        // not given here.
                        db.execSQL("replace into table_daily_words_study_info(uwid,zero_time,type,dtype) values (?,?,?,?);", new Object[]{uwid, currentTimeMillis, type, dtypeValue});
                    }
                }
            }
            WelderexAppDBApi.Companion.closeCursor(select_cursor);
            //3. 再获得日程表中的今日需要学习的词条及其修改时间。
            if (db != null) {
                // Re-read after the rebuild so the result covers rows kept by the delete as well
                // as those just inserted.
                select_cursor__ = db.rawQuery("select uwid,modify_time FROM table_daily_words_study_info where zero_time=? and type = ? and dtype = ? order by modify_time DESC;", new String[]{String.valueOf(currentTimeMillis), String.valueOf(type_value), dtypeValue});
            }
            //取出修改时间
            if (WelderexAppDBApi.Companion.isCursorNotEmpty(select_cursor__)) {
                // Rows arrive with the newest modify_time first, and the LinkedHashMap keeps that
                // order. A repeated uwid keeps its first position but takes the later row's value.
                select_cursor__.moveToFirst();
                while (select_cursor__.isAfterLast() == false) {
                    String uwid = select_cursor__.getString(select_cursor__.getColumnIndex("uwid"));
                    long modifyTime = select_cursor__.getLong(select_cursor__.getColumnIndex("modify_time"));
                    // The map is created on the first row, so with no rows the method returns
                    // null. Rows with an empty uwid are skipped but still cause the map to exist.
                    if (modifyTimes == null) {
                        modifyTimes = new LinkedHashMap<>();
                    }
                    if (!TextUtils.isEmpty(uwid)) {
                        modifyTimes.put(uwid, modifyTime);
                    }
                    select_cursor__.moveToNext();
                }
                WelderexAppDBApi.Companion.closeCursor(select_cursor__);
            }
            if (db != null) {
                // Reached only when every step above succeeded. An exception jumps to the catch
                // and leaves the transaction unmarked before it is ended in finally.
                db.setTransactionSuccessful();
            }
        } catch (Exception e) {
            WelderexLogApi.INSTANCE.exception(DailyWordStudyDao.getTag(), e);
        } finally {
            WelderexAppDBApi.Companion.commitTransaction(db);
            WelderexAppDBApi.Companion.closeCursor(select_cursor);
            WelderexAppDBApi.Companion.closeCursor(select_cursor__);
        }
        return modifyTimes;
    }

    /** Another name for {@link #getUwidModifyTimes}: today's words of this type and their study times. */
    public static LinkedHashMap<String, Long> getDailyStudyWords(String type) {
        return getUwidModifyTimes(type);
    }

    /**
     * Reads today's rows for type, given as text, without a transaction, newest modify_time first.
     * Returns null when there is no database, no row or an error.
     */
    public static LinkedHashMap<String, Long> getUwidModifyTimes(String type) {
        final DailyWordStudyDao dao = DailyWordStudyDaoHolder.dao;
        String dtypeValue = String.valueOf(WelderexAppEnvApi.Companion.getGtypeId());
        LinkedHashMap<String, Long> modifyTimes = null;
        Cursor select_cursor = null;
        try {
            // Gets its database through DatabaseHelper.getInstance() rather than DatabaseProvider,
            // with the same argument true.
            SQLiteDatabase db = DatabaseHelper.getInstance().getDatabase(true);
            //获得当前时间零点的毫秒值。
            long currentTimeMillis = System.currentTimeMillis();
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(currentTimeMillis);
            instance.set(Calendar.HOUR_OF_DAY, 0);
            instance.set(Calendar.SECOND, 0);
            instance.set(Calendar.MINUTE, 0);
            instance.set(Calendar.MILLISECOND, 0);
            currentTimeMillis = instance.getTimeInMillis();

            if (db != null) {
                select_cursor = db.rawQuery("select uwid,modify_time FROM table_daily_words_study_info where zero_time=? and type = ? and dtype = ? order by modify_time DESC;", new String[]{String.valueOf(currentTimeMillis), type, dtypeValue});
            }
            if (WelderexAppDBApi.Companion.isCursorNotEmpty(select_cursor)) {
                select_cursor.moveToFirst();
                while (select_cursor.isAfterLast() == false) {
                    String uwid = select_cursor.getString(select_cursor.getColumnIndex("uwid"));
                    long modifyTime = select_cursor.getLong(select_cursor.getColumnIndex("modify_time"));
                    // As in resetDailyStudyWords, the map exists only once a row is seen, and
                    // empty uwids are skipped.
                    if (modifyTimes == null) {
                        modifyTimes = new LinkedHashMap<>();
                    }
                    if (!TextUtils.isEmpty(uwid)) {
                        modifyTimes.put(uwid, modifyTime);
                    }
                    select_cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            WelderexLogApi.INSTANCE.exception(DailyWordStudyDao.getTag(), e);
        } finally {
            WelderexAppDBApi.Companion.closeCursor(select_cursor);
        }
        return modifyTimes;
    }

    /**
     * Stamps today's row for type and uwid with the server time in whole seconds. A null or empty
     * uwid returns at once, and a missing row leaves the table unchanged.
     */
    public static void updateModifyTime(Integer type, String uwid) {
        if (TextUtils.isEmpty(uwid)) return;
        final DailyWordStudyDao dao = DailyWordStudyDaoHolder.dao;
        String dtype = String.valueOf(WelderexAppEnvApi.Companion.getGtypeId());
        // Serialized on the shared dao object; no other method here takes this lock, so reads can
        // interleave with an update.
        synchronized (dao) {
            try {
                DatabaseHelper.getInstance();
                SQLiteDatabase db = DatabaseProvider.getDatabase(true);
                long currentTimeMillis_ = WelderexAppEnvApi.Companion.getServertime();
                if (db != null) {
                    // Server milliseconds are divided down to whole seconds, so 90,500 becomes 90,
                    // while zero_time below still comes from the device clock.
                    Long modifyTime = currentTimeMillis_ / 1000;
                    //获得当前时间零点的毫秒值。
                    long currentTimeMillis = System.currentTimeMillis();
                    Calendar instance = Calendar.getInstance();
                    instance.setTimeInMillis(currentTimeMillis);
                    instance.set(Calendar.HOUR_OF_DAY, 0);
                    instance.set(Calendar.SECOND, 0);
                    instance.set(Calendar.MINUTE, 0);
                    instance.set(Calendar.MILLISECOND, 0);
                    currentTimeMillis = instance.getTimeInMillis();

                    db.execSQL("update table_daily_words_study_info set modify_time=? where zero_time=? and uwid=? and type = ? and dtype = ?", new Object[]{modifyTime, String.valueOf(currentTimeMillis), uwid, type, dtype});

                }
            } catch (Exception e) {
                WelderexLogApi.INSTANCE.exception(DailyWordStudyDao.getTag(), e);
            }
        }
    }

    /**
     * Counts rows for type across all days, since no zero_time condition is applied. Returns 0
     * with no database, no result or an error; a null type throws before the try.
     */
    public static int countStudyWords(Integer type) {
        final DailyWordStudyDao dao = DailyWordStudyDaoHolder.dao;
        int type_value = type;
        int count = 0;
        String dtypeValue = String.valueOf(WelderexAppEnvApi.Companion.getGtypeId());
        Cursor select_cursor = null;
        try {
            DatabaseHelper.getInstance();
            SQLiteDatabase db = DatabaseProvider.getDatabase(false);
            if (db != null) {
                String count_sql = "select count(*) FROM table_daily_words_study_info where type = ? and dtype = ?;";
                select_cursor = db.rawQuery(count_sql, new String[]{String.valueOf(type_value), dtypeValue});
            }
            if (WelderexAppDBApi.Companion.isCursorNotEmpty(select_cursor)) {
                select_cursor.moveToFirst();
                count = select_cursor.getInt(0);
            }
        } catch (Exception e) {
            WelderexLogApi.INSTANCE.exception(DailyWordStudyDao.getTag(), e);
        } finally {
            WelderexAppDBApi.Companion.closeCursor(select_cursor);
        }
        return count;
    }

    /**
     * Counts today's rows for type whose modify_time is not "0", such as rows stamped by
     * updateModifyTime. Rows with a NULL modify_time are not counted either, because a comparison
     * with NULL is never true in SQL.
     */
    public static int countUnfinishedWords(Integer type) {

        final DailyWordStudyDao dao = DailyWordStudyDaoHolder.dao;
        int count = 0;
        int type_value = type;
        String dtypeValue = String.valueOf(WelderexAppEnvApi.Companion.getGtypeId());
        Cursor select_cursor = null;
        try {
            DatabaseHelper.getInstance();
            SQLiteDatabase db = DatabaseProvider.getDatabase(false);
            if (db != null) {
                //获得当前时间零点的毫秒值。
                long currentTimeMillis = System.currentTimeMillis();
                Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(currentTimeMillis);
                instance.set(Calendar.HOUR_OF_DAY, 0);
                instance.set(Calendar.SECOND, 0);
                instance.set(Calendar.MINUTE, 0);
                instance.set(Calendar.MILLISECOND, 0);
                currentTimeMillis = instance.getTimeInMillis();

                String count_sql = "select count(*) FROM table_daily_words_study_info where zero_time=? and type = ? and dtype = ? and modify_time!=?;";
                select_cursor = db.rawQuery(count_sql, new String[]{String.valueOf(currentTimeMillis), String.valueOf(type_value), dtypeValue, "0"});
            }
            if (WelderexAppDBApi.Companion.isCursorNotEmpty(select_cursor)) {
                select_cursor.moveToFirst();
                count = select_cursor.getInt(0);
            }
        } catch (Exception e) {
            WelderexLogApi.INSTANCE.exception(DailyWordStudyDao.getTag(), e);
        } finally {
            WelderexAppDBApi.Companion.closeCursor(select_cursor);
        }
        return count;
    }

    /**
     * Returns, as text, the zero_time of a row for uwid and type whose modify_time is not NULL, or
     * null when nothing matches or on error. The query has no ORDER BY, so when the word was
     * planned on several days, which day is returned is not fixed.
     */
    public static String getZeroTime(int type, String uwid) {
        final DailyWordStudyDao dao = DailyWordStudyDaoHolder.dao;
        String time = null;
        int type_value = type;
        String dtypeValue = String.valueOf(WelderexAppEnvApi.Companion.getGtypeId());
        Cursor select_cursor = null;
        try {
            DatabaseHelper.getInstance();
            SQLiteDatabase db = DatabaseProvider.getDatabase(false);
            if (db != null) {
                // Rows still at modify_time 0 also match, since 0 is not NULL.
                select_cursor = db.rawQuery("select zero_time FROM table_daily_words_study_info where uwid=? and type = ? and dtype = ? and modify_time NOT NULL;", new String[]{uwid, String.valueOf(type_value), dtypeValue});
            }
            if (WelderexAppDBApi.Companion.isCursorNotEmpty(select_cursor)) {
                select_cursor.moveToFirst();
                time = select_cursor.getString(0);
            }
        } catch (Exception e) {
            WelderexLogApi.INSTANCE.exception(DailyWordStudyDao.getTag(), e);
        } finally {
            WelderexAppDBApi.Companion.closeCursor(select_cursor);
        }
        return time;
    }
}
