// Stands in for androidx.lifecycle.ProcessLifecycleOwner (lifecycle-process), reduced to its fields.
package androidx.lifecycle;

public class ProcessLifecycleOwner
{
    public int resumedCounter;
    public int startedCounter;
    public boolean pauseSent;
    public boolean stopSent;
    public final LifecycleRegistry registry = new LifecycleRegistry();
}
