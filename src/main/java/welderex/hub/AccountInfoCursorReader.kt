/*
 * Copies the first row of an account cursor into a supplied account info object, one field per
 * column, finding each column by its name.
 */
package welderex.hub

import android.database.Cursor

import com.welderex.framework.repo.db.pojo.AppAccountInfo

class AccountInfoCursorReader(private val accountInfo: AppAccountInfo) : (Cursor) -> Unit {
    override fun invoke(c: Cursor) {
        // Only the first row is read; the boolean returned by moveToFirst is not used, so an empty
        // cursor leaves nothing valid to read below.
        c.moveToFirst()

        accountInfo.uid = c.getString(c.getColumnIndex("uid"))
        accountInfo.openid = c.getString(c.getColumnIndex("openid"))
        accountInfo.username = c.getString(c.getColumnIndex("username"))
        accountInfo.password = c.getString(c.getColumnIndex("password"))
        accountInfo.nickname = c.getString(c.getColumnIndex("nickname"))
        accountInfo.name = c.getString(c.getColumnIndex("name"))

        // accountType and type are the only integer fields; every other column is read as a
        // string, apart from loginTime.
        accountInfo.accountType = c.getInt(c.getColumnIndex("accountType"))
        accountInfo.auth = c.getString(c.getColumnIndex("auth"))
        accountInfo.mobile = c.getString(c.getColumnIndex("mobile"))
        accountInfo.email = c.getString(c.getColumnIndex("email"))
        accountInfo.mobile_binding = c.getString(c.getColumnIndex("mobile_binding"))
        accountInfo.type = c.getInt(c.getColumnIndex("type"))
        // loginTime is stored as decimal text built from a long, so a stored 42 becomes "42".
        accountInfo.loginTime = "" + c.getLong(c.getColumnIndex("loginTime"))
        accountInfo.iconUrl = c.getString(c.getColumnIndex("iconUrl"))

        // thirdpart, haspwd and the profile fields from birth to gender are copied as plain
        // strings with no conversion.
        accountInfo.thirdpart = c.getString(c.getColumnIndex("thirdpart"))

        accountInfo.haspwd = c.getString(c.getColumnIndex("haspwd"))
        accountInfo.birth = c.getString(c.getColumnIndex("birth"))
        accountInfo.grade = c.getString(c.getColumnIndex("grade"))
        accountInfo.province = c.getString(c.getColumnIndex("province"))
        accountInfo.city = c.getString(c.getColumnIndex("city"))
        accountInfo.district = c.getString(c.getColumnIndex("district"))
        accountInfo.school = c.getString(c.getColumnIndex("school"))
        accountInfo.education = c.getString(c.getColumnIndex("education"))
        accountInfo.gender = c.getString(c.getColumnIndex("gender"))
    }
}
