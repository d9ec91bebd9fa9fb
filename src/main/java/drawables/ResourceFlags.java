package drawables;

/**
 * How a resource is loaded; DEFAULT is the plain load.
 */
public enum ResourceFlags
{
    DEFAULT
}
