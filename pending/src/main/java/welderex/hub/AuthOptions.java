/*
 * Holds a read-only snapshot of sign-in options: the account, the requested scopes, the calling
 * and target package names, and settings fixed to SignInSettings.DEFAULT. Every field except
 * sessionId is final and set once in the constructor; sessionId stays mutable and starts null.
 */
package welderex.hub;

import android.accounts.Account;

import androidx.annotation.NonNull;
import androidx.collection.ArraySet;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

@KeepForSdk
public final class AuthOptions {

    @Nullable
    public final Account account;
    public final Set scopes;
    public final String callingPackage;
    public final String packageName;
    public final SignInSettings clientSettings;
    public Integer sessionId;
    public final Set allScopes;
    public final Map extras;

    public AuthOptions(@Nullable Account account, @NonNull ArraySet scopes, @NonNull String callingPackage,
                       @NonNull String packageName) {
        SignInSettings defaultSettings = SignInSettings.DEFAULT;
        this.account = account;
        // A null scopes argument becomes an empty set. Otherwise callers get an unmodifiable view
        // of the ArraySet they passed in.
        this.scopes = scopes == null ? Collections.emptySet() : Collections.unmodifiableSet(scopes);
        extras = Collections.emptyMap();
        this.callingPackage = callingPackage;
        this.packageName = packageName;
        clientSettings = defaultSettings;
        // extras was just set to the empty map, so the loop below runs zero times and allScopes
        // holds exactly the elements of scopes.
        Set combined = new HashSet<>(this.scopes);
        for (OptionalApiSettings settings : (Collection<OptionalApiSettings>) extras.values()) {
            combined.addAll(null);
        }
        this.allScopes = Collections.unmodifiableSet(combined);
    }

    @KeepForSdk
    public static final class Builder {

        @Nullable
        public Account account;
        public ArraySet scopes;
        public String callingPackage;
        public String packageName;

    }
}
