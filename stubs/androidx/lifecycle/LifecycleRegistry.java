// Stands in for androidx.lifecycle.LifecycleRegistry (lifecycle-runtime), reduced to its state.
package androidx.lifecycle;

public class LifecycleRegistry
{
    public Lifecycle.State state = Lifecycle.State.INITIALIZED;

    public void handleLifecycleEvent(Lifecycle.Event event)
    {
        state = event.getTargetState();
    }
}
