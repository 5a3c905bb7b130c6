/*
 * Runnable that, when run, passes a stored SQL string and QueryInterceptorDatabase to one of two
 * static QueryInterceptorDatabase methods.
 */
package welderex.hub;

import androidx.room.QueryInterceptorDatabase;

public final class QueryInterceptorTask implements Runnable {

    public final int mode;
    public final QueryInterceptorDatabase database;
    public final String sql;

    public QueryInterceptorTask(QueryInterceptorDatabase queryInterceptorDatabase, String sql, int mode) {
        this.mode = mode;
        this.database = queryInterceptorDatabase;
        this.sql = sql;
    }

    @Override
    public final void run() {
        // mode 0 selects the first call; any other value selects the second.
        switch (this.mode) {
            case 0:
                QueryInterceptorDatabase.i(this.database, this.sql);
                return;
            default:
                QueryInterceptorDatabase.a(this.database, this.sql);
                return;
        }
    }
}
