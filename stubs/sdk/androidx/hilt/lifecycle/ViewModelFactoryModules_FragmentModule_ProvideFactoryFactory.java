package androidx.hilt.lifecycle;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

/**
 * Stand-in for the class of androidx.hilt:hilt-lifecycle-viewmodel (not served by the registry):
 * the fragment's delegate factory for view models that are not @HiltViewModel.
 */
public final class ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory {
    private ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory() {}

    /**
     * assistedFactories is ignored here, unlike the library's provider, which passes it to a
     * HiltViewModelFactory.
     */
    public static ViewModelProvider.Factory provideFactory(Fragment fragment, Application application, Map<String, ?> assistedFactories) {
        return new SavedStateViewModelFactory(application, fragment, fragment.getArguments());
    }
}
