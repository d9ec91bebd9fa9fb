package tasks;

import binding.ServiceBinding;

/**
 * Kind 4 runs the binding's work; no other kind is used.
 */
public final class BindingTask implements Runnable
{
    public final int kind;
    public final ServiceBinding binding;

    public BindingTask(int kind, ServiceBinding binding)
    {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void run()
    {
        if (kind == 4) {
            binding.work.run();
        }
    }
}
