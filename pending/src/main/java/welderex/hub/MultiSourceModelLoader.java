/*
 * Builds load data for four kinds of model, with one class serving all four through the kind
 * field. buildLoadData pairs a cache key with a data fetcher made from the source object given at
 * construction. The models are byte arrays, data URI strings, files, or remote models, and a
 * remote model serves as its own key. matches accepts every model except in kind 1, which takes
 * only strings beginning with "data:image".
 */
package welderex.hub;

import java.io.File;

public final /* synthetic */ class MultiSourceModelLoader implements SourceModelLoader {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object source;

    /**
     * obj must match the kind's cast: ByteArrayConverter for 0, DefaultUpdaterFactory for 1,
     * FileCodec for 2, RemoteClient for any other. A wrong type throws ClassCastException at the
     * first load.
     */
    public /* synthetic */ MultiSourceModelLoader(Object obj, int kind) {
        this.kind = kind;
        this.source = obj;
    }

    @Override
    public final LoadKeyBundle buildLoadData(Object obj, int width, int height, EncodeOptions encodeOptions) {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                byte[] bytes = (byte[]) obj;
                return new LoadKeyBundle(new SourceKey(bytes), new SwitchingDataFetcher(1, bytes, (ByteArrayConverter) source));
            case 1:
                // The key wraps the model itself, while the fetcher gets its string form.
                String dataUri = obj.toString();
                return new LoadKeyBundle(new SourceKey(obj), new SourceDataFetcher(0, dataUri, (DefaultUpdaterFactory) source));
            case 2:
                File file = (File) obj;
                return new LoadKeyBundle(new SourceKey(file), new SourceDataFetcher(1, file, (FileCodec) source));
            default:
                RemoteModel remoteModel = (RemoteModel) obj;
                return new LoadKeyBundle(remoteModel, new RemoteDataFetcher((RemoteClient) source, remoteModel));
        }
    }

    @Override
    public final boolean matches(Object obj) {
        switch (this.kind) {
            case 0:
                byte[] bytes = (byte[]) obj;
                // The cast runs before returning true, so a model of the wrong type throws
                // ClassCastException instead of matching.
                return true;
            case 1:
                // Only strings starting with "data:image" match. For example,
                // "data:image/png;base64,..." matches and "photo.png" does not.
                return obj.toString().startsWith("data:image");
            case 2:
                File file = (File) obj;
                return true;
            default:
                RemoteModel remoteModel = (RemoteModel) obj;
                return true;
        }
    }
}
