/*
 * Serializes owner.settingInfo with owner.gson into settingInfoJson, keeping the old value when
 * the JSON is null or empty.
 */
package welderex.hub

import kotlinx.coroutines.CoroutineScope

class SaveJsonCoroutine(
  private val owner: AutoplayViewModel
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val json = owner.gson.toJson(owner.settingInfo)
    if (!json.isNullOrEmpty()) {
      owner.settingInfoJson = json
    }
  }
}
