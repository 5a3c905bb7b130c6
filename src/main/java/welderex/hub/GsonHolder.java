package welderex.hub;

import com.google.gson.Gson;
import com.welderex.framework.repo.io.api.IoApi;

import unnamed.ComposeLayoutHelpers;

/**
 * Holds a shared Gson, created once when the class loads.
 */
public abstract class GsonHolder {
    public static final Gson gson;

    static {
        // Reading the field makes sure the IO API object is initialized first
        IoApi ioApi = IoApi.INSTANCE;
        gson = ComposeLayoutHelpers.getGson();
    }

    public static Gson getGson() {
        return gson;
    }
}
