/*
 * Parses the stored user tag JSON into an AppUserLabelInfo with the shared Gson;
 * DailyContentViewModel uses it lazily as the user label.
 */
package welderex.hub

import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.repo.db.pojo.AppUserLabelInfo

internal object UserLabelProvider : Function0<AppUserLabelInfo?> {
    override operator fun invoke(): AppUserLabelInfo? {
        return GsonHolder.gson.fromJson(WelderexAppEnvApi.getUserTagData(), AppUserLabelInfo::class.java)
    }
}
