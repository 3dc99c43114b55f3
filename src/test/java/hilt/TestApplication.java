/*
 * Hilt's Android classes fetch their component by calling generatedComponent on the application
 * and casting the result, so the cached proxy must implement every interface they cast to. All
 * calls on that proxy, and on the builder proxies it hands out, land in answer. answer picks a
 * result from the method's declared return type alone. The bindings and viewModels maps are read
 * on every call, so entries can be added at any time. New entry point types take effect only in
 * proxies built after addEntryPoints.
 */
package hilt;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import javax.inject.Provider;

/**
 * The application's Hilt components in tests, until the app's own component joins: one proxy is
 * every component and entry point that activities, fragments and view models ask for, and each
 * builder a proxy that builds it.
 * Injectors inject nothing, entry points hand out {@link #bindings} by type, and view models come
 * from {@link #viewModels} by class name. Use with {@code @Config(application = TestApplication.class)}.
 */
public class TestApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * Matched on the exact declared return type of a method; a value bound under a subclass is not
     * found when a method returns its supertype.
     */
    public final Map<Class<?>, Object> bindings = new ConcurrentHashMap<>();
    /**
     * Keys are view model class names; they feed the factory's set of known names, and the
     * suppliers back the map returned for Map return types.
     */
    public final Map<String, Supplier<? extends ViewModel>> viewModels = new ConcurrentHashMap<>();
    private final List<Class<?>> entryPoints = new ArrayList<>(Arrays.asList(GeneratedComponent.class,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint.class,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint.class,
            ActivityRetainedComponent.class, ActivityComponentManager.ActivityComponentBuilderEntryPoint.class,
            ActivityComponent.class, DefaultViewModelFactories.ActivityEntryPoint.class,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint.class, FragmentComponent.class,
            DefaultViewModelFactories.FragmentEntryPoint.class, ViewModelComponent.class,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint.class));
    private Object component;

    /** Adds the app's injector and entry point interfaces that the code under test casts to. */
    public synchronized void addEntryPoints(Class<?>... types) {
        entryPoints.addAll(Arrays.asList(types));
        // Clearing the cache makes the next generatedComponent call build a proxy that also
        // implements the new types; proxies already handed out keep the old set.
        component = null;
    }

    @Override
    public synchronized Object generatedComponent() {
        if (component == null) {
            component = Proxy.newProxyInstance(getClassLoader(), entryPoints.toArray(new Class<?>[0]), this::answer);
        }
        return component;
    }

    private Object builder(Class<?> type) {
        return Proxy.newProxyInstance(getClassLoader(), new Class<?>[]{type}, this::answer);
    }

    private Object answer(Object proxy, Method method, Object[] args) throws Exception {
        Class<?> type = method.getReturnType();
        if (method.getDeclaringClass() == Object.class) {
            // Object methods get identity semantics, so a proxy equals only itself and hashes by
            // identity.
            return method.getName().equals("equals") ? proxy == args[0]
                    : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "TestComponent";
        }
        if (type == void.class) {
            return null;
        }
        // Order matters: a builder setter that returns its own builder type gets the same builder
        // back. Its build method returns a component type that only the shared proxy implements,
        // so it falls to the next check and receives that proxy.
        if (type.isInstance(proxy)) {
            return proxy;
        }
        if (type.isInstance(generatedComponent())) {
            return generatedComponent();
        }
        if (type.getSimpleName().endsWith("Builder")) {
            return builder(type);
        }
        if (type == DefaultViewModelFactories.InternalFactoryFactory.class) {
            // The first declared constructor is made accessible and called with the view model
            // names, a view model component builder and two empty sets.
            Constructor<?> constructor = type.getDeclaredConstructors()[0];
            constructor.setAccessible(true);
            return constructor.newInstance(this, viewModels.keySet(),
                    builder(ViewModelComponentBuilder.class), Collections.emptySet(), Collections.emptySet());
        }
        if (type == ActivityRetainedLifecycle.class) {
            return ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
        }
        if (type == Map.class) {
            Map<String, Provider<ViewModel>> map = new HashMap<>();
            // Each call builds a fresh map whose providers call the supplier on every get, so each
            // request sees the supplier's current result.
            viewModels.forEach((name, supplier) -> map.put(name, supplier::get));
            return map;
        }
        Object bound = bindings.get(type);
        if (bound == null) {
            throw new UnsupportedOperationException("no test binding for " + method);
        }
        return bound;
    }
}
