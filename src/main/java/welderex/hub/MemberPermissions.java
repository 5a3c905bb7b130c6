/*
 * Answers member-access questions from the gtype id in WelderexAppEnvApi, the level from
 * MemberLevelResolver and ids checked through WelderexAppAuthApi, all read fresh on each call.
 * Most methods first test isTargetGtype and return false or null for any other gtype. hasAccess
 * and getRequiredAuthIds instead fall back to the app membership grant or the id "2054913". The
 * static sets group dtypes by the level they need, and the class holds only those static final
 * sets.
 */
package welderex.hub;

import cn.telleto.android.digitize.repo.user.LwddV7MemberLevel;

import com.welderex.framework.api.WelderexAppAuthApi;
import com.welderex.framework.api.WelderexAppEnvApi;

import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

public final class MemberPermissions {

    /**
     * Only gtype 8221 passes; the level and dtype checks below depend on this gate.
     */
    public static boolean isTargetGtype(int gtypeId) {
        return gtypeId == 8221;
    }

    /** The name the page-type resolver uses for {@link #isTargetGtype}: the gtype whose pages follow the member level. */
    public static boolean isBianxiOrFulu(int gtypeId) {
        return isTargetGtype(gtypeId);
    }

    /**
     * Only the four dtypes in intermediateTypes and advancedTypes can return true; any other
     * dtype, or any other gtype, gives false.
     */
    public static boolean isDtypeAllowed(int gtypeId, String dtype) {
        NullChecks.checkNotNullParameter(dtype, "dtype");
        if (!isTargetGtype(gtypeId)) return false;

        LwddV7MemberLevel level = MemberLevelResolver.resolveLevel(true);

        // Example: an INTERMEDIATE member gets true for "5336" but false for "5337", which sits in
        // advancedTypes and needs ADVANCED.
        if (intermediateTypes.contains(dtype)) {
            return level == LwddV7MemberLevel.ADVANCED || level == LwddV7MemberLevel.INTERMEDIATE;
        }
        if (advancedTypes.contains(dtype)) {
            return level == LwddV7MemberLevel.ADVANCED;
        }
        return false;
    }

    /**
     * Reads the gtype itself instead of taking it as a parameter; a null requiredAuthId just skips
     * the authorization shortcut.
     */
    public static boolean canUseLevel(String dtype, String requiredAuthId) {
        int gtypeId = WelderexAppEnvApi.Companion.getGtypeId();
        if (!isTargetGtype(gtypeId)) return false;

        LwddV7MemberLevel level = MemberLevelResolver.resolveLevel(true);

        // An authorized id grants access regardless of level, so this runs before any set lookup.
        if (requiredAuthId != null && WelderexAppAuthApi.Companion.isAuthorize(requiredAuthId, true)) {
            return true;
        }

        if (noneLevelTypes.contains(dtype)) {
            return level != LwddV7MemberLevel.NONE;
        }
        // Both the primary and advanced level sets accept PRIMARY or ADVANCED; a dtype in none of
        // the three sets falls through to ADVANCED only.
        if (primaryLevelTypes.contains(dtype) || advancedLevelTypes.contains(dtype)) {
            return level == LwddV7MemberLevel.ADVANCED || level == LwddV7MemberLevel.PRIMARY;
        }
        return level == LwddV7MemberLevel.ADVANCED;
    }

    /**
     * A null or empty authId is rejected before the gtype branch. Under gtype 8221, "5031" depends
     * on "2054913" or membership and other ids on isDtypeAllowed; elsewhere only the app
     * membership grant counts, plus "2054913" for "5031".
     */
    public static boolean hasAccess(String authId) {
        WelderexAppEnvApi.Companion companion = WelderexAppEnvApi.Companion;
        int gtypeId = companion.getGtypeId();

        if (authId == null || authId.length() == 0) return false;

        if (isTargetGtype(gtypeId)) {
            if (authId.equals("5031")) {
                return isTargetGtype(gtypeId)
                        && (WelderexAppAuthApi.Companion.isAuthorize("2054913", true) || MemberLevelResolver.hasMembership(true));
            }
            return isDtypeAllowed(gtypeId, authId);
        }

        String appMembershipGrant = companion.getAppMembershipGrant();
        boolean authorized = WelderexAppAuthApi.Companion.isAuthorize(appMembershipGrant, true);

        if (authId.equals("5031")) {
            if (authorized || WelderexAppAuthApi.Companion.isAuthorize("2054913", true)) {
                return true;
            }
            return false;
        }
        return authorized;
    }

    public static boolean isSpecialMember() {
        int gtypeId = WelderexAppEnvApi.Companion.getGtypeId();
        if (!isTargetGtype(gtypeId)) return false;

        return MemberLevelResolver.hasMembership(true);
    }

