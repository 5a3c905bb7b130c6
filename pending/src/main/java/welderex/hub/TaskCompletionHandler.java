package welderex.hub;

public final class TaskCompletionHandler implements ActionListener, CompleteListener {
    public final CompletionTask completionSource;

    public TaskCompletionHandler(CompletionTask completionTask) {
        this.completionSource = completionTask;
    }

    @Override // CompleteListener
    public void onComplete(ta2 task) {
        CompletionTask source = this.completionSource;
        // task must be a CompletionTask. Success completes the source; any other outcome fails it
        // with the task's exception.
        if (((CompletionTask) task).succeeded) {
            source.complete();
            return;
        }
        try {
            throw ((CompletionTask) task).exception;
        } catch (Exception e) {
            source.fail(e);
        }
    }

    @Override // ActionListener
    public void onFailure(Exception exc) {
        // The failure is forwarded unchanged.
        this.completionSource.fail(exc);
    }
}
