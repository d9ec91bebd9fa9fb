/*
 * A marker interface that declares no methods.
 */
package savedstate;

public interface SavedStateOwner
{
}
