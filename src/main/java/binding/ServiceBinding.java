package binding;

import executors.TaskExecutor;

public final class ServiceBinding
{
    public final TaskExecutor executor;
    /** The binding's work, run by a kind 4 BindingTask. */
    public final Runnable work;

    public ServiceBinding(TaskExecutor executor, Runnable work)
    {
        this.executor = executor;
        this.work = work;
    }
}
