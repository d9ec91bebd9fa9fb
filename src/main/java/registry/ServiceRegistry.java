/*
 * An abstract type whose subclasses define sync, which takes a force flag.
 */
package registry;

public abstract class ServiceRegistry
{
    public abstract void sync(boolean force);
}
