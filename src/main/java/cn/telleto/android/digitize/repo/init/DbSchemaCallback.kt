/*
 * Defines the app's SQLite schema and its upgrade steps as a DatabaseHolder.DbHelper.DbCallback.
 * On a fresh database, onCreate2 builds the tables one after another. Each CREATE TABLE string
 * goes to WelderexAppDBApi.createTableWithoutCheckTableExist, together with either a CREATE INDEX
 * string or null. onUpgrade rebuilds table_learning_info whenever its type column is missing, and
 * for upgrades that cross version 3 it re-issues the listening, reading and dictation tables with
 * the same SQL as onCreate2. The two methods share no state, and each stops early when handed a
 * null database.
 */
package cn.telleto.android.digitize.repo.init

import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.DatabaseHolder
import welderex.hub.LogTagHolder2
import org.sqlite.database.sqlite.SQLiteDatabase

/**
 * Holds no fields, so all schema knowledge sits in the SQL literals of the two callbacks. A change
 * to a table in onCreate2 reaches existing installs only if onUpgrade gains a matching step.
 */
class DbSchemaCallback : DatabaseHolder.DbHelper.DbCallback {

    /**
     * Builds each SQL string and passes it straight to createTableWithoutCheckTableExist before
     * moving to the next table, so the calls run in the order written. A new table fits in as
     * another block of the same shape before the closing timing log.
     */
    override fun onCreate2(db: SQLiteDatabase?) {
        // The tag comes from AppSettings.Delegates.TAG and is used only by the info log below.
        val clzTag = AppSettings.Delegates.TAG
        // Logged before the null check, so a null database still leaves a line, with the path
        // printed as null.
        WelderexLogApi.info(clzTag, "db onCreate() path=" + db?.path)

        // Returning here also skips the timing log at the end, so no "app table create" line
        // appears for a null database.
        if (db == null) return

        // Wall-clock start in milliseconds, read once. The closing nLog prints the difference, so
        // a start of 1000 and an end of 1250 log "(250)".
        val start = System.currentTimeMillis()

        // TABLE_USER_MESSAGE
        val sqSql_usr_msg = "CREATE TABLE IF NOT EXISTS table_user_message(" +
                "message_id integer PRIMARY KEY AUTOINCREMENT," +
                "create_time TEXT," +
                "deadline TEXT," +
                "content TEXT," +
                "uid TEXT," +
                "book_id TEXT," +
                "lesson_id TEXT," +
                "type integer," +
                "from_uid TEXT," +
                "tag TEXT," +
                "mode integer," +
                "state integer," +
                "resv1  TEXT," +
                "resv2  TEXT," +
                "resv3  TEXT" +
                ")"
        // SQLite can use this index for filters on uid, on uid plus type, or on all three columns,
        // but not for type or book_id alone.
        val ixSql_usr_msg = "CREATE INDEX IF NOT EXISTS table_user_message_index on " +
                "table_user_message(uid,type,book_id);"

        // message_id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite hands out ids that only grow
        // and never reuses the id of a deleted row.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, sqSql_usr_msg, ixSql_usr_msg)

        // TABLE_KEYVALUE_INFO
        val tk1Sql = "CREATE TABLE IF NOT EXISTS table_key_value_info(" +
                "uid TEXT," +
                "key TEXT," +
                "domain TEXT," +
                "value TEXT," +
                "PRIMARY KEY (uid,domain,key) );"
        // The key (uid,domain,key) lets one uid hold the same key in several domains. For example,
        // key "k" under domains "a" and "b" gives two rows, while a second insert of the same
        // triple hits the key constraint.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, tk1Sql, null)

        // TABLE_VIDEO_INFO
        val tk2Sql = "CREATE TABLE IF NOT EXISTS table_video_info(" +
                "source TEXT," +
                "key TEXT," +
                "value TEXT," +
                "PRIMARY KEY (source,key) );"
        // Holds one value per source and key pair, with no uid column, so its rows are not split
        // by user.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, tk2Sql, null)

        // TABLE_PRODUCT_LIST_INFO
        val p1Sql = "CREATE TABLE IF NOT EXISTS table_product_list_info(" +
                "dtype integer," +
                "md5 TEXT," +
                "data BLOB," +
                "PRIMARY KEY (dtype) );"

        // dtype alone is the key, so at most one data BLOB with its md5 exists per dtype.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, p1Sql, null)

        //table_product_res_info
        val p2Sql = "CREATE TABLE IF NOT EXISTS table_product_res_info(" +
                "dtype TEXT," +
                "key TEXT," +
                "md5 TEXT," +
                "data BLOB," +
                "PRIMARY KEY (dtype,key) );"

        // Unlike table_product_list_info, the key is (dtype,key), so a single dtype can hold many
        // resource BLOBs, one per key.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, p2Sql, null)

        val a2Sql = "CREATE TABLE IF NOT EXISTS table_app_res_info(" +
                "dtype TEXT," +
                "packagename TEXT," +
                "id TEXT," +
                "v TEXT," +
                "client_ver TEXT," +
                "size TEXT," +
                "PRIMARY KEY (dtype,packagename) );"

        // One row per packagename within each dtype. All values, including size, are TEXT.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, a2Sql, null)

        val serverTableSql = "CREATE TABLE IF NOT EXISTS table_data_center_version(" +
                "serverTag TEXT," +
                "version TEXT," +
                "uid TEXT," +
                "modify_time TEXT," +
                "PRIMARY KEY (serverTag, uid) );"

        // Tracks one version and modify_time for each serverTag per uid.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, serverTableSql, null)

        //table_app_module_info
        val infoSql = "CREATE TABLE IF NOT EXISTS table_app_module_info(" +
                "grant TEXT," +
                "dtype TEXT," +
                "intro_data TEXT," +
                "price_data TEXT," +
                "PRIMARY KEY (dtype) );"
        // Creates a secondary index on grant, because grant is not part of the dtype key and
        // lookups by grant would otherwise scan the table.
        val sqdpk = "CREATE INDEX IF NOT EXISTS table_app_module_info_index on " +
                "table_app_module_info(grant);"
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, infoSql, sqdpk)

