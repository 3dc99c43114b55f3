/*
 * Application-wide Hilt component that combines the application injector with the entry points
 * used by AppInitializerHolder, InitializerHolder, NFTPresentManagerProvider, WalletServiceHolder
 * and UserInfoHolder. It also exposes builders for the activity-retained and service child
 * components. Through it, those holders can look up singleton bindings from code that is not
 * injected itself.
 */
package com.ralrotia.bamboo.base;

import com.ralrotia.bamboo.goods.present.nft.NFTPresentManagerProvider;
import com.ralrotia.bamboo.wallet.WalletServiceHolder;
import com.ralrotia.groupx.user.manager.UserInfoHolder;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class SingletonEntryComponent implements ApplicationInjector, AppInitializerHolder.AppInitializerEntryPoint, InitializerHolder.InitializerEntryPoint, NFTPresentManagerProvider.NFTPresentEntryPoint, WalletServiceHolder.WalletServiceEntryPoint, UserInfoHolder.UserInfoEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
}
