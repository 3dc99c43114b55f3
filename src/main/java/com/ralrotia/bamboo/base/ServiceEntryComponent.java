/*
 * Service-level Hilt component whose ServiceScoped bindings get one instance per component. It
 * adds no entry points of its own.
 */
package com.ralrotia.bamboo.base;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.internal.GeneratedComponent;

@ServiceScoped
public abstract class ServiceEntryComponent implements ServiceComponent, GeneratedComponent {
}
