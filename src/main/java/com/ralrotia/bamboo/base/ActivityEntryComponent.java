/*
 * Declares the activity-level dependency injection component as the union of many interfaces, so
 * one component object serves every listed activity screen. Each Injector or EntryPoint interface
 * contributes the method through which a particular screen is injected or fetches its
 * dependencies. The Hilt interfaces add the default view model factory lookup and the builders for
 * fragment and view components beneath it. The class is abstract and declares no members of its
 * own, so all of its methods come from those interfaces.
 */
package com.ralrotia.bamboo.base;

import com.ralrotia.bamboo.goods.collect.detail.Collect3DCardActivityInjector;
import com.ralrotia.bamboo.goods.collect.detail.CollectDetailActivityInjector;
import com.ralrotia.bamboo.goods.collect.detail.CollectImageDetailActivityInjector;
import com.ralrotia.bamboo.goods.collect.detail.CollectVideoDetailActivityInjector;
import com.ralrotia.bamboo.goods.detail.GoodsDetailActivityEntryPoint;
import com.ralrotia.bamboo.goods.detail.GoodsResDetailActivityEntryPoint;
import com.ralrotia.bamboo.goods.exchange.GoodsExchangeActivityComponent;
import com.ralrotia.bamboo.goods.message.CollectMessageActivity_GeneratedInjector;
import com.ralrotia.bamboo.goods.present.NFTPresentActivityEntryPoint;
import com.ralrotia.bamboo.home.HomeActivityInjector;
import com.ralrotia.bamboo.profile.UserProfileActivityInjector;
import com.ralrotia.bamboo.setting.SettingActivityEntryPoint;
import com.ralrotia.bamboo.unity.ar.ARGuideActivityEntryPoint;
import com.ralrotia.bamboo.user.edit.EditInfoActivityInjector;
import com.ralrotia.bamboo.user.login.PhoneLoginActivityInjector;
import com.ralrotia.bamboo.user.login.PhoneVerityActivityInjector;
import com.ralrotia.bamboo.user.login.QuickLoginActivityInjector;
import com.ralrotia.bamboo.user.phone.UserPhoneChangeActivityEntryPoint;
import com.ralrotia.bamboo.wallet.IdentityVerifiedActivityEntryPoint;
import com.ralrotia.bamboo.wallet.WalletActivityEntryPoint;
import com.ralrotia.bamboo.wallet.transaction.TransactionPasswordActivityInjector;
import com.ralrotia.bamboo.web.TopicWebViewInjector;
import com.ralrotia.bamboo.web.WebViewInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * ActivityScoped ties scoped bindings to one instance of this component, so they are shared within
 * one activity but not across activities. The fragment and view builder entry points are what let
 * child components be created under it. Removing an interface from this list removes that screen's
 * injection method from the component.
 */
@ActivityScoped
public abstract class ActivityEntryComponent implements Collect3DCardActivityInjector, CollectDetailActivityInjector, CollectImageDetailActivityInjector, CollectVideoDetailActivityInjector, GoodsDetailActivityEntryPoint, GoodsResDetailActivityEntryPoint, GoodsExchangeActivityComponent, CollectMessageActivity_GeneratedInjector, NFTPresentActivityEntryPoint, HomeActivityInjector, UserProfileActivityInjector, SettingActivityEntryPoint, ARGuideActivityEntryPoint, EditInfoActivityInjector, PhoneLoginActivityInjector, PhoneVerityActivityInjector, QuickLoginActivityInjector, UserPhoneChangeActivityEntryPoint, IdentityVerifiedActivityEntryPoint, WalletActivityEntryPoint, TransactionPasswordActivityInjector, TopicWebViewInjector, WebViewInjector, ActivityComponent, HiltWrapper_DefaultViewModelFactories_ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
}
