/*
 * Builds and holds the app's object graph. The top-level component creates each shared service the
 * first time it is asked for and keeps it for as long as the component lives. Nested components
 * for the retained activity, activity, fragment, view, view model and service scopes are
 * non-static inner classes, so they reach those same shared instances through the outer object.
 * Shared services sit in volatile fields that start as a MemoizedSentinel and are swapped once for
 * the real object, under a lock on that sentinel. View models are reached through a map from
 * class-name strings to providers, and each provider builds a new view model from the shared
 * services on every get(). A caller must get the component through builder(), set the
 * ApplicationContextModule and call build() before asking for any service.
 */
package com.ralrotia.bamboo.base;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ralrotia.bamboo.config.ConfigCache;
import com.ralrotia.bamboo.config.ConfigManager;
import com.ralrotia.bamboo.config.ConfigViewModel;
import com.ralrotia.bamboo.config.ConfigViewModelKeyLookup;
import com.ralrotia.bamboo.setting.PrivacyReqDialog;
import com.ralrotia.bamboo.fragment.CollectHeaderFragment;
import com.ralrotia.bamboo.goods.collect.CollectListViewModel;
import com.ralrotia.bamboo.goods.collect.CollectTradeHistoryBottomDialog;
import com.ralrotia.bamboo.goods.collect.CollectViewModelKeyProvider;
import com.ralrotia.bamboo.goods.collect.detail.Collect3DCardActivity;
import com.ralrotia.bamboo.goods.collect.detail.CollectDetailActivity;
import com.ralrotia.bamboo.goods.collect.detail.CollectDetailFragment;
import com.ralrotia.bamboo.goods.collect.detail.CollectDetailViewModel;
import com.ralrotia.bamboo.goods.collect.detail.CollectDetailViewModelKeyProvider;
import com.ralrotia.bamboo.goods.collect.detail.CollectImageDetailActivity;
import com.ralrotia.bamboo.goods.collect.detail.CollectImageDetailFragment;
import com.ralrotia.bamboo.goods.collect.detail.CollectVideoDetailActivity;
import com.ralrotia.bamboo.goods.collect.detail.CollectVideoDetailFragment;
import com.ralrotia.bamboo.goods.collect.manager.CollectManager;
import com.ralrotia.bamboo.goods.collect.manager.CollectStatus;
import com.ralrotia.bamboo.goods.deal.DealManager;
import com.ralrotia.bamboo.goods.deal.DealViewModel;
import com.ralrotia.bamboo.goods.deal.DealViewModelKeyProvider;
import com.ralrotia.bamboo.goods.detail.GoodsBrandProtectDialog;
import com.ralrotia.bamboo.goods.detail.GoodsDetailActivity;
import com.ralrotia.bamboo.goods.detail.GoodsDetailFragment;
import com.ralrotia.bamboo.goods.detail.GoodsDetailViewModel;
import com.ralrotia.bamboo.goods.detail.GoodsDetailViewModelKeyProvider;
import com.ralrotia.bamboo.goods.detail.GoodsImageDetailFragment;
import com.ralrotia.bamboo.goods.detail.GoodsNftInfoDialog;
import com.ralrotia.bamboo.goods.detail.GoodsRecentPurchaseBottomDialog;
import com.ralrotia.bamboo.goods.detail.GoodsResDetailActivity;
import com.ralrotia.bamboo.goods.detail.GoodsShareViewModel;
import com.ralrotia.bamboo.goods.detail.GoodsShareViewModelKeyProvider;
import com.ralrotia.bamboo.goods.detail.GoodsVideoDetailFragment;
import com.ralrotia.bamboo.goods.detail.manager.GoodsDetailManager;
import com.ralrotia.bamboo.goods.exchange.GoodsExchangeActivity;
import com.ralrotia.bamboo.goods.exchange.GoodsExchangeFragment;
import com.ralrotia.bamboo.goods.exchange.GoodsExchangeManager;
import com.ralrotia.bamboo.goods.exchange.GoodsExchangeSuccessDialog;
import com.ralrotia.bamboo.goods.exchange.GoodsExchangeViewModel;
import com.ralrotia.bamboo.goods.exchange.GoodsExchangeViewModelKeyProvider;
import com.ralrotia.bamboo.goods.list.GoodsListReportViewModel;
import com.ralrotia.bamboo.goods.list.GoodsListViewModelKeyProvider;
import com.ralrotia.bamboo.goods.main.GoodsMainFragment;
import com.ralrotia.bamboo.goods.main.GoodsMainViewModel;
import com.ralrotia.bamboo.goods.main.GoodsMainViewModelKeyProvider;
import com.ralrotia.bamboo.goods.main.home.GoodsMainManager;
import com.ralrotia.bamboo.goods.message.CollectMessageActivity;
import com.ralrotia.bamboo.goods.message.CollectMessageFragment;
import com.ralrotia.bamboo.goods.message.CollectMessageViewModel;
import com.ralrotia.bamboo.goods.message.CollectMessageViewModelKeyProvider;
import com.ralrotia.bamboo.goods.message.nft.NftMessageManager;
import com.ralrotia.bamboo.goods.present.NFTPresentActivity;
import com.ralrotia.bamboo.goods.present.NFTPresentFragment;
import com.ralrotia.bamboo.goods.present.NFTPresentViewModel;
import com.ralrotia.bamboo.goods.present.NFTPresentViewModelKeyProvider;
import com.ralrotia.bamboo.goods.present.PresentConditionDialog;
import com.ralrotia.bamboo.goods.present.PresentFloatTipViewModel;
import com.ralrotia.bamboo.goods.present.PresentFloatTipViewModelKeyProvider;
import com.ralrotia.bamboo.goods.present.PresentUserDialog;
import com.ralrotia.bamboo.goods.present.nft.NFTPresentCache;
import com.ralrotia.bamboo.goods.present.nft.NFTPresentImRegistrar;
import com.ralrotia.bamboo.goods.present.nft.NFTPresentManager;
import com.ralrotia.bamboo.goods.present.nft.NFTPresentModel;
import com.ralrotia.bamboo.goods.present.nft.NFTPresentUnreadInterceptor;
import com.ralrotia.bamboo.goods.rarity.GoodsRarityConfigViewModel;
import com.ralrotia.bamboo.goods.rarity.GoodsRarityKeySetProvider;
import com.ralrotia.bamboo.goods.rarity.GoodsRarityManager;
import com.ralrotia.bamboo.goods.rarity.GoodsRarityStore;
import com.ralrotia.bamboo.home.HomeActivity;
import com.ralrotia.bamboo.rfix.HotFixManager;
import com.ralrotia.bamboo.im.receive.ImReceiveHandler;
import com.ralrotia.bamboo.install.InstallAppManager;
import com.ralrotia.bamboo.install.InstallAppViewModel;
import com.ralrotia.bamboo.install.InstallKeySetProvider;
import com.ralrotia.bamboo.push.user.UserBannedInterceptor;
import com.ralrotia.bamboo.push.user.UserInfoUpdateInterceptor;
import com.ralrotia.bamboo.push.user.UserInteractionRegistrar;
import com.ralrotia.bamboo.launch.LaunchLogoManager;
import com.ralrotia.bamboo.im.IMManager;
import com.ralrotia.bamboo.pay.PayProxy;
import com.ralrotia.bamboo.profile.OthersProfileFragment;
import com.ralrotia.bamboo.profile.UserProfileActivity;
import com.ralrotia.bamboo.profile.UserProfileFieldInjector;
import com.ralrotia.bamboo.setting.ContactUsDialog;
import com.ralrotia.bamboo.setting.OfficialAccountsKeyProvider;
import com.ralrotia.bamboo.setting.OfficialAccountsStore;
import com.ralrotia.bamboo.setting.OfficialAccountsViewModel;
import com.ralrotia.bamboo.setting.PrivacyManager;
import com.ralrotia.bamboo.setting.SecurityKeyProvider;
import com.ralrotia.bamboo.setting.SecurityViewModel;
import com.ralrotia.bamboo.setting.SettingActivity;
import com.ralrotia.bamboo.setting.SettingFragment;
import com.ralrotia.bamboo.setting.SettingSelfViewModel;
import com.ralrotia.bamboo.setting.SettingViewModel;
import com.ralrotia.bamboo.setting.SettingKeyProvider;
import com.ralrotia.bamboo.setting.SettingSelfKeyProvider;
import com.ralrotia.bamboo.share.ShareGoodsFragment;
import com.ralrotia.bamboo.share.ShareManager;
import com.ralrotia.bamboo.share.ShareViewModel;
import com.ralrotia.bamboo.share.ShareViewModelKeyProvider;
import com.ralrotia.bamboo.unity.CollectShowRoomManager;
import com.ralrotia.bamboo.unity.CollectShowRoomViewModel;
import com.ralrotia.bamboo.unity.CollectShowRoomViewModelKeyProvider;
import com.ralrotia.bamboo.unity.UnityLifecycleInterceptor;
import com.ralrotia.bamboo.unity.UnityShareBottomDialog;
import com.ralrotia.bamboo.unity.ar.ARGuideActivity;
import com.ralrotia.bamboo.unity.ar.ArCameraFragment;
import com.ralrotia.bamboo.user.edit.EditInfoActivity;
import com.ralrotia.bamboo.user.edit.EditInfoFragment;
import com.ralrotia.bamboo.user.edit.EditInfoViewModelKeyProvider;
import com.ralrotia.bamboo.user.edit.UserInfoEditViewModel;
import com.ralrotia.bamboo.user.info.UserInfoViewModel;
import com.ralrotia.bamboo.user.info.UserInfoViewModelKeyProvider;
import com.ralrotia.bamboo.user.info.ZZUserInfoManager;
import com.ralrotia.bamboo.user.login.LoginInfoViewModel;
import com.ralrotia.bamboo.user.login.LoginInfoViewModelKeyProvider;
import com.ralrotia.bamboo.user.login.PhoneLoginActivity;
import com.ralrotia.bamboo.user.login.PhoneLoginFragment;
import com.ralrotia.bamboo.user.login.PhoneVerityActivity;
import com.ralrotia.bamboo.user.login.PhoneVerityFragment;
import com.ralrotia.bamboo.user.login.QuickLoginActivity;
import com.ralrotia.bamboo.user.login.QuickLoginFragment;
import com.ralrotia.bamboo.user.phone.ChangePhoneVerityFragment;
import com.ralrotia.bamboo.user.phone.PhoneEditFragment;
import com.ralrotia.bamboo.user.phone.UserPhoneChangeActivity;
import com.ralrotia.bamboo.user.phone.UserPhoneChangeFragment;
import com.ralrotia.bamboo.user.phone.UserPhoneChangeViewModel;
import com.ralrotia.bamboo.user.phone.UserPhoneChangeViewModelKeyProvider;
import com.ralrotia.bamboo.user.phone.UserPhoneManager;
import com.ralrotia.bamboo.user.protocol.UserProtocolManager;
import com.ralrotia.bamboo.user.protocol.UserProtocolViewModel;
import com.ralrotia.bamboo.user.protocol.UserProtocolViewModelKeyProvider;
import com.ralrotia.bamboo.user.self.SelfFragment;
import com.ralrotia.bamboo.user.self.SelfViewModel;
import com.ralrotia.bamboo.user.self.SelfViewModelKeyProvider;
import com.ralrotia.bamboo.user.self.UserViewModel;
import com.ralrotia.bamboo.user.self.UserViewModelKeyProvider;
import com.ralrotia.bamboo.wallet.IdentityVerifiedActivity;
import com.ralrotia.bamboo.wallet.IdentityVerifiedFragment;
import com.ralrotia.bamboo.wallet.WalletActivity;
import com.ralrotia.bamboo.wallet.WalletCache;
import com.ralrotia.bamboo.wallet.WalletFragment;
import com.ralrotia.bamboo.wallet.WalletManager;
import com.ralrotia.bamboo.wallet.WalletViewModel;
import com.ralrotia.bamboo.wallet.WalletViewModelKeyProvider;
import com.ralrotia.bamboo.wallet.hometip.HomeIdentityVerifyViewModel;
import com.ralrotia.bamboo.wallet.hometip.HomeIdentityVerifyViewModelKeyProvider;
import com.ralrotia.bamboo.wallet.transaction.ChangePasswordVerifyFragment;
import com.ralrotia.bamboo.wallet.transaction.NFTTransactionPasswordViewModel;
import com.ralrotia.bamboo.wallet.transaction.NFTTransactionPasswordViewModelKeyProvider;
import com.ralrotia.bamboo.wallet.transaction.PayPasswordDialog;
import com.ralrotia.bamboo.wallet.transaction.TransactionPasswordActivity;
import com.ralrotia.bamboo.wallet.transaction.TransactionPasswordFragment;
import com.ralrotia.bamboo.wallet.transaction.NFTTransactionPasswordCache;
import com.ralrotia.bamboo.wallet.transaction.NFTTransactionPasswordRepository;
import com.ralrotia.bamboo.web.TopicWebViewActivity;
import com.ralrotia.bamboo.web.WebViewActivity;
import com.ralrotia.groupx.user.login.LoginVerityCodeViewModel;
import com.ralrotia.groupx.user.login.LoginVerityViewModelKeyProvider;
import com.ralrotia.groupx.user.login.LoginViewModel;
import com.ralrotia.groupx.user.login.LoginViewModelKeyProvider;
import com.ralrotia.groupx.user.login.mamanger.LoginManager;
import com.ralrotia.groupx.user.login.mamanger.ThirdLoginHolder;
import com.ralrotia.groupx.user.manager.UserInfoProfile;
import com.ralrotia.groupx.user.manager.UserManager;
import com.ralrotia.groupx.user.quick.QuickLoginViewModel;
import com.ralrotia.groupx.user.quick.QuickLoginViewModelKeyProvider;
import com.ralrotia.groupx.user.quick.login.QuickLoginManager;
import com.ralrotia.groupx.user.register.RegisterViewModel;
import com.ralrotia.groupx.user.register.RegisterViewModelKeyProvider;
import com.ralrotia.groupx.user.register.model.RegisterManager;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * The top-level component. Each build() call creates one instance, and every singleton below lives
 * exactly as long as that instance. The suppressions cover the raw (Provider) casts in
 * getHiltViewModelMap() and the unchecked (T) casts in ViewModelProviderImpl.get(). The casts in
 * the sentinel accessors are ordinary checked casts from Object.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApplicationComponent extends SingletonEntryComponent {
  // Every cached field here follows one protocol. It starts as its own fresh MemoizedSentinel,
  // which also serves as the lock for first creation, and it is replaced exactly once by the built
  // object. volatile makes that replacement visible to threads that read the field without
  // locking. Because each field has its own sentinel, building one service never blocks callers of
  // an unrelated one. This field holds the UserManager built around the shared UserInfoProfile.
  private volatile Object userManager = new MemoizedSentinel();

  // Holds the ThirdLoginHolder that loginSessionManager() builds; its only consumer is the
  // LoginManager constructor.
  private volatile Object loginSessionManager = new MemoizedSentinel();

  // Holds the LoginManager, which AppInitializer and the verify-code, login and quick-login view
  // models all share.
  private volatile Object loginManager = new MemoizedSentinel();

  // Holds the one ImReceiveHandler that is passed to IMManager, NFTPresentImRegistrar and
  // UserInteractionRegistrar, so all three work against the same receiver object.
  private volatile Object imReceiver = new MemoizedSentinel();

  // Holds the IMManager, whose only consumer is the AppInitializer constructor.
  private volatile Object imManager = new MemoizedSentinel();

  // Holds the UserBannedInterceptor from presentUtils(); only presentInterceptor() consumes it.
  private volatile Object presentUtils = new MemoizedSentinel();

  // Holds the UserInfoUpdateInterceptor from presentHelper(); only presentInterceptor() consumes
  // it.
  private volatile Object presentHelper = new MemoizedSentinel();

  // Holds the UserInteractionRegistrar. The accessor that fills it is presentInterceptor(), not a
  // method named after this field.
  private volatile Object presentTrigger = new MemoizedSentinel();

  // Holds the ConfigCache that configManager() builds from the Application. ConfigManager,
  // GoodsMainManager, GoodsRarityManager, LaunchLogoManager, OfficialAccountsStore, WalletCache
  // and NFTPresentManager all receive this one instance, and so do the CollectDetail, GoodsShare
  // and Setting view models.
  private volatile Object configProvider = new MemoizedSentinel();

  // Holds the ConfigManager that configRepository() builds around the ConfigCache; AppInitializer
  // and ConfigViewModel share it.
  private volatile Object configRepository = new MemoizedSentinel();

  // Holds the NFTPresentModel. The same instance reaches NFTPresentUnreadInterceptor,
  // NFTPresentManager, CollectListViewModel and PresentFloatTipViewModel, so state kept in it is
  // seen by all four.
  private volatile Object presentRepository = new MemoizedSentinel();

  // Holds the NFTPresentUnreadInterceptor from presentSender(); only presentDispatcher() consumes
  // it.
  private volatile Object presentSender = new MemoizedSentinel();

  // Holds the NFTPresentImRegistrar from presentDispatcher(); only the AppInitializer constructor
  // consumes it.
  private volatile Object presentDispatcher = new MemoizedSentinel();

  // Holds the HotFixManager that appConfigLoader() builds from the Application.
  private volatile Object appConfigLoader = new MemoizedSentinel();

  // Holds the LaunchLogoManager, which is built from the Application and the ConfigCache.
  private volatile Object launchLogoManager = new MemoizedSentinel();

  // Holds the AppInitializer that getAppInitializer() fills. Filling it pulls in a large part of
  // the graph.
  private volatile Object appUserCreator = new MemoizedSentinel();

  // Holds the UnityLifecycleInterceptor. Apart from the Application, it is the only input to
  // QimeiInitializer.
  private volatile Object unityLifecycleInterceptor = new MemoizedSentinel();

  // Holds the QimeiInitializer that provideInitializer() builds. Nothing inside this component
  // reads it.
  private volatile Object webNavigator = new MemoizedSentinel();

  // Holds the NFTPresentCache from presentTypes(); only NFTPresentManager consumes it.
  private volatile Object presentTypes = new MemoizedSentinel();

  // Holds the NFTPresentManager that getManager() builds from the config cache, present model and
  // present cache.
  private volatile Object presentManager = new MemoizedSentinel();

  // Holds the WalletCache from walletProvider(). It is a different field from the one of the same
  // name in ViewModelComponentImpl, which holds a Provider<WalletViewModel>.
  private volatile Object walletProvider = new MemoizedSentinel();

  // Holds the WalletManager from getWalletService(). AppInitializer, OthersProfileViewModel and
  // nine view-model-scope view models share it.
  private volatile Object walletManager = new MemoizedSentinel();

  // Holds the UserInfoProfile that provideUserInfo() builds. Twelve services and eleven view
  // models in this component take this single instance.
  private volatile Object userManagerImpl = new MemoizedSentinel();

  // Holds the OfficialAccountsStore that settingManager() builds around the ConfigCache.
  private volatile Object settingManager = new MemoizedSentinel();

  // Holds the CollectStatus from collectRepository(); CollectManager and SelfViewModel share the
  // same instance.
  private volatile Object collectRepository = new MemoizedSentinel();

  // Holds the CollectManager, which four view model constructors receive, counting
  // OpenCollectListViewModel.
  private volatile Object collectManager = new MemoizedSentinel();

  // Holds the GoodsRarityStore from rarityStore(); only GoodsRarityManager consumes it.
  private volatile Object goodsRarityStore = new MemoizedSentinel();

  // Holds the GoodsRarityManager, which GoodsRarityConfigViewModel, CollectListViewModel and
  // OpenCollectListViewModel share.
  private volatile Object rarityManager = new MemoizedSentinel();

  // Holds the NftMessageManager; only CollectMessageViewModel consumes it.
  private volatile Object messageManager = new MemoizedSentinel();

  // Holds the CollectShowRoomManager from unityManager(); only CollectShowRoomViewModel consumes
  // it.
  private volatile Object unityManager = new MemoizedSentinel();

  // Holds the PayProxy that payProxy() builds; its only consumer is the DealManager constructor.
  private volatile Object goodsCache = new MemoizedSentinel();

  // Holds the DealManager, which is built from the PayProxy and the UserInfoProfile.
  private volatile Object dealManager = new MemoizedSentinel();

  private volatile Object goodsDetailManager = new MemoizedSentinel();

  private volatile Object goodsExchangeManager = new MemoizedSentinel();

  private volatile Object goodsMainManager = new MemoizedSentinel();

  // Holds the InstallAppManager, which is built from the Application alone.
  private volatile Object installManager = new MemoizedSentinel();

  // Holds the NFTTransactionPasswordCache from walletTransactionHelper(); only the password
  // repository consumes it.
  private volatile Object walletTransactionHelper = new MemoizedSentinel();

  // Holds the NFTTransactionPasswordRepository from transactionManager(), which
  // NFTPresentViewModel and NFTTransactionPasswordViewModel share.
  private volatile Object transactionManager = new MemoizedSentinel();

  private volatile Object quickLoginManager = new MemoizedSentinel();

  private volatile Object registerManager = new MemoizedSentinel();

  private volatile Object shareManager = new MemoizedSentinel();

  // Holds the ZZUserInfoManager from userInfoManager(); only UserInfoViewModel consumes it.
  private volatile Object userInfoManager = new MemoizedSentinel();

  private volatile Object phoneManager = new MemoizedSentinel();

  private volatile Object protocolManager = new MemoizedSentinel();

  // Holds the PrivacyManager from settingHelper(); only UserViewModel consumes it.
  private volatile Object settingHelper = new MemoizedSentinel();

  // The only source of the Application: every provideApplication(applicationContextModule) call in
  // this component and its inner classes reads this field. build() ensures it is non-null before
  // any accessor can run.
  private final ApplicationContextModule applicationContextModule;

  // Private, so the only way to create a component is ApplicationComponentBuilder.build(), which
  // checks the module first.
  private DaggerApplicationComponent(ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;

  }

  // Each call returns a new, empty builder. Components from separate build() calls have separate
  // fields and therefore share no singletons.
  public static ApplicationComponentBuilder builder() {
    return new ApplicationComponentBuilder();
  }

  // Sets nothing on the application object and has no other effect.
  @Override
  public void injectApplication(HiltProxyApplication arg0) {
  }

  // Returns the single CollectManager and builds it on the first call. Trace with two threads: A
  // reads sentinel S, locks S, re-reads the field, still finds S, builds manager M and stores it.
  // B, blocked on S meanwhile, then gets the lock, re-reads the field, finds M and returns it
  // without building a second manager.
  private CollectManager collectManager() {
    Object local = collectManager;
    // Fast path: once the field holds the built object, no lock is taken at all.
    if (local instanceof MemoizedSentinel) {
      // Locks the sentinel object just read, not the component, so each service has its own lock.
      synchronized (local) {
        // The re-read under the lock is required. Another thread may have stored the object while
        // this one waited, and trusting the stale sentinel would build a duplicate.
        local = collectManager;
        if (local instanceof MemoizedSentinel) {
          // Arguments are fetched through their own accessors, left to right, and each takes its
          // own lock while this one is still held. The first call here can therefore also create
          // the UserInfoProfile and the CollectStatus.
          local = new CollectManager(provideUserInfo(), collectRepository());
          // Throws IllegalStateException if the field no longer holds a sentinel and differs from
          // the new object. That can happen only when building the arguments re-entered this
          // accessor on the same thread (Java locks are reentrant) and stored a different
          // instance.
          DoubleCheck.reentrantCheck(collectManager, local);
          // The volatile write publishes the fully constructed object, so readers on the lock-free
          // path see it complete.
          collectManager = local;
        }
      }
    }
    // The cast holds because the only store into this field puts a CollectManager there.
    return (CollectManager) local;
  }

  // Builds the CollectStatus with no arguments, so its first creation takes only its own lock.
  private CollectStatus collectRepository() {
    Object local = collectRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = collectRepository;
        if (local instanceof MemoizedSentinel) {
          local = new CollectStatus();
          DoubleCheck.reentrantCheck(collectRepository, local);
          collectRepository = local;
        }
      }
    }
    return (CollectStatus) local;
  }

  // Builds the NftMessageManager with no arguments.
  private NftMessageManager messageManager() {
    Object local = messageManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = messageManager;
        if (local instanceof MemoizedSentinel) {
          local = new NftMessageManager();
          DoubleCheck.reentrantCheck(messageManager, local);
          messageManager = local;
        }
      }
    }
    return (NftMessageManager) local;
  }

  // Builds the CollectShowRoomManager with no arguments and stores it in the unityManager field.
  private CollectShowRoomManager unityManager() {
    Object local = unityManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = unityManager;
        if (local instanceof MemoizedSentinel) {
          local = new CollectShowRoomManager();
          DoubleCheck.reentrantCheck(unityManager, local);
          unityManager = local;
        }
      }
    }
    return (CollectShowRoomManager) local;
  }

  // Reads and fills the configProvider field, not a field named after this method. The ConfigCache
  // it builds takes the Application from the module.
  private ConfigCache configManager() {
    Object local = configProvider;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = configProvider;
        if (local instanceof MemoizedSentinel) {
          local = new ConfigCache(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
          DoubleCheck.reentrantCheck(configProvider, local);
          configProvider = local;
        }
      }
    }
    return (ConfigCache) local;
  }

  // Fills the configRepository field with a ConfigManager. The first call also creates the
  // ConfigCache through configManager() if nobody has yet.
  private ConfigManager configRepository() {
    Object local = configRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = configRepository;
        if (local instanceof MemoizedSentinel) {
          local = new ConfigManager(configManager());
          DoubleCheck.reentrantCheck(configRepository, local);
          configRepository = local;
        }
      }
    }
    return (ConfigManager) local;
  }

  // Needs the PayProxy first. On a cold start, that call creates the UserInfoProfile inside
  // payProxy(), and the second provideUserInfo() call then takes the fast path and returns the
  // same object.
  private DealManager dealManager() {
    Object local = dealManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dealManager;
        if (local instanceof MemoizedSentinel) {
          local = new DealManager(payProxy(), provideUserInfo());
          DoubleCheck.reentrantCheck(dealManager, local);
          dealManager = local;
        }
      }
    }
    return (DealManager) local;
  }

  // Builds the GoodsDetailManager around the shared UserInfoProfile.
  private GoodsDetailManager goodsDetailManager() {
    Object local = goodsDetailManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = goodsDetailManager;
        if (local instanceof MemoizedSentinel) {
          local = new GoodsDetailManager(provideUserInfo());
          DoubleCheck.reentrantCheck(goodsDetailManager, local);
          goodsDetailManager = local;
        }
      }
    }
    return (GoodsDetailManager) local;
  }

  // Builds the GoodsExchangeManager around the shared UserInfoProfile.
  private GoodsExchangeManager goodsExchangeManager() {
    Object local = goodsExchangeManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = goodsExchangeManager;
        if (local instanceof MemoizedSentinel) {
          local = new GoodsExchangeManager(provideUserInfo());
          DoubleCheck.reentrantCheck(goodsExchangeManager, local);
          goodsExchangeManager = local;
        }
      }
    }
    return (GoodsExchangeManager) local;
  }

  // Builds the GoodsMainManager around the ConfigCache.
  private GoodsMainManager goodsMainManager() {
    Object local = goodsMainManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = goodsMainManager;
        if (local instanceof MemoizedSentinel) {
          local = new GoodsMainManager(configManager());
          DoubleCheck.reentrantCheck(goodsMainManager, local);
          goodsMainManager = local;
        }
      }
    }
    return (GoodsMainManager) local;
  }

  // Takes the ConfigCache and then the GoodsRarityStore, and holds this accessor's lock while both
  // are built.
  private GoodsRarityManager rarityManager() {
    Object local = rarityManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = rarityManager;
        if (local instanceof MemoizedSentinel) {
          local = new GoodsRarityManager(configManager(), rarityStore());
          DoubleCheck.reentrantCheck(rarityManager, local);
          rarityManager = local;
        }
      }
    }
    return (GoodsRarityManager) local;
  }

  // Fills the goodsRarityStore field with a no-argument GoodsRarityStore.
  private GoodsRarityStore rarityStore() {
    Object local = goodsRarityStore;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = goodsRarityStore;
        if (local instanceof MemoizedSentinel) {
          local = new GoodsRarityStore();
          DoubleCheck.reentrantCheck(goodsRarityStore, local);
          goodsRarityStore = local;
        }
      }
    }
    return (GoodsRarityStore) local;
  }

  // Builds the IMManager from the UserInfoProfile, the shared ImReceiveHandler and the
  // Application, in that order.
  private IMManager imManager() {
    Object local = imManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = imManager;
        if (local instanceof MemoizedSentinel) {
          local = new IMManager(provideUserInfo(), imReceiver(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
          DoubleCheck.reentrantCheck(imManager, local);
          imManager = local;
        }
      }
    }
    return (IMManager) local;
  }

  // Builds the receiver that three consumers share. Whichever of imManager(), presentDispatcher()
  // or presentInterceptor() runs first triggers its creation.
  private ImReceiveHandler imReceiver() {
    Object local = imReceiver;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = imReceiver;
        if (local instanceof MemoizedSentinel) {
          local = new ImReceiveHandler();
          DoubleCheck.reentrantCheck(imReceiver, local);
          imReceiver = local;
        }
      }
    }
    return (ImReceiveHandler) local;
  }

  // Builds the InstallAppManager from the Application.
  private InstallAppManager installManager() {
    Object local = installManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = installManager;
        if (local instanceof MemoizedSentinel) {
          local = new InstallAppManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
          DoubleCheck.reentrantCheck(installManager, local);
          installManager = local;
        }
      }
    }
    return (InstallAppManager) local;
  }

  // Builds the LaunchLogoManager from the Application and the ConfigCache.
  private LaunchLogoManager launchLogoManager() {
    Object local = launchLogoManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = launchLogoManager;
        if (local instanceof MemoizedSentinel) {
          local = new LaunchLogoManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), configManager());
          DoubleCheck.reentrantCheck(launchLogoManager, local);
          launchLogoManager = local;
        }
      }
    }
    return (LaunchLogoManager) local;
  }

  // Builds the LoginManager from the Application, the UserInfoProfile and the ThirdLoginHolder.
  private LoginManager loginManager() {
    Object local = loginManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = loginManager;
        if (local instanceof MemoizedSentinel) {
          local = new LoginManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), provideUserInfo(), loginSessionManager());
          DoubleCheck.reentrantCheck(loginManager, local);
          loginManager = local;
        }
      }
    }
    return (LoginManager) local;
  }

  // Builds the ThirdLoginHolder with no arguments and stores it in the loginSessionManager field.
  private ThirdLoginHolder loginSessionManager() {
    Object local = loginSessionManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = loginSessionManager;
        if (local instanceof MemoizedSentinel) {
          local = new ThirdLoginHolder();
          DoubleCheck.reentrantCheck(loginSessionManager, local);
          loginSessionManager = local;
        }
      }
    }
    return (ThirdLoginHolder) local;
  }

  // Builds the NFTPresentModel with no arguments and stores it in the presentRepository field.
  private NFTPresentModel presentRepository() {
    Object local = presentRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = presentRepository;
        if (local instanceof MemoizedSentinel) {
          local = new NFTPresentModel();
          DoubleCheck.reentrantCheck(presentRepository, local);
          presentRepository = local;
        }
      }
    }
    return (NFTPresentModel) local;
  }

  // Builds the NFTPresentCache with no arguments and stores it in the presentTypes field.
  private NFTPresentCache presentTypes() {
    Object local = presentTypes;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = presentTypes;
        if (local instanceof MemoizedSentinel) {
          local = new NFTPresentCache();
          DoubleCheck.reentrantCheck(presentTypes, local);
          presentTypes = local;
        }
      }
    }
    return (NFTPresentCache) local;
  }

  // Needs the ImReceiveHandler and then presentSender(). The latter in turn creates the
  // NFTPresentModel if it is missing, so up to three further locks can be taken inside this one.
  private NFTPresentImRegistrar presentDispatcher() {
    Object local = presentDispatcher;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = presentDispatcher;
        if (local instanceof MemoizedSentinel) {
          local = new NFTPresentImRegistrar(imReceiver(), presentSender());
          DoubleCheck.reentrantCheck(presentDispatcher, local);
          presentDispatcher = local;
        }
      }
    }
    return (NFTPresentImRegistrar) local;
  }

  // Builds the NFTPresentUnreadInterceptor around the shared NFTPresentModel and stores it in the
  // presentSender field.
  private NFTPresentUnreadInterceptor presentSender() {
    Object local = presentSender;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = presentSender;
        if (local instanceof MemoizedSentinel) {
          local = new NFTPresentUnreadInterceptor(presentRepository());
          DoubleCheck.reentrantCheck(presentSender, local);
          presentSender = local;
        }
      }
    }
    return (NFTPresentUnreadInterceptor) local;
  }

  // Builds the NFTTransactionPasswordRepository around the password cache and stores it in the
  // transactionManager field.
  private NFTTransactionPasswordRepository transactionManager() {
    Object local = transactionManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = transactionManager;
        if (local instanceof MemoizedSentinel) {
          local = new NFTTransactionPasswordRepository(walletTransactionHelper());
          DoubleCheck.reentrantCheck(transactionManager, local);
          transactionManager = local;
        }
      }
    }
    return (NFTTransactionPasswordRepository) local;
  }

  // Builds the NFTTransactionPasswordCache with no arguments and stores it in the
  // walletTransactionHelper field.
  private NFTTransactionPasswordCache walletTransactionHelper() {
    Object local = walletTransactionHelper;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = walletTransactionHelper;
        if (local instanceof MemoizedSentinel) {
          local = new NFTTransactionPasswordCache();
          DoubleCheck.reentrantCheck(walletTransactionHelper, local);
          walletTransactionHelper = local;
        }
      }
    }
    return (NFTTransactionPasswordCache) local;
  }

  // Builds the OfficialAccountsStore around the ConfigCache and stores it in the settingManager
  // field.
  private OfficialAccountsStore settingManager() {
    Object local = settingManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = settingManager;
        if (local instanceof MemoizedSentinel) {
          local = new OfficialAccountsStore(configManager());
          DoubleCheck.reentrantCheck(settingManager, local);
          settingManager = local;
        }
      }
    }
    return (OfficialAccountsStore) local;
  }

  // Reads and fills the goodsCache field. The object stored there is a PayProxy built from the
  // UserInfoProfile.
  private PayProxy payProxy() {
    Object local = goodsCache;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = goodsCache;
        if (local instanceof MemoizedSentinel) {
          local = new PayProxy(provideUserInfo());
          DoubleCheck.reentrantCheck(goodsCache, local);
          goodsCache = local;
        }
      }
    }
    return (PayProxy) local;
  }

  // Builds the PrivacyManager with no arguments and stores it in the settingHelper field.
  private PrivacyManager settingHelper() {
    Object local = settingHelper;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = settingHelper;
        if (local instanceof MemoizedSentinel) {
          local = new PrivacyManager();
          DoubleCheck.reentrantCheck(settingHelper, local);
          settingHelper = local;
        }
      }
    }
    return (PrivacyManager) local;
  }

  // Builds the QuickLoginManager from the Application.
  private QuickLoginManager quickLoginManager() {
    Object local = quickLoginManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = quickLoginManager;
        if (local instanceof MemoizedSentinel) {
          local = new QuickLoginManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
          DoubleCheck.reentrantCheck(quickLoginManager, local);
          quickLoginManager = local;
        }
      }
    }
    return (QuickLoginManager) local;
  }

  // Builds the HotFixManager from the Application and stores it in the appConfigLoader field.
  private HotFixManager appConfigLoader() {
    Object local = appConfigLoader;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = appConfigLoader;
        if (local instanceof MemoizedSentinel) {
          local = new HotFixManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
          DoubleCheck.reentrantCheck(appConfigLoader, local);
          appConfigLoader = local;
        }
      }
    }
    return (HotFixManager) local;
  }

  // Builds the RegisterManager around the UserInfoProfile.
  private RegisterManager registerManager() {
    Object local = registerManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = registerManager;
        if (local instanceof MemoizedSentinel) {
          local = new RegisterManager(provideUserInfo());
          DoubleCheck.reentrantCheck(registerManager, local);
          registerManager = local;
        }
      }
    }
    return (RegisterManager) local;
  }

  // Builds the ShareManager with no arguments.
  private ShareManager shareManager() {
    Object local = shareManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = shareManager;
        if (local instanceof MemoizedSentinel) {
          local = new ShareManager();
          DoubleCheck.reentrantCheck(shareManager, local);
          shareManager = local;
        }
      }
    }
    return (ShareManager) local;
  }

  // Builds the UnityLifecycleInterceptor from the Application. Its only consumer is
  // provideInitializer().
  private UnityLifecycleInterceptor unityLifecycleInterceptor() {
    Object local = unityLifecycleInterceptor;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = unityLifecycleInterceptor;
        if (local instanceof MemoizedSentinel) {
          local = new UnityLifecycleInterceptor(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
          DoubleCheck.reentrantCheck(unityLifecycleInterceptor, local);
          unityLifecycleInterceptor = local;
        }
      }
    }
    return (UnityLifecycleInterceptor) local;
  }

  // Builds the UserBannedInterceptor with no arguments and stores it in the presentUtils field.
  private UserBannedInterceptor presentUtils() {
    Object local = presentUtils;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = presentUtils;
        if (local instanceof MemoizedSentinel) {
          local = new UserBannedInterceptor();
          DoubleCheck.reentrantCheck(presentUtils, local);
          presentUtils = local;
        }
      }
    }
    return (UserBannedInterceptor) local;
  }

  // Builds the UserInfoUpdateInterceptor around the UserInfoProfile and stores it in the
  // presentHelper field.
  private UserInfoUpdateInterceptor presentHelper() {
    Object local = presentHelper;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = presentHelper;
        if (local instanceof MemoizedSentinel) {
          local = new UserInfoUpdateInterceptor(provideUserInfo());
          DoubleCheck.reentrantCheck(presentHelper, local);
          presentHelper = local;
        }
      }
    }
    return (UserInfoUpdateInterceptor) local;
  }

  // Builds the UserManager around the UserInfoProfile. It is the first argument that
  // getAppInitializer() resolves.
  private UserManager userManager() {
    Object local = userManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = userManager;
        if (local instanceof MemoizedSentinel) {
          local = new UserManager(provideUserInfo());
          DoubleCheck.reentrantCheck(userManager, local);
          userManager = local;
        }
      }
    }
    return (UserManager) local;
  }

  // Builds the UserPhoneManager around the UserInfoProfile.
  private UserPhoneManager phoneManager() {
    Object local = phoneManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = phoneManager;
        if (local instanceof MemoizedSentinel) {
          local = new UserPhoneManager(provideUserInfo());
          DoubleCheck.reentrantCheck(phoneManager, local);
          phoneManager = local;
        }
      }
    }
    return (UserPhoneManager) local;
  }

  // Builds the UserProtocolManager with no arguments.
  private UserProtocolManager protocolManager() {
    Object local = protocolManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = protocolManager;
        if (local instanceof MemoizedSentinel) {
          local = new UserProtocolManager();
          DoubleCheck.reentrantCheck(protocolManager, local);
          protocolManager = local;
        }
      }
    }
    return (UserProtocolManager) local;
  }

  // Fills the presentTrigger field. It resolves the ImReceiveHandler, then the
  // UserBannedInterceptor, then the UserInfoUpdateInterceptor, and passes them to the
  // UserInteractionRegistrar in that order.
  private UserInteractionRegistrar presentInterceptor() {
    Object local = presentTrigger;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = presentTrigger;
        if (local instanceof MemoizedSentinel) {
          local = new UserInteractionRegistrar(imReceiver(), presentUtils(), presentHelper());
          DoubleCheck.reentrantCheck(presentTrigger, local);
          presentTrigger = local;
        }
      }
    }
    return (UserInteractionRegistrar) local;
  }

  // Builds the WalletCache around the ConfigCache and stores it in the walletProvider field.
  private WalletCache walletProvider() {
    Object local = walletProvider;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = walletProvider;
        if (local instanceof MemoizedSentinel) {
          local = new WalletCache(configManager());
          DoubleCheck.reentrantCheck(walletProvider, local);
          walletProvider = local;
        }
      }
    }
    return (WalletCache) local;
  }

  // Builds the ZZUserInfoManager with no arguments.
  private ZZUserInfoManager userInfoManager() {
    Object local = userInfoManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = userInfoManager;
        if (local instanceof MemoizedSentinel) {
          local = new ZZUserInfoManager();
          DoubleCheck.reentrantCheck(userInfoManager, local);
          userInfoManager = local;
        }
      }
    }
    return (ZZUserInfoManager) local;
  }

  // Public entry point that also serves inner code. AppInitializer and three view models get the
  // same NFTPresentManager through it.
  @Override
  public NFTPresentManager getManager() {
    Object local = presentManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = presentManager;
        if (local instanceof MemoizedSentinel) {
          local = new NFTPresentManager(configManager(), presentRepository(), presentTypes());
          DoubleCheck.reentrantCheck(presentManager, local);
          presentManager = local;
        }
      }
    }
    return (NFTPresentManager) local;
  }

  // Public entry point and the most called accessor here. Every service or view model that takes a
  // UserInfoProfile gets it through this method, so all of them share one instance per component.
  @Override
  public UserInfoProfile provideUserInfo() {
    Object local = userManagerImpl;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = userManagerImpl;
        if (local instanceof MemoizedSentinel) {
          local = new UserInfoProfile(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
          DoubleCheck.reentrantCheck(userManagerImpl, local);
          userManagerImpl = local;
        }
      }
    }
    return (UserInfoProfile) local;
  }

  // Public entry point. It fills the webNavigator field with a QimeiInitializer built from the
  // Application and the UnityLifecycleInterceptor.
  @Override
  public QimeiInitializer provideInitializer() {
    Object local = webNavigator;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = webNavigator;
        if (local instanceof MemoizedSentinel) {
          local = new QimeiInitializer(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), unityLifecycleInterceptor());
          DoubleCheck.reentrantCheck(webNavigator, local);
          webNavigator = local;
        }
      }
    }
    return (QimeiInitializer) local;
  }

  // Public entry point. It builds the WalletManager from the UserInfoProfile and the WalletCache.
  @Override
  public WalletManager getWalletService() {
    Object local = walletManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = walletManager;
        if (local instanceof MemoizedSentinel) {
          local = new WalletManager(provideUserInfo(), walletProvider());
          DoubleCheck.reentrantCheck(walletManager, local);
          walletManager = local;
        }
      }
    }
    return (WalletManager) local;
  }

  // Public entry point that resolves eleven arguments in order. On a cold component, the first
  // call creates the UserInfoProfile and UserManager, then ThirdLoginHolder and LoginManager, then
  // ImReceiveHandler and IMManager, then both interceptors and the registrar. After that come the
  // ConfigCache and ConfigManager, the present model, cache and manager, the unread interceptor
  // and IM registrar, HotFixManager, LaunchLogoManager, and finally WalletCache and WalletManager.
  @Override
  public AppInitializer getAppInitializer() {
    Object local = appUserCreator;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = appUserCreator;
        if (local instanceof MemoizedSentinel) {
          local = new AppInitializer(userManager(), loginManager(), imManager(), presentInterceptor(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), configRepository(), getManager(), presentDispatcher(), appConfigLoader(), launchLogoManager(), getWalletService());
          DoubleCheck.reentrantCheck(appUserCreator, local);
          appUserCreator = local;
        }
      }
    }
    return (AppInitializer) local;
  }

  // Each call gives a new builder, and build() on it gives a new retained component with its own
  // lifecycle object.
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilderImpl();
  }

  // Each call gives a new builder, and build() on it requires a non-null Service.
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceComponentBuilderImpl();
  }

  // Needs no input, so build() can be called directly.
  private final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
    @Override
    public ActivityRetainedEntryComponent build() {
      return new ActivityRetainedComponentImpl();
    }
  }

  // One instance per retained scope. It keeps only its lifecycle object and gets every service
  // from the enclosing component.
  private final class ActivityRetainedComponentImpl extends ActivityRetainedEntryComponent {
    /**
     * Same sentinel protocol as the outer fields, but scoped to one retained component, so two
     * retained components get two lifecycles.
     */
    private volatile Object lifecycleComponentManager = new MemoizedSentinel();

    /**
     * Each call gives a new activity builder tied to this retained component.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilderImpl();
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The cast relies on the object from
      // ActivityRetainedComponentManager_Lifecycle_Factory.newInstance() implementing
      // ActivityRetainedLifecycle. Otherwise it throws ClassCastException here.
      return ((ActivityRetainedLifecycle) lifecycleManager());
    }

    /**
     * Typed as Object so the lifecycle class is not named here. It uses the same lock-and-re-read
     * steps as the outer accessors.
     */
    private Object lifecycleManager() {
      Object local = lifecycleComponentManager;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = lifecycleComponentManager;
          if (local instanceof MemoizedSentinel) {
            local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            DoubleCheck.reentrantCheck(lifecycleComponentManager, local);
            lifecycleComponentManager = local;
          }
        }
      }
      return local;
    }

    /**
     * Callers must call activity() before build(). activity() throws NullPointerException on null,
     * and build() throws IllegalStateException if it was never called.
     */
    private final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
      private Activity activity;

      @Override
      public ActivityComponentBuilder activity(Activity activityParam) {
        this.activity = Preconditions.checkNotNull(activityParam);
        return this;
      }

      @Override
      public ActivityEntryComponent build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponentImpl(activity);
      }
    }

    /**
     * One instance per activity. The activity is kept only to build the default view model
     * factory.
     */
    private final class ActivityComponentImpl extends ActivityEntryComponent {
      private final Activity activity;

      private ActivityComponentImpl(Activity activityParam) {
        this.activity = activityParam;
      }

      /**
       * Each call gives a new fragment builder that lives inside this activity component.
       */
      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilderImpl();
      }

      /**
       * Each call gives a new view builder. Views built through it get no fragment-level bindings.
       */
      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        return new ViewComponentBuilderImpl();
      }

      /**
       * Rebuilt on every call from 34 static key lookups. ImmutableSet.of keeps only the first of
       * any repeated value without reporting it, and throws NullPointerException if any lookup
       * returns null.
       */
      private Set<String> viewModelKeys() {
        return ImmutableSet.of(CollectDetailViewModelKeyProvider.getViewModelKey(), CollectViewModelKeyProvider.viewModelKey(), CollectMessageViewModelKeyProvider.viewModelKey(), CollectShowRoomViewModelKeyProvider.provideKey(), ConfigViewModelKeyLookup.lookupViewModelKey(), DealViewModelKeyProvider.provideDealViewModelKey(), GoodsDetailViewModelKeyProvider.provideGoodsDetailViewModelKey(), GoodsExchangeViewModelKeyProvider.resolveViewModelKey(), GoodsListViewModelKeyProvider.viewModelKey(), GoodsMainViewModelKeyProvider.viewModelKey(), GoodsRarityKeySetProvider.provideKeySet(), GoodsShareViewModelKeyProvider.provideGoodsShareViewModelKey(), HomeIdentityVerifyViewModelKeyProvider.getViewModelKey(), InstallKeySetProvider.provideKeySet(), LoginInfoViewModelKeyProvider.provideViewModelKey(), LoginVerityViewModelKeyProvider.getKey(), LoginViewModelKeyProvider.getKey(), NFTPresentViewModelKeyProvider.getViewModelKey(), NFTTransactionPasswordViewModelKeyProvider.getViewModelKey(), OfficialAccountsKeyProvider.getKey(), PresentFloatTipViewModelKeyProvider.getViewModelKey(), QuickLoginViewModelKeyProvider.getKey(), RegisterViewModelKeyProvider.getKey(), SecurityKeyProvider.getKey(), SelfViewModelKeyProvider.provideSelfViewModelKey(), SettingSelfKeyProvider.getKey(), SettingKeyProvider.getKey(), ShareViewModelKeyProvider.provideKey(), EditInfoViewModelKeyProvider.provideKey(), UserInfoViewModelKeyProvider.provideViewModelKey(), UserPhoneChangeViewModelKeyProvider.viewModelKey(), UserProtocolViewModelKeyProvider.viewModelKey(), UserViewModelKeyProvider.provideUserViewModelKey(), WalletViewModelKeyProvider.provideWalletViewModelKey());
      }

      /**
       * Wraps the activity's default factory with the Application. The empty map means no extra
       * factories come in by this route.
       */
      private ViewModelProvider.Factory viewModelFactory() {
        return ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory.provideFactory(activity, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), ImmutableMap.of());
      }

      /**
       * A one-element set holding the factory above, rebuilt per call.
       */
      private Set<ViewModelProvider.Factory> viewModelFactories() {
        return ImmutableSet.of(viewModelFactory());
      }

      /**
       * Each call creates a fresh key set, a fresh ViewModelComponentBuilderImpl and fresh factory
       * sets. The last argument is empty because an activity has no fragment-level factories.
       */
      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), viewModelKeys(), new ViewModelComponentBuilderImpl(), viewModelFactories(), ImmutableSet.of());
      }

      /**
       * This method and every other activity inject method below are overrides that leave their
       * argument unchanged. None of them sets fields or calls anything.
       */
      @Override
      public void inject(CollectDetailActivity arg0) {
      }

      @Override
      public void inject(CollectMessageActivity arg0) {
      }

      @Override
      public void injectGoodsDetailActivity(GoodsDetailActivity arg0) {
      }

      @Override
      public void inject(GoodsExchangeActivity arg0) {
      }

      @Override
      public void injectHomeActivity(HomeActivity arg0) {
      }

      @Override
      public void injectIdentityVerifiedActivity(IdentityVerifiedActivity arg0) {
      }

      @Override
      public void injectPhoneLoginActivity(PhoneLoginActivity arg0) {
      }

      @Override
      public void injectPhoneVerityActivity(PhoneVerityActivity arg0) {
      }

      @Override
      public void injectQuickLoginActivity(QuickLoginActivity arg0) {
      }

      @Override
      public void injectActivity(TransactionPasswordActivity arg0) {
      }

      @Override
      public void injectWalletActivity(WalletActivity arg0) {
      }

      @Override
      public void injectActivity(ARGuideActivity arg0) {
      }

      @Override
      public void inject(CollectVideoDetailActivity arg0) {
      }

      @Override
      public void inject(CollectImageDetailActivity arg0) {
      }

      @Override
      public void injectActivity(NFTPresentActivity arg0) {
      }

      @Override
      public void inject(Collect3DCardActivity arg0) {
      }

      @Override
      public void injectWebViewActivity(WebViewActivity arg0) {
      }

      @Override
      public void injectTopicWebViewActivity(TopicWebViewActivity arg0) {
      }

      @Override
      public void injectGoodsResDetailActivity(GoodsResDetailActivity arg0) {
      }

      @Override
      public void injectEditInfoActivity(EditInfoActivity arg0) {
      }

      @Override
      public void injectUserProfileActivity(UserProfileActivity arg0) {
      }

      @Override
      public void inject(UserPhoneChangeActivity arg0) {
      }

      @Override
      public void inject(SettingActivity arg0) {
      }

      /**
       * Callers must call fragment() before build(). fragment() rejects null with
       * NullPointerException, and build() throws IllegalStateException if it was never called.
       */
      private final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
        private Fragment fragment;

        @Override
        public FragmentComponentBuilder fragment(Fragment fragmentParam) {
          this.fragment = Preconditions.checkNotNull(fragmentParam);
          return this;
        }

        @Override
        public FragmentEntryComponent build() {
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentComponentImpl(fragment);
        }
      }

      /**
       * Same contract with a View: view() rejects null, and build() requires it to have been set.
       */
      private final class ViewComponentBuilderImpl implements ViewComponentBuilder {
        private View view;

        @Override
        public ViewComponentBuilder view(View viewParam) {
          this.view = Preconditions.checkNotNull(viewParam);
          return this;
        }

        @Override
        public ViewEntryComponent build() {
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewComponentImpl(view);
        }
      }

      /**
       * One instance per fragment. The fragment is kept only for fragmentViewModelFactory().
       */
      private final class FragmentComponentImpl extends FragmentEntryComponent {
        private final Fragment fragment;

        private FragmentComponentImpl(Fragment fragmentParam) {
          this.fragment = fragmentParam;
        }

        /**
         * Like the activity versions, the fragment inject methods here leave their argument
         * unchanged, with one exception: the OthersProfileFragment method.
         */
        @Override
        public void inject(CollectVideoDetailFragment arg0) {
        }

        @Override
        public void injectIntoFragment(GoodsImageDetailFragment arg0) {
        }

        @Override
        public void injectIntoFragment(GoodsVideoDetailFragment arg0) {
        }

        @Override
        public void injectQuickLoginFragment(QuickLoginFragment arg0) {
        }

        @Override
        public void inject(CollectDetailFragment arg0) {
        }

        @Override
        public void inject(CollectImageDetailFragment arg0) {
        }

        @Override
        public void inject(CollectTradeHistoryBottomDialog arg0) {
        }

        /**
         * The only inject method with a body. It places two assisted factories into the fragment
         * through injectProfileFields().
         */
        @Override
        public void injectUserProfileFragment(OthersProfileFragment arg0) {
          injectProfileFields(arg0);
        }

        @Override
        public void injectIntoFragment(GoodsRecentPurchaseBottomDialog arg0) {
        }

        @Override
        public void injectPayPasswordDialog(PayPasswordDialog arg0) {
        }

        @Override
        public void inject(GoodsExchangeSuccessDialog arg0) {
        }

        @Override
        public void injectIntoFragment(GoodsNftInfoDialog arg0) {
        }

        @Override
        public void injectFragment(PresentConditionDialog arg0) {
        }

        @Override
        public void injectFragment(PresentUserDialog arg0) {
        }

        @Override
        public void inject(CollectMessageFragment arg0) {
        }

        @Override
        public void inject(GoodsMainFragment arg0) {
        }

        @Override
        public void inject(SettingFragment arg0) {
        }

        @Override
        public void inject(ContactUsDialog arg0) {
        }

        @Override
        public void inject(PhoneEditFragment arg0) {
        }

        @Override
        public void inject(UserPhoneChangeFragment arg0) {
        }

        @Override
        public void inject(ChangePhoneVerityFragment arg0) {
        }

        @Override
        public void injectPhoneLoginFragment(PhoneLoginFragment arg0) {
        }

        @Override
        public void injectPhoneVerityFragment(PhoneVerityFragment arg0) {
        }

        @Override
        public void injectFragment(CollectHeaderFragment arg0) {
        }

        @Override
        public void inject(GoodsExchangeFragment arg0) {
        }

        @Override
        public void injectDealFragment(GoodsDetailFragment arg0) {
        }

        @Override
        public void injectIntoFragment(GoodsBrandProtectDialog arg0) {
        }

        @Override
        public void injectWalletFragment(IdentityVerifiedFragment arg0) {
        }

        @Override
        public void injectEditInfoFragment(EditInfoFragment arg0) {
        }

        @Override
        public void injectFragment(NFTPresentFragment arg0) {
        }

        @Override
        public void injectUserFragment(WalletFragment arg0) {
        }

        @Override
        public void injectChangePasswordVerifyFragment(ChangePasswordVerifyFragment arg0) {
        }

        @Override
        public void injectTransactionPasswordFragment(TransactionPasswordFragment arg0) {
        }

        @Override
        public void injectSelfFragment(SelfFragment arg0) {
        }

        @Override
        public void inject(PrivacyReqDialog arg0) {
        }

        @Override
        public void injectFragment(ShareGoodsFragment arg0) {
        }


        @Override
        public void injectFragment(ArCameraFragment arg0) {
        }

        @Override
        public void injectFragment(UnityShareBottomDialog arg0) {
        }

        /**
         * A one-element set holding the fragment's own default factory, rebuilt per call.
         */
        private Set<ViewModelProvider.Factory> viewModelFactories() {
          return ImmutableSet.of(fragmentViewModelFactory());
        }

        private ViewModelProvider.Factory fragmentViewModelFactory() {
          // Same as the activity version, but built from the fragment, and again with an empty
          // map.
          return ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory.provideFactory(fragment, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), ImmutableMap.of());
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          // ActivityComponentImpl.this is required: an unqualified viewModelFactories() would
          // resolve to this class's own method of the same name. The activity's factories and the
          // fragment's factories then go in as two separate arguments, each freshly built.
          return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), viewModelKeys(), new ViewModelComponentBuilderImpl(), ActivityComponentImpl.this.viewModelFactories(), viewModelFactories());
        }

        /**
         * Each call gives a new builder for views attached to this fragment.
         */
        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          return new ViewWithFragmentComponentBuilderImpl();
        }

        /**
         * Each call returns a new anonymous factory. It holds no state of its own and reaches the
         * enclosing fragment component only to call createOthersProfileViewModel.
         */
        private com.ralrotia.bamboo.profile.OthersProfileViewModel.AssistedFactory othersProfileFactory(
            ) {
          return new com.ralrotia.bamboo.profile.OthersProfileViewModel.AssistedFactory() {
            @Override
            public com.ralrotia.bamboo.profile.OthersProfileViewModel create(long myIdParam) {
              // Every create call builds a separate view model. For example, create(42L) builds an
              // OthersProfileViewModel with the shared UserManager, WalletManager and
              // OfficialAccountsStore and the id 42.
              return createOthersProfileViewModel(myIdParam);
            }
          };
        }

        /**
         * Each call returns a new stateless factory for OpenCollectListViewModel, built the same
         * way as othersProfileFactory().
         */
        private com.ralrotia.bamboo.goods.collect.OpenCollectListViewModel.AssistedFactory openCollectListFactory(
            ) {
          return new com.ralrotia.bamboo.goods.collect.OpenCollectListViewModel.AssistedFactory() {
            @Override
            public com.ralrotia.bamboo.goods.collect.OpenCollectListViewModel create(
                long hostUserIdParam) {
              // Every create call builds a separate view model for the given host user id. The
              // CollectManager and GoodsRarityManager inside it are still the shared singletons.
              return createOpenCollectListViewModel(hostUserIdParam);
            }
          };
        }

        /**
         * Sets the profile factory first and the collect-list factory second, then returns the
         * same fragment it was given.
         */
        private com.ralrotia.bamboo.profile.OthersProfileFragment injectProfileFields(
            com.ralrotia.bamboo.profile.OthersProfileFragment instance) {
          UserProfileFieldInjector.injectListener(instance, othersProfileFactory());
          UserProfileFieldInjector.injectCollectCallback(instance, openCollectListFactory());
          return instance;
        }

        private com.ralrotia.bamboo.goods.collect.OpenCollectListViewModel createOpenCollectListViewModel(
            long hostUserIdParam) {
          // Argument order: CollectManager, Application, the caller's id, then GoodsRarityManager.
          // The id is the only value not taken from the graph.
          return new com.ralrotia.bamboo.goods.collect.OpenCollectListViewModel(collectManager(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), hostUserIdParam, rarityManager());
        }

        private com.ralrotia.bamboo.profile.OthersProfileViewModel createOthersProfileViewModel(
            long myIdParam) {
          // Argument order: UserManager, WalletManager, OfficialAccountsStore, then the caller's
          // id.
          return new com.ralrotia.bamboo.profile.OthersProfileViewModel(userManager(), getWalletService(), settingManager(), myIdParam);
        }

        /**
         * Same null and must-be-set rules as the other builders, but with a View.
         */
        private final class ViewWithFragmentComponentBuilderImpl implements ViewWithFragmentComponentBuilder {
          private View view;

          @Override
          public ViewWithFragmentComponentBuilder view(View viewParam) {
            this.view = Preconditions.checkNotNull(viewParam);
            return this;
          }

          @Override
          public ViewWithFragmentEntryComponent build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentComponentImpl(view);
          }
        }

        /**
         * The constructor discards its view. The component keeps no state and adds nothing beyond
         * its supertype.
         */
        private final class ViewWithFragmentComponentImpl extends ViewWithFragmentEntryComponent {
          private ViewWithFragmentComponentImpl(View viewParam) {
          }
        }
      }

      /**
       * Like the fragment-bound variant, this discards the view and keeps no state.
       */
      private final class ViewComponentImpl extends ViewEntryComponent {
        private ViewComponentImpl(View viewParam) {
        }
      }
    }

    /**
     * A new instance is created on every getHiltInternalFactoryFactory() call. savedStateHandle()
     * must be called with a non-null handle before build(), or build() throws
     * IllegalStateException.
     */
    private final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
      private SavedStateHandle savedStateHandle;

      @Override
      public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
      }

      @Override
      public ViewModelEntryComponent build() {
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        return new ViewModelComponentImpl(savedStateHandle);
      }
    }

    /**
     * One instance per built view model scope. Its 34 provider fields fill lazily, and every view
     * model it creates draws its services from the outermost component.
     */
    private final class ViewModelComponentImpl extends ViewModelEntryComponent {
      /**
       * The provider fields start null, and their accessors fill them without a lock.
       */
      private volatile Provider<CollectDetailViewModel> collectDetailProvider;

      private volatile Provider<CollectListViewModel> collectListProvider;

      private volatile Provider<CollectMessageViewModel> collectMessageProvider;

      private volatile Provider<CollectShowRoomViewModel> collectShowRoomProvider;

      private volatile Provider<ConfigViewModel> configProvider;

      private volatile Provider<DealViewModel> dealProvider;

      private volatile Provider<GoodsDetailViewModel> goodsDetailProvider;

      private volatile Provider<GoodsExchangeViewModel> goodsExchangeProvider;

      private volatile Provider<GoodsListReportViewModel> goodsListReportProvider;

      private volatile Provider<GoodsMainViewModel> goodsMainProvider;

      private volatile Provider<GoodsRarityConfigViewModel> goodsRarityConfigProvider;

      private volatile Provider<GoodsShareViewModel> goodsShareProvider;

      private volatile Provider<HomeIdentityVerifyViewModel> homeIdentityVerifyProvider;

      private volatile Provider<InstallAppViewModel> installAppProvider;

      private volatile Provider<LoginInfoViewModel> loginInfoProvider;

      private volatile Provider<LoginVerityCodeViewModel> loginVerityCodeProvider;

      private volatile Provider<LoginViewModel> loginProvider;

      private volatile Provider<NFTPresentViewModel> nftPresentProvider;

      private volatile Provider<NFTTransactionPasswordViewModel> nftTransactionPasswordProvider;

      private volatile Provider<OfficialAccountsViewModel> officialAccountsProvider;

      private volatile Provider<PresentFloatTipViewModel> presentFloatTipProvider;

      private volatile Provider<QuickLoginViewModel> quickLoginProvider;

      private volatile Provider<RegisterViewModel> registerProvider;

      private volatile Provider<SecurityViewModel> securityProvider;

      private volatile Provider<SelfViewModel> selfProvider;

      private volatile Provider<SettingSelfViewModel> settingSelfProvider;

      private volatile Provider<SettingViewModel> settingProvider;

      private volatile Provider<ShareViewModel> shareProvider;

      private volatile Provider<UserInfoEditViewModel> userInfoEditProvider;

      private volatile Provider<UserInfoViewModel> userInfoProvider;

      private volatile Provider<UserPhoneChangeViewModel> userPhoneChangeProvider;

      private volatile Provider<UserProtocolViewModel> userProtocolProvider;

      private volatile Provider<UserViewModel> userProvider;

      private volatile Provider<WalletViewModel> walletProvider;

      /**
       * Keeps nothing from the handle; none of the create methods below take a SavedStateHandle.
       */
      private ViewModelComponentImpl(SavedStateHandle savedStateHandleParam) {

      }

      /**
       * Each create method builds a new view model on every call, while the services passed in are
       * the shared singletons. Two CollectDetailViewModel instances therefore hold the same
       * CollectManager and ConfigCache.
       */
      private CollectDetailViewModel createCollectDetailViewModel() {
        return new CollectDetailViewModel(collectManager(), configManager());
      }

      private CollectListViewModel createCollectListViewModel() {
        // Takes six arguments, the most of any view model here: CollectManager, Application,
        // NFTPresentModel, GoodsRarityManager, WalletManager and OfficialAccountsStore.
        return new CollectListViewModel(collectManager(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), presentRepository(), rarityManager(), getWalletService(), settingManager());
      }

      private CollectMessageViewModel createCollectMessageViewModel() {
        // Passes the NftMessageManager, the Application, the UserInfoProfile and the
        // NFTPresentManager.
        return new CollectMessageViewModel(messageManager(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), provideUserInfo(), getManager());
      }

      private CollectShowRoomViewModel createCollectShowRoomViewModel() {
        return new CollectShowRoomViewModel(unityManager(), collectManager());
      }

      private ConfigViewModel createConfigViewModel() {
        // Passes the ConfigManager, not the ConfigCache that several other view models get
        // directly.
        return new ConfigViewModel(configRepository());
      }

      private DealViewModel createDealViewModel() {
        // Passes the DealManager, then the WalletManager, then the UserInfoProfile.
        return new DealViewModel(dealManager(), getWalletService(), provideUserInfo());
      }

      private GoodsDetailViewModel createGoodsDetailViewModel() {
        return new GoodsDetailViewModel(goodsDetailManager(), provideUserInfo());
      }

      private GoodsExchangeViewModel createGoodsExchangeViewModel() {
        return new GoodsExchangeViewModel(goodsExchangeManager());
      }

      private GoodsMainViewModel createGoodsMainViewModel() {
        return new GoodsMainViewModel(goodsMainManager(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
      }

      private GoodsRarityConfigViewModel createGoodsRarityConfigViewModel() {
        return new GoodsRarityConfigViewModel(rarityManager());
      }

      private GoodsShareViewModel createGoodsShareViewModel() {
        return new GoodsShareViewModel(configManager());
      }

      private HomeIdentityVerifyViewModel createHomeIdentityVerifyViewModel() {
        return new HomeIdentityVerifyViewModel(getWalletService(), provideUserInfo());
      }

      private InstallAppViewModel createInstallAppViewModel() {
        return new InstallAppViewModel(installManager());
      }

      private LoginInfoViewModel createLoginInfoViewModel() {
        return new LoginInfoViewModel(provideUserInfo());
      }

      private LoginVerityCodeViewModel createLoginVerityCodeViewModel() {
        return new LoginVerityCodeViewModel(loginManager());
      }

      private LoginViewModel createLoginViewModel() {
        return new LoginViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), loginManager());
      }

      private NFTPresentViewModel createNFTPresentViewModel() {
        // Passes the NFTPresentManager, the transaction password repository, the UserInfoProfile
        // and the WalletManager.
        return new NFTPresentViewModel(getManager(), transactionManager(), provideUserInfo(), getWalletService());
      }

      private NFTTransactionPasswordViewModel createNFTTransactionPasswordViewModel() {
        return new NFTTransactionPasswordViewModel(transactionManager(), getWalletService());
      }

      private OfficialAccountsViewModel createOfficialAccountsViewModel() {
        return new OfficialAccountsViewModel(settingManager());
      }

      private PresentFloatTipViewModel createPresentFloatTipViewModel() {
        // Passes the NFTPresentModel and the NFTPresentManager, which itself holds that same
        // model.
        return new PresentFloatTipViewModel(presentRepository(), getManager());
      }

      private QuickLoginViewModel createQuickLoginViewModel() {
        return new QuickLoginViewModel(quickLoginManager(), loginManager());
      }

      private RegisterViewModel createRegisterViewModel() {
        return new RegisterViewModel(registerManager(), provideUserInfo());
      }

      private SecurityViewModel createSecurityViewModel() {
        return new SecurityViewModel(userManager(), getWalletService());
      }

      private SelfViewModel createSelfViewModel() {
        // Passes the UserInfoProfile, the WalletManager and the CollectStatus that CollectManager
        // also holds.
        return new SelfViewModel(provideUserInfo(), getWalletService(), collectRepository());
      }

      private SettingSelfViewModel createSettingSelfViewModel() {
        return new SettingSelfViewModel(provideUserInfo(), getWalletService(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
      }

      private SettingViewModel createSettingViewModel() {
        return new SettingViewModel(configManager());
      }

      private ShareViewModel createShareViewModel() {
        return new ShareViewModel(shareManager());
      }

      private UserInfoEditViewModel createUserInfoEditViewModel() {
        return new UserInfoEditViewModel(userManager(), provideUserInfo());
      }

      private UserInfoViewModel createUserInfoViewModel() {
        return new UserInfoViewModel(userInfoManager());
      }

      private UserPhoneChangeViewModel createUserPhoneChangeViewModel() {
        return new UserPhoneChangeViewModel(phoneManager());
      }

      private UserProtocolViewModel createUserProtocolViewModel() {
        return new UserProtocolViewModel(protocolManager());
      }

      private UserViewModel createUserViewModel() {
        // Passes the UserInfoProfile and the PrivacyManager.
        return new UserViewModel(provideUserInfo(), settingHelper());
      }

      private WalletViewModel createWalletViewModel() {
        return new WalletViewModel(getWalletService());
      }

      /**
       * Keys are fully qualified class names as string literals, and each must name the class that
       * its provider builds. For example, "com.ralrotia.bamboo.goods.present.NFTPresentViewModel"
       * maps to nftPresentProvider(), which has id 17, which calls createNFTPresentViewModel().
       * Renaming or moving a view model without editing its literal leaves an entry that no lookup
       * by the new name will reach. The raw (Provider) casts are needed because
       * Provider<NFTPresentViewModel> is not a Provider<ViewModel> in Java generics.
       * ImmutableMap.Builder.build() throws IllegalArgumentException on a repeated key. Building
       * the map creates all 34 providers but no view model; a view model is only built when get()
       * is called.
       */
      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Each call builds a new map but reuses the cached providers. The put calls run in
        // provider-id order, 0 through 33.
        return ImmutableMap.<String, Provider<ViewModel>>builder().put("com.ralrotia.bamboo.goods.collect.detail.CollectDetailViewModel", (Provider) collectDetailProvider()).put("com.ralrotia.bamboo.goods.collect.CollectListViewModel", (Provider) collectListProvider()).put("com.ralrotia.bamboo.goods.message.CollectMessageViewModel", (Provider) collectMessageProvider()).put("com.ralrotia.bamboo.unity.CollectShowRoomViewModel", (Provider) collectShowRoomProvider()).put("com.ralrotia.bamboo.config.ConfigViewModel", (Provider) configProvider()).put("com.ralrotia.bamboo.goods.deal.DealViewModel", (Provider) dealProvider()).put("com.ralrotia.bamboo.goods.detail.GoodsDetailViewModel", (Provider) goodsDetailProvider()).put("com.ralrotia.bamboo.goods.exchange.GoodsExchangeViewModel", (Provider) goodsExchangeProvider()).put("com.ralrotia.bamboo.goods.list.GoodsListReportViewModel", (Provider) goodsListReportProvider()).put("com.ralrotia.bamboo.goods.main.GoodsMainViewModel", (Provider) goodsMainProvider()).put("com.ralrotia.bamboo.goods.rarity.GoodsRarityConfigViewModel", (Provider) goodsRarityConfigProvider()).put("com.ralrotia.bamboo.goods.detail.GoodsShareViewModel", (Provider) goodsShareProvider()).put("com.ralrotia.bamboo.wallet.hometip.HomeIdentityVerifyViewModel", (Provider) homeIdentityVerifyProvider()).put("com.ralrotia.bamboo.install.InstallAppViewModel", (Provider) installAppProvider()).put("com.ralrotia.bamboo.user.login.LoginInfoViewModel", (Provider) loginInfoProvider()).put("com.ralrotia.groupx.user.login.LoginVerityCodeViewModel", (Provider) loginVerityCodeProvider()).put("com.ralrotia.groupx.user.login.LoginViewModel", (Provider) loginProvider()).put("com.ralrotia.bamboo.goods.present.NFTPresentViewModel", (Provider) nftPresentProvider()).put("com.ralrotia.bamboo.wallet.transaction.NFTTransactionPasswordViewModel", (Provider) nftTransactionPasswordProvider()).put("com.ralrotia.bamboo.setting.OfficialAccountsViewModel", (Provider) officialAccountsProvider()).put("com.ralrotia.bamboo.goods.present.PresentFloatTipViewModel", (Provider) presentFloatTipProvider()).put("com.ralrotia.groupx.user.quick.QuickLoginViewModel", (Provider) quickLoginProvider()).put("com.ralrotia.groupx.user.register.RegisterViewModel", (Provider) registerProvider()).put("com.ralrotia.bamboo.setting.SecurityViewModel", (Provider) securityProvider()).put("com.ralrotia.bamboo.user.self.SelfViewModel", (Provider) selfProvider()).put("com.ralrotia.bamboo.setting.SettingSelfViewModel", (Provider) settingSelfProvider()).put("com.ralrotia.bamboo.setting.SettingViewModel", (Provider) settingProvider()).put("com.ralrotia.bamboo.share.ShareViewModel", (Provider) shareProvider()).put("com.ralrotia.bamboo.user.edit.UserInfoEditViewModel", (Provider) userInfoEditProvider()).put("com.ralrotia.bamboo.user.info.UserInfoViewModel", (Provider) userInfoProvider()).put("com.ralrotia.bamboo.user.phone.UserPhoneChangeViewModel", (Provider) userPhoneChangeProvider()).put("com.ralrotia.bamboo.user.protocol.UserProtocolViewModel", (Provider) userProtocolProvider()).put("com.ralrotia.bamboo.user.self.UserViewModel", (Provider) userProvider()).put("com.ralrotia.bamboo.wallet.WalletViewModel", (Provider) walletProvider()).build();
      }

      /**
       * Single check without a lock. If two threads race, each may create a provider and the later
       * write wins. Both objects hold only the same id, so either one builds the same kind of view
       * model.
       */
      private Provider<CollectDetailViewModel> collectDetailProvider() {
        Provider<CollectDetailViewModel> localCollectDetailProvider = collectDetailProvider;
        if (localCollectDetailProvider == null) {
          // Id 0 selects the createCollectDetailViewModel() branch in ViewModelProviderImpl.get().
          localCollectDetailProvider = new ViewModelProviderImpl<CollectDetailViewModel>(0);
          this.collectDetailProvider = localCollectDetailProvider;
        }
        return localCollectDetailProvider;
      }

      private Provider<CollectListViewModel> collectListProvider() {
        Provider<CollectListViewModel> localCollectListProvider = collectListProvider;
        if (localCollectListProvider == null) {
          // Id 1 selects createCollectListViewModel(). The id, the field, the map key and the
          // switch case must all agree.
          localCollectListProvider = new ViewModelProviderImpl<CollectListViewModel>(1);
          this.collectListProvider = localCollectListProvider;
        }
        return localCollectListProvider;
      }

      private Provider<CollectMessageViewModel> collectMessageProvider() {
        Provider<CollectMessageViewModel> localCollectMessageProvider = collectMessageProvider;
        if (localCollectMessageProvider == null) {
          localCollectMessageProvider = new ViewModelProviderImpl<CollectMessageViewModel>(2);
          this.collectMessageProvider = localCollectMessageProvider;
        }
        return localCollectMessageProvider;
      }

      private Provider<CollectShowRoomViewModel> collectShowRoomProvider() {
        Provider<CollectShowRoomViewModel> localCollectShowRoomProvider = collectShowRoomProvider;
        if (localCollectShowRoomProvider == null) {
          localCollectShowRoomProvider = new ViewModelProviderImpl<CollectShowRoomViewModel>(3);
          this.collectShowRoomProvider = localCollectShowRoomProvider;
        }
        return localCollectShowRoomProvider;
      }

      private Provider<ConfigViewModel> configProvider() {
        Provider<ConfigViewModel> localConfigProvider = configProvider;
        if (localConfigProvider == null) {
          localConfigProvider = new ViewModelProviderImpl<ConfigViewModel>(4);
          this.configProvider = localConfigProvider;
        }
        return localConfigProvider;
      }

      private Provider<DealViewModel> dealProvider() {
        Provider<DealViewModel> localDealProvider = dealProvider;
        if (localDealProvider == null) {
          localDealProvider = new ViewModelProviderImpl<DealViewModel>(5);
          this.dealProvider = localDealProvider;
        }
        return localDealProvider;
      }

      private Provider<GoodsDetailViewModel> goodsDetailProvider() {
        Provider<GoodsDetailViewModel> localGoodsDetailProvider = goodsDetailProvider;
        if (localGoodsDetailProvider == null) {
          localGoodsDetailProvider = new ViewModelProviderImpl<GoodsDetailViewModel>(6);
          this.goodsDetailProvider = localGoodsDetailProvider;
        }
        return localGoodsDetailProvider;
      }

      private Provider<GoodsExchangeViewModel> goodsExchangeProvider() {
        Provider<GoodsExchangeViewModel> localGoodsExchangeProvider = goodsExchangeProvider;
        if (localGoodsExchangeProvider == null) {
          localGoodsExchangeProvider = new ViewModelProviderImpl<GoodsExchangeViewModel>(7);
          this.goodsExchangeProvider = localGoodsExchangeProvider;
        }
        return localGoodsExchangeProvider;
      }

      private Provider<GoodsListReportViewModel> goodsListReportProvider() {
        Provider<GoodsListReportViewModel> localGoodsListReportProvider = goodsListReportProvider;
        if (localGoodsListReportProvider == null) {
          // Id 8 maps to the only case in get() that calls a constructor directly instead of a
          // create method.
          localGoodsListReportProvider = new ViewModelProviderImpl<GoodsListReportViewModel>(8);
          this.goodsListReportProvider = localGoodsListReportProvider;
        }
        return localGoodsListReportProvider;
      }

      private Provider<GoodsMainViewModel> goodsMainProvider() {
        Provider<GoodsMainViewModel> localGoodsMainProvider = goodsMainProvider;
        if (localGoodsMainProvider == null) {
          localGoodsMainProvider = new ViewModelProviderImpl<GoodsMainViewModel>(9);
          this.goodsMainProvider = localGoodsMainProvider;
        }
        return localGoodsMainProvider;
      }

      private Provider<GoodsRarityConfigViewModel> goodsRarityConfigProvider() {
        Provider<GoodsRarityConfigViewModel> localGoodsRarityConfigProvider = goodsRarityConfigProvider;
        if (localGoodsRarityConfigProvider == null) {
          localGoodsRarityConfigProvider = new ViewModelProviderImpl<GoodsRarityConfigViewModel>(10);
          this.goodsRarityConfigProvider = localGoodsRarityConfigProvider;
        }
        return localGoodsRarityConfigProvider;
      }

      private Provider<GoodsShareViewModel> goodsShareProvider() {
        Provider<GoodsShareViewModel> localGoodsShareProvider = goodsShareProvider;
        if (localGoodsShareProvider == null) {
          localGoodsShareProvider = new ViewModelProviderImpl<GoodsShareViewModel>(11);
          this.goodsShareProvider = localGoodsShareProvider;
        }
        return localGoodsShareProvider;
      }

      private Provider<HomeIdentityVerifyViewModel> homeIdentityVerifyProvider() {
        Provider<HomeIdentityVerifyViewModel> localHomeIdentityVerifyProvider = homeIdentityVerifyProvider;
        if (localHomeIdentityVerifyProvider == null) {
          localHomeIdentityVerifyProvider = new ViewModelProviderImpl<HomeIdentityVerifyViewModel>(12);
          this.homeIdentityVerifyProvider = localHomeIdentityVerifyProvider;
        }
        return localHomeIdentityVerifyProvider;
      }

      private Provider<InstallAppViewModel> installAppProvider() {
        Provider<InstallAppViewModel> localInstallAppProvider = installAppProvider;
        if (localInstallAppProvider == null) {
          localInstallAppProvider = new ViewModelProviderImpl<InstallAppViewModel>(13);
          this.installAppProvider = localInstallAppProvider;
        }
        return localInstallAppProvider;
      }

      private Provider<LoginInfoViewModel> loginInfoProvider() {
        Provider<LoginInfoViewModel> localLoginInfoProvider = loginInfoProvider;
        if (localLoginInfoProvider == null) {
          localLoginInfoProvider = new ViewModelProviderImpl<LoginInfoViewModel>(14);
          this.loginInfoProvider = localLoginInfoProvider;
        }
        return localLoginInfoProvider;
      }

      private Provider<LoginVerityCodeViewModel> loginVerityCodeProvider() {
        Provider<LoginVerityCodeViewModel> localLoginVerityCodeProvider = loginVerityCodeProvider;
        if (localLoginVerityCodeProvider == null) {
          localLoginVerityCodeProvider = new ViewModelProviderImpl<LoginVerityCodeViewModel>(15);
          this.loginVerityCodeProvider = localLoginVerityCodeProvider;
        }
        return localLoginVerityCodeProvider;
      }

      private Provider<LoginViewModel> loginProvider() {
        Provider<LoginViewModel> localLoginProvider = loginProvider;
        if (localLoginProvider == null) {
          localLoginProvider = new ViewModelProviderImpl<LoginViewModel>(16);
          this.loginProvider = localLoginProvider;
        }
        return localLoginProvider;
      }

      private Provider<NFTPresentViewModel> nftPresentProvider() {
        Provider<NFTPresentViewModel> localNftPresentProvider = nftPresentProvider;
        if (localNftPresentProvider == null) {
          // Id 17 selects createNFTPresentViewModel().
          localNftPresentProvider = new ViewModelProviderImpl<NFTPresentViewModel>(17);
          this.nftPresentProvider = localNftPresentProvider;
        }
        return localNftPresentProvider;
      }

      private Provider<NFTTransactionPasswordViewModel> nftTransactionPasswordProvider(
          ) {
        Provider<NFTTransactionPasswordViewModel> localNftTransactionPasswordProvider = nftTransactionPasswordProvider;
        if (localNftTransactionPasswordProvider == null) {
          localNftTransactionPasswordProvider = new ViewModelProviderImpl<NFTTransactionPasswordViewModel>(18);
          this.nftTransactionPasswordProvider = localNftTransactionPasswordProvider;
        }
        return localNftTransactionPasswordProvider;
      }

      private Provider<OfficialAccountsViewModel> officialAccountsProvider() {
        Provider<OfficialAccountsViewModel> localOfficialAccountsProvider = officialAccountsProvider;
        if (localOfficialAccountsProvider == null) {
          localOfficialAccountsProvider = new ViewModelProviderImpl<OfficialAccountsViewModel>(19);
          this.officialAccountsProvider = localOfficialAccountsProvider;
        }
        return localOfficialAccountsProvider;
      }

      private Provider<PresentFloatTipViewModel> presentFloatTipProvider() {
        Provider<PresentFloatTipViewModel> localPresentFloatTipProvider = presentFloatTipProvider;
        if (localPresentFloatTipProvider == null) {
          localPresentFloatTipProvider = new ViewModelProviderImpl<PresentFloatTipViewModel>(20);
          this.presentFloatTipProvider = localPresentFloatTipProvider;
        }
        return localPresentFloatTipProvider;
      }

      private Provider<QuickLoginViewModel> quickLoginProvider() {
        Provider<QuickLoginViewModel> localQuickLoginProvider = quickLoginProvider;
        if (localQuickLoginProvider == null) {
          localQuickLoginProvider = new ViewModelProviderImpl<QuickLoginViewModel>(21);
          this.quickLoginProvider = localQuickLoginProvider;
        }
        return localQuickLoginProvider;
      }

      private Provider<RegisterViewModel> registerProvider() {
        Provider<RegisterViewModel> localRegisterProvider = registerProvider;
        if (localRegisterProvider == null) {
          localRegisterProvider = new ViewModelProviderImpl<RegisterViewModel>(22);
          this.registerProvider = localRegisterProvider;
        }
        return localRegisterProvider;
      }

      private Provider<SecurityViewModel> securityProvider() {
        Provider<SecurityViewModel> localSecurityProvider = securityProvider;
        if (localSecurityProvider == null) {
          localSecurityProvider = new ViewModelProviderImpl<SecurityViewModel>(23);
          this.securityProvider = localSecurityProvider;
        }
        return localSecurityProvider;
      }

      private Provider<SelfViewModel> selfProvider() {
        Provider<SelfViewModel> localSelfProvider = selfProvider;
        if (localSelfProvider == null) {
          localSelfProvider = new ViewModelProviderImpl<SelfViewModel>(24);
          this.selfProvider = localSelfProvider;
        }
        return localSelfProvider;
      }

      private Provider<SettingSelfViewModel> settingSelfProvider() {
        Provider<SettingSelfViewModel> localSettingSelfProvider = settingSelfProvider;
        if (localSettingSelfProvider == null) {
          // Id 25 selects createSettingSelfViewModel(), which passes the Application as its third
          // argument.
          localSettingSelfProvider = new ViewModelProviderImpl<SettingSelfViewModel>(25);
          this.settingSelfProvider = localSettingSelfProvider;
        }
        return localSettingSelfProvider;
      }

      private Provider<SettingViewModel> settingProvider() {
        Provider<SettingViewModel> localSettingProvider = settingProvider;
        if (localSettingProvider == null) {
          localSettingProvider = new ViewModelProviderImpl<SettingViewModel>(26);
          this.settingProvider = localSettingProvider;
        }
        return localSettingProvider;
      }

      private Provider<ShareViewModel> shareProvider() {
        Provider<ShareViewModel> localShareProvider = shareProvider;
        if (localShareProvider == null) {
          localShareProvider = new ViewModelProviderImpl<ShareViewModel>(27);
          this.shareProvider = localShareProvider;
        }
        return localShareProvider;
      }

      private Provider<UserInfoEditViewModel> userInfoEditProvider() {
        Provider<UserInfoEditViewModel> localUserInfoEditProvider = userInfoEditProvider;
        if (localUserInfoEditProvider == null) {
          localUserInfoEditProvider = new ViewModelProviderImpl<UserInfoEditViewModel>(28);
          this.userInfoEditProvider = localUserInfoEditProvider;
        }
        return localUserInfoEditProvider;
      }

      private Provider<UserInfoViewModel> userInfoProvider() {
        Provider<UserInfoViewModel> localUserInfoProvider = userInfoProvider;
        if (localUserInfoProvider == null) {
          localUserInfoProvider = new ViewModelProviderImpl<UserInfoViewModel>(29);
          this.userInfoProvider = localUserInfoProvider;
        }
        return localUserInfoProvider;
      }

      private Provider<UserPhoneChangeViewModel> userPhoneChangeProvider() {
        Provider<UserPhoneChangeViewModel> localUserPhoneChangeProvider = userPhoneChangeProvider;
        if (localUserPhoneChangeProvider == null) {
          localUserPhoneChangeProvider = new ViewModelProviderImpl<UserPhoneChangeViewModel>(30);
          this.userPhoneChangeProvider = localUserPhoneChangeProvider;
        }
        return localUserPhoneChangeProvider;
      }

      private Provider<UserProtocolViewModel> userProtocolProvider() {
        Provider<UserProtocolViewModel> localUserProtocolProvider = userProtocolProvider;
        if (localUserProtocolProvider == null) {
          localUserProtocolProvider = new ViewModelProviderImpl<UserProtocolViewModel>(31);
          this.userProtocolProvider = localUserProtocolProvider;
        }
        return localUserProtocolProvider;
      }

      private Provider<UserViewModel> userProvider() {
        Provider<UserViewModel> localUserProvider = userProvider;
        if (localUserProvider == null) {
          localUserProvider = new ViewModelProviderImpl<UserViewModel>(32);
          this.userProvider = localUserProvider;
        }
        return localUserProvider;
      }

      private Provider<WalletViewModel> walletProvider() {
        Provider<WalletViewModel> localWalletProvider = walletProvider;
        if (localWalletProvider == null) {
          // Id 33 is the highest id in use. A new view model would need id 34 together with a
          // matching field, accessor, switch case, map entry and key lookup.
          localWalletProvider = new ViewModelProviderImpl<WalletViewModel>(33);
          this.walletProvider = localWalletProvider;
        }
        return localWalletProvider;
      }

      /**
       * An inner class, so get() can call the create methods of the ViewModelComponentImpl that
       * made it. A single generic class serves all 34 view model types.
       */
      private final class ViewModelProviderImpl<T> implements Provider<T> {
        /**
         * Fixed at construction and never changed. It alone picks the branch in get().
         */
        private final int id;

        ViewModelProviderImpl(int idParam) {
          this.id = idParam;
        }

        // Creates a new view model for the index this provider was built with.
        @Override
        @SuppressWarnings("unchecked")
        public T get() {
          // Ids follow the same order as the provider accessors and the map entries. For example,
          // id 20 reaches createPresentFloatTipViewModel() through the entry for
          // PresentFloatTipViewModel.
          switch (id) {
            case 0:  {
              return (T) createCollectDetailViewModel();
            }
            case 1:  {
              // Id 1 builds a CollectListViewModel, which resolves six dependencies per call.
              return (T) createCollectListViewModel();
            }
            case 2:  {
              return (T) createCollectMessageViewModel();
            }
            case 3:  {
              return (T) createCollectShowRoomViewModel();
            }
            case 4:  {
              return (T) createConfigViewModel();
            }
            case 5:  {
              return (T) createDealViewModel();
            }
            case 6:  {
              return (T) createGoodsDetailViewModel();
            }
            case 7:  {
              return (T) createGoodsExchangeViewModel();
            }
            case 8:  {
              // GoodsListReportViewModel takes no dependencies, so it is built in place with no
              // create method.
              return (T) new GoodsListReportViewModel();
            }
            case 9:  {
              return (T) createGoodsMainViewModel();
            }
            case 10:  {
              return (T) createGoodsRarityConfigViewModel();
            }
            case 11:  {
              return (T) createGoodsShareViewModel();
            }
            case 12:  {
              return (T) createHomeIdentityVerifyViewModel();
            }
            case 13:  {
              return (T) createInstallAppViewModel();
            }
            case 14:  {
              return (T) createLoginInfoViewModel();
            }
            case 15:  {
              return (T) createLoginVerityCodeViewModel();
            }
            case 16:  {
              return (T) createLoginViewModel();
            }
            case 17:  {
              return (T) createNFTPresentViewModel();
            }
            case 18:  {
              return (T) createNFTTransactionPasswordViewModel();
            }
            case 19:  {
              return (T) createOfficialAccountsViewModel();
            }
            case 20:  {
              return (T) createPresentFloatTipViewModel();
            }
            case 21:  {
              return (T) createQuickLoginViewModel();
            }
            case 22:  {
              return (T) createRegisterViewModel();
            }
            case 23:  {
              return (T) createSecurityViewModel();
            }
            case 24:  {
              return (T) createSelfViewModel();
            }
            case 25:  {
              return (T) createSettingSelfViewModel();
            }
            case 26:  {
              return (T) createSettingViewModel();
            }
            case 27:  {
              return (T) createShareViewModel();
            }
            case 28:  {
              return (T) createUserInfoEditViewModel();
            }
            case 29:  {
              return (T) createUserInfoViewModel();
            }
            case 30:  {
              return (T) createUserPhoneChangeViewModel();
            }
            case 31:  {
              return (T) createUserProtocolViewModel();
            }
            case 32:  {
              return (T) createUserViewModel();
            }
            case 33:  {
              return (T) createWalletViewModel();
            }
            // Reached only for an id outside 0 to 33, which the shown accessors never pass. An id
            // of 34, for instance, would throw AssertionError carrying 34.
            default:  {
              throw new AssertionError(id);
            }
          }
        }
      }
    }
  }

  // Callers must call service() with a non-null Service before build(). build() throws
  // IllegalStateException if it was never set.
  private final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
    private Service service;

    @Override
    public ServiceComponentBuilder service(Service serviceParam) {
      this.service = Preconditions.checkNotNull(serviceParam);
      return this;
    }

    @Override
    public ServiceEntryComponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(service);
    }
  }

  // The constructor discards its service. The component keeps no state and adds nothing beyond its
  // supertype.
  private final class ServiceComponentImpl extends ServiceEntryComponent {
    private ServiceComponentImpl(Service serviceParam) {
    }
  }

  // The only public way to create the component. It collects the one module the component needs.
  public static final class ApplicationComponentBuilder {
    private ApplicationContextModule applicationContextModule;

    /**
     * Private, so builder() is the only way to get an instance.
     */
    private ApplicationComponentBuilder() {
    }

    public ApplicationComponentBuilder applicationContextModule(
        ApplicationContextModule applicationContextModuleParam) {
      // Rejects null at once with NullPointerException, so a missing module fails here and not
      // later at first service access.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModuleParam);
      return this;
    }

    /**
     * Each call creates a new component around the stored module. Two build() calls on one builder
     * give two components with separate singletons.
     */
    public SingletonEntryComponent build() {
      // Throws IllegalStateException if applicationContextModule() was never called.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerApplicationComponent(applicationContextModule);
    }
  }
}
