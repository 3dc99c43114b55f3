/*
 * View-level Hilt component with ViewScoped bindings; it adds no entry points beyond
 * ViewComponent.
 */
package com.ralrotia.bamboo.base;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@ViewScoped
public abstract class ViewEntryComponent implements ViewComponent, GeneratedComponent {
}
