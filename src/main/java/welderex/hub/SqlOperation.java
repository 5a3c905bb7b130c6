/*
 * Base for database operations whose settings come from getParam. hasNoResult is true only when
 * noResult holds Boolean.TRUE. toString joins operation, sql and arguments, printing null for
 * absent ones.
 */
package welderex.hub;

import androidx.annotation.NonNull;

import java.util.List;

public abstract class SqlOperation implements DatabaseOperation {
    public boolean hasNoResult() {
        return Boolean.TRUE.equals(getParam("noResult"));
    }

    @Override
    @NonNull
    public final String toString() {
        return getOperation() + " " + ((String) getParam("sql")) + " " + ((List) getParam("arguments"));
    }

    public abstract Object getParam(String key);

    public abstract String getOperation();

    public abstract boolean isInTransaction();
}
