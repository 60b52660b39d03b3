/*
 * Abstract provider that returns a list for a name and a list of cache components.
 */
package app.coroutines;

import java.util.List;

public abstract class ListProvider {
    public abstract List provide(String name, List cacheComponents);
}
