/*
 * Value object pairing a member level with a grant string; equality, hash and text all use both
 * fields, and the grant may be null.
 */
package welderex.hub;

import cn.telleto.android.digitize.repo.user.LwddV7MemberLevel;

public final class MemberGrantConfig {
    public final LwddV7MemberLevel level;
    public final String grant;

    public MemberGrantConfig(LwddV7MemberLevel lwddV7MemberLevel, String grant) {
        NullChecks.g(lwddV7MemberLevel, "level");
        this.level = lwddV7MemberLevel;
        this.grant = grant;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemberGrantConfig)) {
            return false;
        }
        MemberGrantConfig other = (MemberGrantConfig) obj;
        // Levels are compared by reference, so two configs are equal only when they hold the same
        // level instance.
        return this.level == other.level && NullChecks.b(this.grant, other.grant);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines the two hashes with the usual multiplier of 31, counting a null grant as 0: a
        // level hash of 7 and a null grant give 217.
        int hashCode = this.level.hashCode() * 31;
        return (this.grant == null ? 0 : this.grant.hashCode()) + hashCode;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "MemberGrantConfig(level=" + this.level + ", grant=" + this.grant + ")";
    }
}
