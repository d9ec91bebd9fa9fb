/*
 * An empty final class with no fields or methods.
 */
package transitions;

public final class LoaderState
{
}
