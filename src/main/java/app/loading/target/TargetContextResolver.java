/*
 * Returns the first context, in list order, whose equals accepts the target; with no match or an
 * empty list it throws IllegalArgumentException.
 */
package app.loading.target;

import java.util.List;

public class TargetContextResolver {

    public static TargetContext resolve(Object target, List<TargetContext> contexts) {
        for (TargetContext context : contexts) {
            if (context.equals(target)) {
                return context;
            }
        }
        throw new IllegalArgumentException("No TargetContext fit it");
    }
}
