package welderex.hub

import com.welderex.framework.repo.db.impl.StoreProvider

fun saveValue(value: Any, key: String) {
    val store = StoreProvider.store
    // The value is stored as its toString text, e.g. 5 becomes "5".
    val text = value.toString() ?: ""
    store.put(SettingsScope.DEFAULT, key, text)
}
