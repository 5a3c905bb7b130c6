/*
 * Fills a JSON object with clock-in fields: action and checkInCount are always written, and nid
 * only when it has a value.
 */
package welderex.hub

import org.json.JSONObject

class ClockInCdataWriter(private val nid: String?, private val checkInCount: Int) : Function1<JSONObject, Unit> {
    public override fun invoke(cdata: JSONObject) {
      // A null or empty nid skips the put, so any "nid" key already in cdata stays as it was.
      if ((nid != null && nid.isNotEmpty())) {
        cdata.put("nid", nid)
      }
      cdata.put("action", "clockin")
      cdata.put("checkInCount", checkInCount)
    }
}
