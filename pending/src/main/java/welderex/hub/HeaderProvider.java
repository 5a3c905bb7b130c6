package welderex.hub;

import java.util.Map;

public interface HeaderProvider {
    HeaderSet DEFAULT = createDefault();

    // Builds a header set from the builder's default header map.
    static HeaderSet createDefault() {
        Map map = new HeaderSet.Builder().headers = HeaderSet.Builder.DEFAULT_HEADERS;
        return new HeaderSet(map);
    }

    Map<String, String> getHeaders();
}