    /**
     * Returns the ids that unlock dtype, or null when dtype is null, empty or unlisted.
     */
    public static String[] getRequiredAuthIds(String dtype) {
        int gtypeId = WelderexAppEnvApi.Companion.getGtypeId();
        if (dtype == null || dtype.length() == 0) return null;

        if (isTargetGtype(gtypeId)) {
            // Switches on hashCode and then confirms with equals, since different strings can
            // share a hash; "5031".hashCode() is 53*29791 + 48*961 + 51*31 + 49 = 1626681.
            switch (dtype.hashCode()) {
                case 1626681:
                    if (dtype.equals("5031")) {
                        return new String[]{"2054913", "2054914", "2054917", "2054916"};
                    }
                    return null;
                case 1629569:
                    if (dtype.equals("5336")) return new String[]{"2054914", "2054917"};
                    return null;
                case 1629570:
                    if (dtype.equals("5337")) return new String[]{"2054914"};
                    return null;
                case 1629571:
                    if (dtype.equals("5338")) return new String[]{"2054914", "2054917"};
                    return null;
                case 1629572:
                    if (dtype.equals("5339")) return new String[]{"2054914"};
                    return null;
                default:
                    return null;
            }
        }

        if (dtype.equals("5031")) {
            return new String[]{"2054913"};
        }
        return null;
    }

    /**
     * dtype goes through the parameter check before the gtype gate, so the check applies under
     * every gtype.
     */
    public static String getUpgradeCode(String dtype) {
        int gtypeId = WelderexAppEnvApi.Companion.getGtypeId();
        NullChecks.checkNotNullParameter(dtype, "dtype");

        if (!isTargetGtype(gtypeId)) return null;

        LwddV7MemberLevel level = MemberLevelResolver.resolveLevel(true);

        // Keyed by level ordinal: ordinals 0 and 3 never get a code, ordinal 1 gets "8221" only
        // for advancedTypes, and ordinal 2 gets it for intermediateTypes or advancedTypes; other
        // dtypes return null.
        switch (level.ordinal()) {
            case 0:
                return null;
            case 1:
                if (advancedTypes.contains(dtype)) return "8221";
                break;
            case 2:
                if (intermediateTypes.contains(dtype) || advancedTypes.contains(dtype)) {
                    return "8221";
                }
                break;
            case 3:
                return null;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return null;
    }

    /**
     * NONE and ADVANCED share one policy, while INTERMEDIATE and PRIMARY get their own codes with
     * the flag set true; returns null outside gtype 8221.
     */
    public static LwddSuggestionDtypePolicy getLevelPrompt() {
        int gtypeId = WelderexAppEnvApi.Companion.getGtypeId();
        if (!isTargetGtype(gtypeId)) return null;

        LwddV7MemberLevel level = MemberLevelResolver.resolveLevel(true);

        switch (level) {
            case NONE:
            case ADVANCED:
                return new LwddSuggestionDtypePolicy("8221", false);
            case INTERMEDIATE:
                return new LwddSuggestionDtypePolicy("8239", true);
            case PRIMARY:
                return new LwddSuggestionDtypePolicy("8238", true);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * True under gtype 8221 when "2054913" is authorized or the member has a membership; false for
     * any other gtype.
     */
    public static boolean hasAnyAuthorization() {
        int gtypeId = WelderexAppEnvApi.Companion.getGtypeId();
        if (!isTargetGtype(gtypeId)) return false;

        return WelderexAppAuthApi.Companion.isAuthorize("2054913", true)
                || MemberLevelResolver.hasMembership(true);
    }

    /**
     * dtypes that any level other than NONE may use in canUseLevel.
     */
    public static final Set<String> noneLevelTypes = kotlin.collections.SetsKt.setOf(new String[]{"8250", "8251", "8222", "8223", "8224", "8225"});
    public static final Set<String> primaryLevelTypes = kotlin.collections.SetsKt.setOf(new String[]{"8246", "8247", "8248", "8249"});
    public static final Set<String> advancedLevelTypes = kotlin.collections.SetsKt.setOf(new String[]{"8240", "8241", "8242", "8243", "8244", "8245"});
    /**
     * These last two sets are the only ones read by isDtypeAllowed and getUpgradeCode; the three
     * sets above serve canUseLevel.
     */
    public static final Set<String> intermediateTypes = kotlin.collections.SetsKt.setOf(new String[]{"5336", "5338"});
    public static final Set<String> advancedTypes = kotlin.collections.SetsKt.setOf(new String[]{"5337", "5339"});

    /** The dictionary of the current member level (as getLevelPrompt gives it); null outside the levelled gtype. */
    public static LwddSuggestionDtypePolicy getCurrentDict() {
        return getLevelPrompt();
    }

    /** Whether the member may watch the videos of dtype; null outside the levelled gtype (no level applies). */
    public static Boolean getVideoPermission(String dtype) {
        // Also null for a null dtype, so a null result never means denied; otherwise it mirrors
        // isDtypeAllowed.
        int gtypeId = WelderexAppEnvApi.Companion.getGtypeId();
        if (!isTargetGtype(gtypeId) || dtype == null) return null;
        return isDtypeAllowed(gtypeId, dtype);
    }

    public static boolean isGtypeActive() {
        return isTargetGtype(WelderexAppEnvApi.Companion.getGtypeId());
    }
}
