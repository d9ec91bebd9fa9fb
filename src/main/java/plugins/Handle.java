/*
 * An empty final class with no fields or methods.
 */
package plugins;

public final class Handle
{
}
