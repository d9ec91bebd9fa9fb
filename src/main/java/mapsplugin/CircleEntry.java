package mapsplugin;

/**
 * A circle the registry knows, stored under the plugin's circle id.
 */
public final class CircleEntry
{
}
