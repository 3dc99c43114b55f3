/*
 * Hilt entry point installed in the singleton component. Its one method injects fields into the
 * HiltProxyApplication instance and is called from Hilt_HiltProxyApplication.onCreate.
 */
package com.ralrotia.bamboo.base;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({SingletonComponent.class})
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = HiltProxyApplication.class)
public interface ApplicationInjector {
    void injectApplication(HiltProxyApplication hiltProxyApplication);
}
