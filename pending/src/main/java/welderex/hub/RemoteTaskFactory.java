package welderex.hub;

public final class RemoteTaskFactory extends TaskFactoryBase {
    @Override
    public final Object createTask(Object obj) {
        InfoSource infoSource = (InfoSource) obj;
        AppContextRegistry registry = AppContextRegistry.getInstance();
        ModelOptionsHolder optionsHolder = new ModelOptionsHolder(AppContextRegistry.getInstance().getContext(), infoSource);
        String title = infoSource.getTitle();
        return new BarcodeModuleLoader(registry.getContext(), registry.get(TaskExecutor2.class), optionsHolder, title);
    }
}
