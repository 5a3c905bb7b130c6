/*
 * Copies the first row of an account cursor into a lazily created AppAccountInfo, looking up each
 * field's column by name. As a Cursor-to-Unit function, it can be handed to code that expects a
 * cursor callback.
 */
package welderex.hub

import android.database.Cursor
import com.welderex.framework.repo.db.pojo.AppAccountInfo

class AccountCursorMapper(
    private val accountHolder: Lazy<AppAccountInfo>
) : Function1<Cursor, Unit> {

    override fun invoke(cursor: Cursor) {
        // Only the first row is read; later rows are ignored.
        cursor.moveToFirst()
        cursor.run {
            // Reading value creates the lazy instance on first use, so repeated calls overwrite
            // the same object.
            val accountInfo = accountHolder.value
            accountInfo.uid = getString(getColumnIndex("uid"))
            accountInfo.openid = getString(getColumnIndex("openid"))
            accountInfo.username = getString(getColumnIndex("username"))
            accountInfo.password = getString(getColumnIndex("password"))
            accountInfo.nickname = getString(getColumnIndex("nickname"))
            accountInfo.name = getString(getColumnIndex("name"))
            // accountType and type are the only integer columns besides loginTime; every other
            // column is read as a string.
            accountInfo.accountType = getInt(getColumnIndex("accountType"))
            accountInfo.auth = getString(getColumnIndex("auth"))
            accountInfo.mobile = getString(getColumnIndex("mobile"))
            accountInfo.email = getString(getColumnIndex("email"))
            accountInfo.mobile_binding = getString(getColumnIndex("mobile_binding"))
            accountInfo.type = getInt(getColumnIndex("type"))
            // loginTime is read as a long and stored as its decimal text, so 42 becomes "42".
            accountInfo.loginTime = getLong(getColumnIndex("loginTime")).toString() + ""
            accountInfo.iconUrl = getString(getColumnIndex("iconUrl"))
            accountInfo.thirdpart = getString(getColumnIndex("thirdpart"))
            accountInfo.haspwd = getString(getColumnIndex("haspwd"))
            accountInfo.birth = getString(getColumnIndex("birth"))
            accountInfo.grade = getString(getColumnIndex("grade"))
            accountInfo.province = getString(getColumnIndex("province"))
            accountInfo.city = getString(getColumnIndex("city"))
            accountInfo.district = getString(getColumnIndex("district"))
            accountInfo.school = getString(getColumnIndex("school"))
            accountInfo.education = getString(getColumnIndex("education"))
            accountInfo.gender = getString(getColumnIndex("gender"))
        }
    }
}
