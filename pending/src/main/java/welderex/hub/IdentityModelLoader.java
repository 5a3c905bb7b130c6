/*
 * Lets a model object serve directly as its own loaded data. The loader accepts every model, keys
 * it with an ObjectKey and wraps it in a fetcher that hands the same object back at once. The
 * factory returns the single shared loader instance, and the fetcher reports a LOCAL data source
 * and has nothing to clean up or cancel.
 */
package welderex.hub;

import androidx.annotation.NonNull;

public final class IdentityModelLoader<Model> implements ModelLoader<Model, Model> {
    public static final IdentityModelLoader<?> INSTANCE = new IdentityModelLoader<>();

    @Override
    @NonNull
    public final ModelLoader.LoadData<Model> buildLoadData(@NonNull Model model, int width, int height, @NonNull RenderOptions options) {
        return new ModelLoader.LoadData<>(new ObjectKey(model), new IdentityDataFetcher(model));
    }

    @Override
    public final boolean canHandle(@NonNull Model model) {
        // Returns true for any model, so this loader never declines a request.
        return true;
    }

    public static final class Factory<Model> implements ModelLoaderFactory<Model, Model> {
        public static final Factory<?> INSTANCE = new Factory<>();

        @Override
        public final void teardown() {
        }

        @Override
        @NonNull
        public final ModelLoader<Model, Model> build(MultiModelLoaderFactory multiFactory) {
            // Unchecked cast: one shared raw instance serves every model type.
            return (ModelLoader<Model, Model>) IdentityModelLoader.INSTANCE;
        }
    }

    public static final class IdentityDataFetcher<Model> implements DataFetcher<Model> {
        public final Model model;

        public IdentityDataFetcher(Model model) {
            this.model = model;
        }

        @Override
        @NonNull
        public final Class<Model> getDataClass() {
            // The data class comes from the model's runtime class, so a null model throws
            // NullPointerException here.
            return (Class<Model>) model.getClass();
        }

        @Override
        public final void cleanup() {
        }

        @Override
        public final void cancel() {
        }

        @Override
        public final void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super Model> callback) {
            // Delivers the model synchronously on the calling thread, and priority is ignored.
            callback.onDataReady(model);
        }

        @Override
        @NonNull
        public final DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }
}
