package dagger.hilt.android.internal.lifecycle;

/**
 * Stand-in for the wrapper entry point that later Hilt releases ship (the served Hilt 2.33-beta
 * lacks it): the app's activity component implements it to hand out Hilt's view-model factories.
 */
public interface HiltWrapper_DefaultViewModelFactories_ActivityEntryPoint extends DefaultViewModelFactories.ActivityEntryPoint {
}
