/*
 * Component for views attached to a fragment; it is ViewScoped and exposes only
 * ViewWithFragmentComponent.
 */
package com.ralrotia.bamboo.base;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@ViewScoped
public abstract class ViewWithFragmentEntryComponent implements ViewWithFragmentComponent, GeneratedComponent {
}
