/*
 * Declares no methods, so implementing it only marks a type.
 */
package app.dispatch;

public interface BackPressOwner
{
}
