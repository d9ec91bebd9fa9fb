package managers;

/**
 * The type of the app settings and service managers PermissionHandler takes; nothing uses them.
 */
public class PlatformManager
{
}
