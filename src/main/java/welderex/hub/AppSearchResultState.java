/*
 * Immutable value holding a list of available tabs, a data map and a purchased-only filter flag,
 * with value-based equals, hashCode and toString.
 */
package welderex.hub;

import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;

public final class AppSearchResultState {
    public final List availableTabs;
    public final Map dataMap;
    public final boolean filterPurchased;

    public AppSearchResultState() {
        // The default state has an empty map, the filter off and an empty tab list.
        this(kotlin.collections.MapsKt.emptyMap(), false, EmptyList.INSTANCE);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppSearchResultState)) {
            return false;
        }
        AppSearchResultState appSearchResultState = (AppSearchResultState) obj;
        // All three fields must match, and the list and map compare through their own equals.
        return NullChecks.areEqual(this.availableTabs, appSearchResultState.availableTabs) && NullChecks.areEqual(this.dataMap, appSearchResultState.dataMap) && this.filterPurchased == appSearchResultState.filterPurchased;
    }

    @Override
    public final int hashCode() {
        // Folds tabs, then map, then the flag with factor 31; the flag contributes 1231 or 1237,
        // the values Boolean.hashCode uses.
        return ((this.dataMap.hashCode() + (this.availableTabs.hashCode() * 31)) * 31) + (this.filterPurchased ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "AppSearchResultState(availableTabs=" + this.availableTabs + ", dataMap=" + this.dataMap + ", filterPurchased=" + this.filterPurchased + ")";
    }

    public AppSearchResultState(Map dataMap, boolean filterPurchased, List availableTabs) {
        // Both collections are rejected when null; the flag is primitive and needs no check.
        NullChecks.checkNotNullParameter(availableTabs, "availableTabs");
        NullChecks.checkNotNullParameter(dataMap, "dataMap");
        this.availableTabs = availableTabs;
        this.dataMap = dataMap;
        this.filterPurchased = filterPurchased;
    }
}
