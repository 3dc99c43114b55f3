/*
 * Resolves a Hilt generated component from an object and casts it to the requested type. The
 * object may be a component itself or a manager that produces one. Anything else falls back once
 * to the static defaultHolder, which must be set beforehand.
 */
package hilt.context;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

public class HiltContext {
    public static <T> T get(Object obj, Class<T> t) {
        if (obj instanceof GeneratedComponent) {
            return t.cast(obj);
        }
        if (obj instanceof GeneratedComponentManager) {
            return t.cast(((GeneratedComponentManager) obj).generatedComponent());
        }
        // Ends the fallback: when defaultHolder itself matches neither case, an
        // IllegalStateException is thrown instead of recursing forever.
        if (obj == defaultHolder) {
            throw new IllegalStateException(String.format(
                    "HiltContext Given component holder %s does not implement %s or %s",
                    obj.getClass(), GeneratedComponent.class, GeneratedComponentManager.class));
        }
        return get(defaultHolder, t);
    }

    public static Object defaultHolder;
}
