package welderex.hub;

public final class LoadRequest<DataType> {
    public final DataEncoder<DataType> fetcher;
    public final DataType data;
    public final DecodeOptions options;

    public LoadRequest(DataEncoder<DataType> fetcher, DataType data, DecodeOptions options) {
        this.fetcher = fetcher;
        this.data = data;
        this.options = options;
    }
}