        //user product info
        val userProductSql = "CREATE TABLE IF NOT EXISTS table_user_product_info(" +
                "uid integer," +
                "dtype integer," +
                "version TEXT," +
                "modify_time long," +
                "state integer," +
                "PRIMARY KEY (uid,dtype) );"

        // The declared type long contains none of SQLite's affinity keywords, so modify_time gets
        // NUMERIC affinity, and whole-number millisecond values are still stored as integers. The
        // same holds for every long or LONG column below.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, userProductSql, null)

        val scanProductSql = "CREATE TABLE IF NOT EXISTS table_scan_history_info(" +
                "uid integer," +
                "page integer," +
                "modify_time long," +
                "state integer," +
                "PRIMARY KEY (uid,page) );"

        // One row per uid and page.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, scanProductSql, null)

        val discriminationProductSql = "CREATE TABLE IF NOT EXISTS table_discrimination_info(" +
                "uid integer," +
                "uwid TEXT," +
                "modify_time long," +
                "state integer," +
                "PRIMARY KEY (uid,uwid) );"

        // One row per uid and uwid pair.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, discriminationProductSql, null)

        val robotProductSql = "CREATE TABLE IF NOT EXISTS table_robot_chat_info(" +
                "searchKey TEXT," +
                "uid TEXT," +
                "chatType TEXT," +
                "inputType TEXT," +
                "modify_time long," +
                "state integer," +
                "PRIMARY KEY (uid,chatType,inputType,searchKey) );"

        // The four-part key lets one uid keep the same searchKey once for each chatType and
        // inputType combination.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, robotProductSql, null)

        // TABLE_WORD
        val wSql =
                "CREATE TABLE table_word(uwid TEXT PRIMARY KEY,key TEXT,data BLOB,gzip INT(1)," +
                        "dataver TEXT,cachetime TEXT,md5 TEXT,dtype integer" +
                        ")"

        // uwid is a single-column TEXT key. gzip is declared INT(1), which SQLite reads as INTEGER
        // affinity and ignores the width.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, wSql, null)

        // table_daily_words_study_info
        val wsSql =
                "CREATE TABLE table_daily_words_study_info(uwid TEXT,modify_time Long default 0,zero_time Long,type Long,dtype TEXT,PRIMARY KEY " +
                        "(zero_time,uwid) );"

        // The key (zero_time,uwid) has no uid, so each uwid appears at most once per zero_time
        // value. modify_time defaults to 0 when left out.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, wsSql, null)

        //table_suggestion_info
        val sSql = "CREATE TABLE table_suggestion_info(" +
                "dtype integer," +
                "key TEXT," +
                "data BLOB," +
                "dataver TEXT," +
                "cachetime TEXT," +
                "PRIMARY KEY (dtype,key) );"

        // Cached data BLOBs are keyed by dtype and key, with dataver and cachetime stored as TEXT
        // next to them.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, sSql, null)

        //table_history
        val hSql = "CREATE TABLE table_history(uwid TEXT,state INT(1),uid TEXT,dtype TEXT,gtype " +
                "TEXT,modify_time LONG,PRIMARY KEY (uid,uwid) );"

        // One history row per uid and uwid. state is INT(1), which has INTEGER affinity.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, hSql, null)

