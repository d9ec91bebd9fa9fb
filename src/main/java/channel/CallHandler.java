/*
 * Gets one decoded method call and answers it through the given CallResult.
 */
package channel;

public interface CallHandler
{
    void onMethodCall(Call call, CallResult result);
}
