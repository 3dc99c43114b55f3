/*
 * ViewModel-level Hilt component. Besides ViewModelComponent, it exposes the entry point that the
 * Hilt view model factory uses, and ViewModelScoped bindings are shared per view model.
 */
package com.ralrotia.bamboo.base;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelFactoriesEntryPoint;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.internal.GeneratedComponent;

@ViewModelScoped
public abstract class ViewModelEntryComponent implements ViewModelComponent, HiltWrapper_HiltViewModelFactory_ViewModelFactoriesEntryPoint, GeneratedComponent {
}