        //table_scb_categoery
        val scbSql = "CREATE TABLE table_scb_categoery(uid TEXT,type integer,fid integer,name " +
                "TEXT," +
                "modify_time long,state integer,PRIMARY KEY (uid,fid));"

        // Indexes (uid,type) because type is not in the (uid,fid) key, and lookups by uid and type
        // would otherwise scan all of a user's rows.
        val scbSql_idx = "CREATE INDEX IF NOT EXISTS table_scb_categoery_index on " +
                "table_scb_categoery(uid,type);"

        // Category rows are unique per uid and fid.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, scbSql, scbSql_idx)

        //table_scb_word
        val scbwSql = "CREATE TABLE table_scb_word(uid TEXT,uwid TEXT,fid integer,modify_time " +
                "long,state integer,PRIMARY KEY (uid,fid,uwid));"

        // Putting modify_time after uid and fid lets SQLite answer a uid plus fid filter in
        // modify_time order straight from the index.
        val scbwSql_idx = "CREATE INDEX IF NOT EXISTS table_scb_word_index on" +
                " table_scb_word(uid,fid,modify_time);"

        // A word can sit in several categories, because the key is (uid,fid,uwid).
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, scbwSql, scbwSql_idx)

        // This variant adds dtype and a weight wt that defaults to 0.0, and puts type into the
        // key, so the same fid can exist once for each type.
        val scbNSql = "CREATE TABLE table_scb_categoery_new(uid TEXT,dtype TEXT,type integer," +
                "fid integer,name TEXT,wt REAL DEFAULT 0.0," +
                "modify_time long,state integer,PRIMARY KEY (uid,type,fid));"

        val scbNSql_idx = "CREATE INDEX IF NOT EXISTS table_scb_categoery_index_new on" +
                " table_scb_categoery_new(uid,type);"

        // Creates the _new category table under its own table and index names, so it lives beside
        // table_scb_categoery.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, scbNSql, scbNSql_idx)

        val scbNwSql = "CREATE TABLE table_scb_word_new(uid TEXT,uwid TEXT,type " +
                "integer,fid integer," +
                "modify_time long,state integer,PRIMARY KEY " +
                "(uid,type,fid,uwid));"

        val scbNwSql_idx = "CREATE INDEX IF NOT EXISTS table_scb_word_index_new on" +
                " table_scb_word_new(uid,type,fid,modify_time);"

        // Mirrors table_scb_word with type added to both the key and the index, so it matches the
        // key of table_scb_categoery_new.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, scbNwSql, scbNwSql_idx)

        //熟悉度
        val fSql = "CREATE TABLE table_familiar(uid TEXT,uwid TEXT,level INT(2),modify_time long" +
                ",state INTEGER,PRIMARY KEY (uid,uwid));"

        // One level value per uid and uwid. INT(2) takes INTEGER affinity.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, fSql, null)


        //复习进度
        val rvsSql = "CREATE TABLE table_review_progress(uid TEXT,uwid TEXT,day INT(10) NOT " +
                "NULL,status INT(3),state INTEGER," +
                "modify_time long,PRIMARY KEY (uid,uwid,day));"

        // day is NOT NULL and part of the key, so each word keeps one status row per day, and an
        // insert without a day fails.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, rvsSql, null)

        //乱序练习计划
        val rpSql = "CREATE TABLE table_review_plan(uid TEXT,source TEXT,source_parent TEXT," +
                "unit TEXT,orders INTEGER,num integer,reviewnum integer,state INTEGER," +
                "modify_time long,PRIMARY KEY (uid,source));"

        // One plan per uid and source, holding orders, num and reviewnum as integers.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, rpSql, null)

        //table_sentence
        val stSql = "CREATE TABLE table_sentence(uwid TEXT,data TEXT," +
                "collecthead TEXT,PRIMARY KEY (uwid));"

        // Sentence data is keyed by uwid only and carries no uid.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, stSql, null)

        //离线包存储
        val oSql = "CREATE TABLE table_offline_package_info(" +
                "id TEXT," +
                "packagename TEXT," +
                "word TEXT," +
                "summary TEXT," +
                "ver TEXT," +
                "localver TEXT," +
                "size TEXT," +
                "PRIMARY KEY (id,packagename) );"

        // Offline packages are keyed by id plus packagename, and ver and localver are stored side
        // by side as TEXT.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, oSql, null)

        //学习状态信息
        val lSql = "CREATE TABLE table_learning_info(uid TEXT,source TEXT,zero_time long,uwid " +
                "TEXT,status INTEGER,type INTEGER default 0,state INTEGER," +
                "modify_time long,PRIMARY KEY (uid,source,zero_time,uwid,type));"

        // The index covers the first three key columns. The full key also includes uwid and type,
        // and type defaults to 0.
        val lsSql_idx = "CREATE INDEX IF NOT EXISTS table_learning_info_index on " +
                "table_learning_info(uid,source,zero_time);"

        // This definition must stay in step with the rebuild in onUpgrade, which recreates the
        // table with the same columns, key and index.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, lSql, lsSql_idx)


        //视频播放进度
        val vSql = "CREATE TABLE table_video_playing_info(uid TEXT,source TEXT,id TEXT,progress_time " +
                "long," +
                "state INTEGER,modify_time long,PRIMARY KEY (uid,source,id));"

        // Playback progress is kept once per uid, source and id.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, vSql, null)


        //单词缓存
        val wc1Sql = "CREATE TABLE table_word_cache(" +
                "uwid TEXT,word TEXT,pos TEXT,header TEXT,PRIMARY KEY " +
                "(uwid));"

        val wcsSql_idx = "CREATE INDEX IF NOT EXISTS table_learning_info_index on " +
                "table_learning_info(uid,source,zero_time);"

        // The word cache is keyed by uwid alone, with word, pos and header as TEXT.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, wc1Sql, wcsSql_idx)


        //clipboard_infos
        val cbSql = "CREATE TABLE table_clipboard_info(md5_key TEXT,uid TEXT,content " +
                "TEXT,modify_time long,state " +
                "integer,PRIMARY KEY (uid,md5_key) );"

        // Clipboard entries are unique per uid and md5_key, so repeated content under the same
        // md5_key for one uid maps to one row.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, cbSql, null)


        //package_infos
        val cb2Sql = "create table table_package_info(package_id integer PRIMARY KEY AUTOINCREMENT," +
                "package_name TEXT," +
                "download_type integer," +
                "package_extension TEXT," +
                "package_size TEXT," +
                "temppath TEXT," +
                "durl TEXT," +
                "dsd_url TEXT," +
                "package_md5 TEXT," +
                "package_crc TEXT," +
                "package_type TEXT," +
                "resv1  TEXT," +
                "resv2  TEXT," +
                "resv3  TEXT" +
                ")"

        // package_id is AUTOINCREMENT, so ids only grow. package_size is TEXT, so size comparisons
        // in SQL compare strings unless they are cast.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, cb2Sql, null)


        //slice_download_infos
        val cb3Sql = "create table table_download_info_slice(slice_id integer PRIMARY KEY AUTOINCREMENT," +
                "slice_package TEXT," +
                "slice_name TEXT," +
                "slice_crc TEXT," +
                "slice_md5 TEXT," +
                "slice_size TEXT," +
                "slice_complete_size TEXT," +
                "slice_ppos TEXT," +
                "slice_pos TEXT," +
                "slice_stat TEXT," +
                "package_type TEXT," +
                "resv1  TEXT," +
                "resv2  TEXT," +
                "resv3  TEXT" +
                ")"

        // Sizes and positions here are TEXT, so in SQL "9" sorts after "10" unless the values are
        // cast to numbers. Each slice gets its own growing slice_id.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, cb3Sql, null)


        //server_infos
        val cb4Sql = "create table table_server_info(server_id integer PRIMARY KEY AUTOINCREMENT," +
                "server_pack TEXT," +
                " server_url TEXT," +
                "package_type TEXT," +
                "resv1  TEXT," +
                "resv2  TEXT," +
                "resv3  TEXT" +
                ")"

        // The leading space before server_url inside the string does not affect the column name.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, cb4Sql, null)

        // TABLE_LOCAL_STORAGE
        val story1Sql = "CREATE TABLE table_local_storage(" +
                "uid TEXT," +
                "key TEXT," +
                "value TEXT," +
                "domain TEXT," +
                "PRIMARY KEY (uid,domain,key) );"

        // Indexes the (uid,domain) prefix of the key, the columns a whole-domain lookup filters
        // on.
        val story1sSql_idx = "CREATE INDEX IF NOT EXISTS table_local_storage_index on " +
                "table_local_storage(uid,domain);"

        // Same key layout as table_key_value_info, uid plus domain plus key, but the columns are
        // declared in a different order.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, story1Sql, story1sSql_idx)

        //book_collection_info
        val tbs = "CREATE TABLE table_book_collection_info(uid TEXT,bookId TEXT,state " +
                "INTEGER," +
                "modify_time long,PRIMARY KEY (uid,bookId));"

        // One collection row per uid and bookId.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, tbs, null)


        //听力
        val listenHisSql = "CREATE TABLE IF NOT EXISTS table_listen_history(" +
                "uid TEXT," +
                "source TEXT," +
                "result TEXT," +
                "input TEXT," +
                "progress INTEGER," +
                "type INTEGER default 0," +
                "state INTEGER," +
                "modify_time long,PRIMARY KEY " +
                "(uid,source,type,progress));"

        // progress is part of the key, so each progress value for one uid, source and type is its
        // own row rather than an update of the previous one.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, listenHisSql, null)

        //阅读
        val readingHisSql = "CREATE TABLE IF NOT EXISTS table_reading_history(" +
                "uid TEXT," +
                "source TEXT," +
                "result TEXT," +
                "input TEXT," +
                "progress INTEGER," +
                "type INTEGER default 0," +
                "state INTEGER," +
                "modify_time long,PRIMARY " +
                "KEY (uid,source,type,progress));"

        // Same shape and key as table_listen_history, and repeated verbatim in onUpgrade.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, readingHisSql, null)

        val ulSql = "CREATE TABLE IF NOT EXISTS table_user_label(uid TEXT,type integer,domain " +
                "TEXT,tag TEXT,modify_time long,state integer,PRIMARY KEY " +
                "(uid,type,domain));"
        val ulidxSql = "CREATE INDEX IF NOT EXISTS table_order_info_index on " +
                "table_user_label(uid,type);"

        // One tag per uid, type and domain.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, ulSql, ulidxSql)

        // tag表
        val tagSql =
                "CREATE TABLE IF NOT EXISTS table_user_tag(uid integer,type integer,tag " +
                        "integer,content text,PRIMARY KEY (uid,type,tag));"
        // Here uid and tag are integer, unlike the TEXT uid used by most tables, so the key
        // (uid,type,tag) compares numbers.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, tagSql, null)

        //book_read_record
        val bstbl = "CREATE TABLE table_book_read_record(uid TEXT,dtype TEXT,chapter TEXT," +
                "length " +
                "TEXT,page INTEGER,pagemax INTEGER,state INTEGER," +
                "modify_time long,PRIMARY KEY (uid,dtype));"

        // One reading position per uid and dtype, so a new chapter or page replaces the previous
        // row rather than adding one.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, bstbl, null)

        //read_user_underline
        val utbl = "CREATE TABLE table_read_user_underline(uid TEXT,dtype TEXT,chapter " +
                "TEXT,start INTEGER," +
                "end INTEGER,type INTEGER,state INTEGER,modify_time " +
                "long,PRIMARY KEY (uid,dtype,chapter,type,start,end));"

        // start and end are in the key, so each distinct range is a row. For example, 10–20 and
        // 10–25 in the same chapter and type are two underlines.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, utbl, null)

        //game_item_info
        val gtbl = "CREATE TABLE table_game_item_info(uid integer,uwid integer,result integer," +
                "lessonId TEXT ,dtype integer," +
                "during long,state integer, modify_time long,PRIMARY KEY " +
                "(uid, dtype, uwid) );"

        // One result per uid, dtype and uwid, with uwid stored as integer. during is long, so it
        // has NUMERIC affinity.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, gtbl, null)

        //wrong_set_info
        val gwtbl = "CREATE TABLE table_wrong_set_info(uid integer,uwid integer,uwidIndex TEXT,word TEXT," +
                "lessonId TEXT ,dtype integer," +
                "state integer, modify_time long,PRIMARY KEY " +
                "(uid, dtype, uwid) );"

        // Uses the same key as table_game_item_info and adds uwidIndex and word as TEXT.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, gwtbl, null)

        //table_dictation_word_score_info
        val tl =
                "CREATE TABLE table_dictation_word_score_info(uid integer,dtype TEXT,task_id " +
                        "TEXT,score integer default -1,word_key TEXT,lesson TEXT,is_word integer," +
                        "state integer,first_time long,modify_time long," +
                        "PRIMARY KEY (uid,dtype,task_id,lesson,word_key) );"

        // score defaults to -1 when an insert leaves it out. The key spans uid, dtype, task_id,
        // lesson and word_key.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, tl, null)

        //table_dictation_word_list_info
        val tl_dc_w_l =
                "CREATE TABLE table_dictation_word_list_info(dtype TEXT,task_id TEXT,word_key TEXT,lesson TEXT" +
                        " ,pinyin TEXT ,is_word integer,soundId TEXT,PRIMARY KEY (dtype,task_id,lesson,word_key) );"

        // The word list has no uid, so its rows are shared by all users and keyed per dtype, task,
        // lesson and word_key.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, tl_dc_w_l, null)

        // 自主添加的听写词语记录表
        val teVersion20210624 =
                "CREATE TABLE table_add_dictation_word_record(uid TEXT,uwid TEXT,parent_lesson_id TEXT," +
                        "lesson_id TEXT,word TEXT,def TEXT,audio_url TEXT,status INT,state INT,modify_time LONG," +
                        "PRIMARY KEY (uid,lesson_id,uwid) );"

        // onUpgrade repeats this exact SQL, so any change here has to be made there too.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, teVersion20210624, null)

        // 听写内的词语表
        val teVersion20210628 =
                "CREATE TABLE table_dictation_word_record(uid TEXT,uwid LONG,parent_lesson_id TEXT,state INT,modify_time LONG," +
                        "PRIMARY KEY (uid,uwid,parent_lesson_id) );"

        // uwid is LONG here, with NUMERIC affinity, while table_add_dictation_word_record declares
        // uwid as TEXT.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, teVersion20210628, null)

        // 添加到听写课的课时记录表
        val teVersion20210623 =
                "CREATE TABLE table_dictation_lesson_record(uid TEXT,parent_lesson_id TEXT,lesson_id TEXT,lesson_title TEXT," +
                        "status INT,state INT,modify_time LONG,PRIMARY KEY (uid,lesson_id) );"

        // One row per uid and lesson_id, and parent_lesson_id is not part of the key.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, teVersion20210623, null)

        // 听写记录表
        val teVersion20210622 =
                "CREATE TABLE table_dictation_record(uid TEXT,create_time TEXT,create_day TEXT,parent_lesson_id TEXT,lesson_ids TEXT," +
                        "state INT,modify_time LONG,PRIMARY KEY (uid,create_time) );"

        // create_time is in the key, so each dictation is a separate row per uid.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, teVersion20210622, null)

        //table_dictation_task_history_info
        val to =
                "CREATE TABLE table_dictation_task_history_info(uid integer,dtype TEXT,task_id TEXT," +
                        "during long default 0,zero_time long,state integer," +
                        "modify_time long,PRIMARY KEY " +
                        "(uid,dtype,task_id,modify_time) );"

        // modify_time is in the key, so one task can collect several history rows that differ only
        // in their timestamps.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, to, null)

        //table_dictation_task_info
        val tk =
                "CREATE TABLE table_dictation_task_info(uid integer,dtype TEXT,master_id " +
                        "integer,task_id" +
                        " TEXT,task_name TEXT,lesson TEXT,hanzi_count integer," +
                        "cizu_count integer," +
                        "start_time long,end_time long,task_from TEXT,group_id TEXT,PRIMARY " +
                        "KEY (uid,dtype,task_id) );"

        // One task per uid, dtype and task_id. start_time and end_time are long and hold NUMERIC
        // affinity.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, tk, null)

        //table_dictation_home_work_info
        val tw =
                "CREATE TABLE table_dictation_home_work_info(uid integer,dtype TEXT,task_id " +
                        "TEXT,group_id TEXT,task_from TEXT,hide TEXT default 1,state integer," +
                        "modify_time long,PRIMARY " +
                        "KEY (uid,dtype,task_from,task_id) );"

        // The index covers the first three columns in table order (uid,dtype,task_from). The key
        // orders them differently and ends with task_id.
        val tw_sql_idx =
                "CREATE INDEX IF NOT EXISTS table_dictation_home_work_info_index on " +
                        "table_dictation_home_work_info(uid,dtype,task_from);"

        // hide is TEXT with default 1, so a row inserted without hide stores the text "1", not the
        // number.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, tw, tw_sql_idx)

        //table_homework_progress
        val th =
                "CREATE TABLE table_homework_progress(uid integer,group_id integer,task_id " +
                        "integer,state" +
                        " integer,modify_time long,PRIMARY KEY (group_id,task_id,uid) );"

        // The key starts with group_id, so SQLite's key index serves lookups by group and task
        // before uid.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, th, null)

        //table_user_rank_info
        val tur =
                "CREATE TABLE table_user_rank_info(current_uid TEXT,uid TEXT,score TEXT," +
                        "lessonid TEXT," +
                        "head TEXT,name TEXT,dtypeId integer,seat integer,type integer," +
                        "score_type integer,PRIMARY KEY (dtypeId, type, current_uid, score_type, uid) );"

        // Five-part key. Rows are split by the current_uid viewing them as well as by the ranked
        // uid, dtypeId, type and score_type.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, tur, null)

        //table_user_desc
        val tud =
                "CREATE TABLE table_user_desc(user_id TEXT,head TEXT,name TEXT,PRIMARY KEY " +
                        "(user_id) )"

        // One head and name per user_id.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, tud, null)

        //table_parent_info
        val tpi =
                "CREATE TABLE table_parent_info(uid TEXT,user_id TEXT,dtype TEXT,head " +
                        "TEXT,name TEXT," +
                        "is_subscribe integer,add_time long,modify_time long,state " +
                        "integer,PRIMARY KEY (uid,dtype,user_id) )"

        val tpi_idx =
                "CREATE INDEX IF NOT EXISTS table_parent_info_index on " +
                        "table_parent_info(uid,dtype,is_subscribe);"

        // is_subscribe is indexed after uid and dtype, so subscribed parents for one uid and dtype
        // can be found without scanning.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, tpi, tpi_idx)

        //table_member_info
        val tmi =
                "CREATE TABLE table_member_info(group_id integer,member_id integer,modify_time " +
                        "long," +
                        "dtype integer,state integer,PRIMARY KEY (dtype, group_id, " +
                        "member_id) );"

        // Membership rows are unique per dtype, group_id and member_id.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, tmi, null)

        //table_group_info
        val tgi = "CREATE TABLE table_group_info(" +
                "group_id TEXT," +
                "master_id TEXT," +
                "dtype TEXT," +
                "province TEXT," +
                "count TEXT," +
                "city TEXT," +
                "school TEXT," +
                "can_join TEXT," +
                "grade TEXT," +
                "classes TEXT," +
                "member_count integer," +
                "modify_time long," +
                "state integer," +
                "PRIMARY " +
                "KEY (dtype,group_id));"

        // Most group fields are TEXT, including count, while member_count is integer. The key is
        // dtype plus group_id.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, tgi, null)

        //table_pk_history_info_new
        val tpkn =
                "CREATE TABLE IF NOT EXISTS table_pk_history_info_new(" +
                        "uid TEXT," +
                        "_id INTEGER PRIMARY KEY autoincrement," +
                        "lesson_id TEXT," +
                        "paper_id TEXT," +
                        "type INT," +
                        "status INT," +
                        "state INT," +
                        "modify_time LONG);"

        val tpkn_idx =
                "CREATE INDEX IF NOT EXISTS table_pk_history_info_index on " +
                        "table_pk_history_info_new(uid,lesson_id,paper_id,type);"

        // _id is the only key, so repeated uid, lesson, paper and type combinations are allowed.
        // The index is not unique and only speeds up lookups.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, tpkn, tpkn_idx)

        // 历史错题表
        val teVersion20210521 =
                "CREATE TABLE IF NOT EXISTS table_mistake_history_info(uid TEXT,lesson_id TEXT,uwid TEXT,score INT DEFAULT -1," +
                        "state INT,modify_time LONG,PRIMARY KEY (uid,lesson_id,uwid) );"

        // score defaults to -1, as in table_dictation_word_score_info.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, teVersion20210521, null)


        // 翻译断句详情表
        val sqlTp = "CREATE TABLE IF NOT EXISTS table_translation_participle_detail (" +
                "tpdid INTEGER PRIMARY KEY AUTOINCREMENT,text TEXT,text_md5 TEXT,text_tts TEXT,trans_data TEXT,trans_tts TEXT," +
                "data TEXT,last_index INTEGER);"
        val sqlTpIndex = "CREATE INDEX IF NOT EXISTS table_translation_participle_detail_index on " +
                "table_translation_participle_detail(text_md5);"

        // Rows are found by the md5 of their text through the text_md5 index. tpdid grows with
        // each insert.
        WelderexAppDBApi.createTableWithoutCheckTableExist(db, sqlTp, sqlTpIndex)

        // Logs the elapsed milliseconds through nLog, which is separate from the info call made
        // with clzTag.
        WelderexLogApi.nLog("[MT] app table create(${System.currentTimeMillis() - start})")
    }

    /**
     * Steps run in order inside one try block. Any exception is logged and rethrown, and later
     * steps are skipped.
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        try {
            // The log comes before the null check, so both versions are recorded even when there
            // is no database.
            WelderexLogApi.nLog("migrateDbOnUpdate() lastDBVersion=" + oldVersion + " newDBVersion=" + newVersion)
            // Returning inside the try ends the upgrade normally and skips every later step.
            if (db == null) return

            // 新增table_learning_info的type表格字段
            if (!WelderexAppDBApi.isFieldExist(db, "table_learning_info", "type")) {
                // type has to join the primary key, and ALTER TABLE ADD COLUMN cannot change a
                // key. The table is therefore rebuilt: create a copy with the new key, copy the
                // rows, drop the original, rename the copy and index it. The isFieldExist check
                // runs on every upgrade whatever the versions, and makes this a no-op once type
                // exists.
                WelderexAppDBApi.createTable(db, "table_learning_info_copy", "CREATE TABLE " +
                        "table_learning_info_copy(uid TEXT,source TEXT,zero_time long,uwid " +
                        "TEXT,status INTEGER,type INTEGER default 0,state INTEGER," +
                        "modify_time long,PRIMARY KEY (uid,source,zero_time,uwid,type));", "CREATE " +
                        "INDEX IF NOT EXISTS table_learning_info_index on " +
                        "table_learning_info_copy(uid,source,zero_time);")
                // The old table lacks type, so select * yields the seven listed columns in that
                // order, and each copied row gets type's default of 0. The insert depends on the
                // old column order matching this list.
                db.execSQL("INSERT INTO table_learning_info_copy " +
                        "(uid,source,zero_time,uwid,status,state,modify_time) " +
                        "select * from table_learning_info")
                // The original is dropped only after the copy succeeded. If the insert throws, the
                // catch rethrows first and the original table stays.
                WelderexAppDBApi.deleteTable(db, "table_learning_info")
                // After the rename, later queries against table_learning_info hit the table that
                // has type in its key.
                db.execSQL("ALTER TABLE table_learning_info_copy RENAME to table_learning_info;")
                // Index names are global in SQLite. If the original still owned
                // table_learning_info_index, the IF NOT EXISTS index SQL for the copy creates
                // nothing, and dropping the original removes the index, so this statement builds
                // it on the renamed table.
                db.execSQL("CREATE INDEX IF NOT EXISTS table_learning_info_index on " +
                        "table_learning_info(uid,source,zero_time);")
            }

            // This block runs for any upgrade from below 3 to 3 or later. The SQL repeats
            // onCreate2's definitions, so these tables match on fresh and
            // upgraded files.
            if (oldVersion < 3 && newVersion >= 3) {
                //听力
                val listenHisSql = "CREATE TABLE IF NOT EXISTS table_listen_history(" +
                        "uid TEXT," +
                        "source TEXT," +
                        "result TEXT," +
                        "input TEXT," +
                        "progress INTEGER," +
                        "type INTEGER default 0," +
                        "state INTEGER," +
                        "modify_time long,PRIMARY " +
                        "KEY (uid,source,type,progress));"

                // The condition is checked per upgrade. For example, 2 to 3 and 1 to 5 run this
                // block, while 3 to 4 skips it.
                WelderexAppDBApi.createTableWithoutCheckTableExist(db, listenHisSql, null)

                //阅读
                val readingHisSql = "CREATE TABLE IF NOT EXISTS table_reading_history(" +
                        "uid TEXT," +
                        "source TEXT," +
                        "result TEXT," +
                        "input TEXT," +
                        "progress INTEGER," +
                        "type INTEGER default 0," +
                        "state INTEGER," +
                        "modify_time long,PRIMARY " +
                        "KEY (uid,source,type,progress));"

                WelderexAppDBApi.createTableWithoutCheckTableExist(db, readingHisSql, null)

                // 自主添加的听写词语记录表
                val teVersion20210624 =
                        "CREATE TABLE table_add_dictation_word_record(uid TEXT,uwid TEXT,parent_lesson_id TEXT," +
                                "lesson_id TEXT,word TEXT,def TEXT,audio_url TEXT,status INT,state INT,modify_time LONG," +
                                "PRIMARY KEY (uid,lesson_id,uwid) );"

                WelderexAppDBApi.createTableWithoutCheckTableExist(db, teVersion20210624, null)

                // 听写内的词语表
                val teVersion20210628 =
                        "CREATE TABLE table_dictation_word_record(uid TEXT,uwid LONG,parent_lesson_id TEXT,state INT,modify_time LONG," +
                                "PRIMARY KEY (uid,uwid,parent_lesson_id) );"

                // Same LONG uwid as in onCreate2, so upgraded and fresh databases store these
                // values the same way.
                WelderexAppDBApi.createTableWithoutCheckTableExist(db, teVersion20210628, null)

                // 添加到听写课的课时记录表
                val teVersion20210623 =
                        "CREATE TABLE table_dictation_lesson_record(uid TEXT,parent_lesson_id TEXT,lesson_id TEXT,lesson_title TEXT," +
                                "status INT,state INT,modify_time LONG,PRIMARY KEY (uid,lesson_id) );"

                WelderexAppDBApi.createTableWithoutCheckTableExist(db, teVersion20210623, null)

                // 听写记录表
                val teVersion20210622 =
                        "CREATE TABLE table_dictation_record(uid TEXT,create_time TEXT,create_day TEXT,parent_lesson_id TEXT,lesson_ids TEXT," +
                                "state INT,modify_time LONG,PRIMARY KEY (uid,create_time) );"

                WelderexAppDBApi.createTableWithoutCheckTableExist(db, teVersion20210622, null)
            }

        } catch (e: Exception) {
            // Upgrade failures are logged under LogTagHolder2.TAG and rethrown.
            WelderexLogApi.exception(LogTagHolder2.TAG, e)
            // Rethrows the same exception after logging, so the caller still sees the failure and
            // the remaining steps do not run.
            throw e
        }
    }

}
