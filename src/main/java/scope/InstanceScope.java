/*
 * Three scope names with ordinals 0 to 2 and no behavior.
 */
package scope;

public enum InstanceScope {
    Singleton,
    Factory,
    Scoped
}
