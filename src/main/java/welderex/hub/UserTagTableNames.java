package welderex.hub;

import cn.telleto.android.digitize.repo.database.impl.SyncDataVersionDaoHolder;

/**
 * Builds user-tag table names.
 */
public abstract class UserTagTableNames {

    /**
     * Returns {@code "user_tag"}, or {@code "user_tag_" + fragment} when {@code fragment} is not empty.
     */
    public static String buildUserTagTableName(String fragment) {
        SyncVersionRepo dao = SyncDataVersionDaoHolder.dao;
        StringBuilder sb = new StringBuilder()
                .append("user_tag");
        // fragment must not be null: "" gives "user_tag", and "abc" gives "user_tag_abc".
        if (fragment.length() == 0) {
            String s = sb.toString();
            NullChecks.checkExpression(s, "toString(...)");
            return s;
        }
        StringBuilder sb2 = sb.append("_").append(fragment);
        String s2 = sb2.toString();
        NullChecks.checkExpression(s2, "toString(...)");
        return s2;
    }
}
