/*
 * Writes a shop address's fields into the given JSONObject, tagged with action "updateaddress".
 * Each put replaces any value already stored under that key.
 */
package welderex.hub

import com.welderex.shop.pojo.ShopAddressInfo
import org.json.JSONObject

internal class AddToJsonAction(private val info: ShopAddressInfo) : (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        json.put("name", info.name)
        json.put("mob", info.mob)
        json.put("province", info.province)
        json.put("city", info.city)
        json.put("area", info.area)
        json.put("details", info.details)
        json.put("address_id", info.address_id)
        json.put("action", "updateaddress")
    }
}
