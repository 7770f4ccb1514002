package app.router;

/**
 * Base of the route path constant classes (one per route group).
 */
public abstract class RouteBase {
}
