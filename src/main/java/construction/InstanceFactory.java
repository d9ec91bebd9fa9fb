/*
 * Produces an object on request; how it is built is left to implementations.
 */
package construction;

public interface InstanceFactory
{
    Object createInstance();
}
