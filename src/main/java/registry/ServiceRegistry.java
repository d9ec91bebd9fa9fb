package registry;

public abstract class ServiceRegistry
{
    public static final Object lock = new Object();

    public abstract void sync(boolean force);
}
