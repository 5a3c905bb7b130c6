/*
 * Request contract with three fetch variants returning RemoteResponse, two of which declare
 * IOException, plus onProgress taking two long values.
 */
package welderex.hub;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public interface RemoteRequestApi {
    RemoteResponse fetchWithMaps(String str, HashMap hashMap, HashMap hashMap2) throws IOException;

    RemoteResponse fetch(String str, String str2) throws IOException;

    RemoteResponse fetchWithParams(String str, Map map);

    void onProgress(long j, long j2);
}
