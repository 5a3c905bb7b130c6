/*
 * Works out the user's member level by checking each grant with WelderexAppAuthApi in the fixed
 * order ADVANCED, INTERMEDIATE, PRIMARY and taking the first one authorised, or NONE if none is.
 * The icon choice and the membership test both build on that result.
 */
package welderex.hub;

import cn.telleto.android.digitize.repo.user.LwddV7MemberLevel;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.welderex.framework.api.WelderexAppAuthApi;

import java.util.Iterator;
import java.util.List;

public abstract class MemberLevelResolver {

    /**
     * The order matters: a user authorised for several grants gets the first one listed, so
     * ADVANCED wins over INTERMEDIATE and PRIMARY.
     */
    public static final List MEMBER_LEVELS = ListUtils.listOf(new MemberGrantConfig[]{new MemberGrantConfig(LwddV7MemberLevel.ADVANCED, "2054914"), new MemberGrantConfig(LwddV7MemberLevel.INTERMEDIATE, "2054917"), new MemberGrantConfig(LwddV7MemberLevel.PRIMARY, "2054916")});

    public static LwddV7MemberLevel resolveLevel(boolean z) {
        Iterator it = MEMBER_LEVELS.iterator();
        Object found;
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            MemberGrantConfig next = (MemberGrantConfig) found;
            if (WelderexAppAuthApi.Companion.isAuthorize(next.grant, z)) {
                break;
            }
        }
        MemberGrantConfig memberGrantConfig = (MemberGrantConfig) found;
        LwddV7MemberLevel lwddV7MemberLevel = memberGrantConfig != null ? memberGrantConfig.level : null;
        return lwddV7MemberLevel != null ? lwddV7MemberLevel : LwddV7MemberLevel.NONE;
    }

    public static int getVipIconRes() {
        // This check always passes true. Only ADVANCED gets the home VIP icon, and every other
        // level, including NONE, gets the grey one.
        if (resolveLevel(true) == LwddV7MemberLevel.ADVANCED) {
            return R.drawable.ic_home_vip;
        }
        return R.drawable.ic_vip_grey;
    }

    public static boolean hasMembership(boolean z) {
        // True for INTERMEDIATE, PRIMARY or ADVANCED.
        return resolveLevel(z) != LwddV7MemberLevel.NONE;
    }
}
