package welderex.hub;

import com.google.gson.Gson;
import com.welderex.framework.repo.io.api.IoApiHolder;

import unnamed.ComposeLayoutHelpers;

/**
 * Holds a shared Gson and a category resolver, both created once when the class loads.
 */
public abstract class GsonHolder {
    public static final CategoryResolver rootMap = new CategoryResolver();
    public static final Gson gson;

    static {
        // Reading the field makes sure the IO API holder is initialized first
        IoApiService ioApi = IoApiHolder.instance;
        gson = ComposeLayoutHelpers.getGson();
    }

    public static Gson getGson() {
        return gson;
    }
}
