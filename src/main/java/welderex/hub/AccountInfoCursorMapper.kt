/*
 * Copies the first row of an account cursor into the AppAccountInfo held by a Lazy, looking up
 * each column by its name. Invoking the mapper forces the Lazy, so the caller reads the filled
 * object back through the same holder. Calling it again overwrites the same object's fields
 * instead of creating a new one.
 */
package welderex.hub

import android.database.Cursor
import com.welderex.framework.repo.db.pojo.AppAccountInfo

/**
 * The mapper is itself the cursor callback; its only result is the change it makes to the object
 * in accountHolder.
 */
class AccountInfoCursorMapper(val accountHolder: Lazy<AppAccountInfo>) : (Cursor) -> Unit {
    override fun invoke(autoCloseCursor: Cursor) {
        // Only the first row is read; any later rows are ignored.
        autoCloseCursor.moveToFirst()

        // The first access creates the account object, and later accesses return that same object.
        val account = accountHolder.value

        // Each column is found by name, so the order of columns in the query does not matter.
        account.uid = autoCloseCursor.getString(autoCloseCursor.getColumnIndex("uid"))
        account.openid = autoCloseCursor.getString(autoCloseCursor.getColumnIndex("openid"))
        account.username = autoCloseCursor.getString(autoCloseCursor.getColumnIndex("username"))
        account.password = autoCloseCursor.getString(autoCloseCursor.getColumnIndex("password"))
        account.nickname = autoCloseCursor.getString(autoCloseCursor.getColumnIndex("nickname"))
        account.name = autoCloseCursor.getString(autoCloseCursor.getColumnIndex("name"))
        // accountType and type are read as integers; the other fields, apart from loginTime, are
        // read as text.
        account.accountType = autoCloseCursor.getInt(autoCloseCursor.getColumnIndex("accountType"))
        account.auth = autoCloseCursor.getString(autoCloseCursor.getColumnIndex("auth"))
        account.mobile = autoCloseCursor.getString(autoCloseCursor.getColumnIndex("mobile"))
        account.email = autoCloseCursor.getString(autoCloseCursor.getColumnIndex("email"))
        account.mobile_binding = autoCloseCursor.getString(autoCloseCursor.getColumnIndex("mobile_binding"))
        account.type = autoCloseCursor.getInt(autoCloseCursor.getColumnIndex("type"))
        // loginTime is read as a long and stored as its decimal string, so 12345 becomes "12345".
        account.loginTime = "" + autoCloseCursor.getLong(autoCloseCursor.getColumnIndex("loginTime"))
        account.iconUrl = autoCloseCursor.getString(autoCloseCursor.getColumnIndex("iconUrl"))
        account.thirdpart = autoCloseCursor.getString(autoCloseCursor.getColumnIndex("thirdpart"))
        account.haspwd = autoCloseCursor.getString(autoCloseCursor.getColumnIndex("haspwd"))
        account.birth = autoCloseCursor.getString(autoCloseCursor.getColumnIndex("birth"))
        account.grade = autoCloseCursor.getString(autoCloseCursor.getColumnIndex("grade"))
        account.province = autoCloseCursor.getString(autoCloseCursor.getColumnIndex("province"))
        account.city = autoCloseCursor.getString(autoCloseCursor.getColumnIndex("city"))
        account.district = autoCloseCursor.getString(autoCloseCursor.getColumnIndex("district"))
        account.school = autoCloseCursor.getString(autoCloseCursor.getColumnIndex("school"))
        account.education = autoCloseCursor.getString(autoCloseCursor.getColumnIndex("education"))
        account.gender = autoCloseCursor.getString(autoCloseCursor.getColumnIndex("gender"))
    }
}
