package com.ralrotia.bamboo.base;

import com.ralrotia.bamboo.fragment.FragmentInjector;
import com.ralrotia.bamboo.goods.collect.CollectFragmentEntryPoint;
import com.ralrotia.bamboo.goods.collect.detail.CollectDetailFragmentInjector;
import com.ralrotia.bamboo.goods.collect.detail.CollectImageFragmentInjector;
import com.ralrotia.bamboo.goods.collect.detail.CollectVideoFragmentInjector;
import com.ralrotia.bamboo.goods.detail.BFragmentEntryPoint;
import com.ralrotia.bamboo.goods.detail.DealFragmentEntryPoint;
import com.ralrotia.bamboo.goods.detail.LFragmentEntryPoint;
import com.ralrotia.bamboo.goods.detail.NFragmentEntryPoint;
import com.ralrotia.bamboo.goods.detail.PFragmentEntryPoint;
import com.ralrotia.bamboo.goods.detail.WFragmentEntryPoint;
import com.ralrotia.bamboo.goods.exchange.ExchangeFragmentComponent;
import com.ralrotia.bamboo.goods.exchange.ExchangeSecondFragmentComponent;
import com.ralrotia.bamboo.goods.main.GoodsMainFragment_GeneratedInjector;
import com.ralrotia.bamboo.goods.message.CollectMessageFragment_GeneratedInjector;
import com.ralrotia.bamboo.goods.present.PresentFragmentInjector;
import com.ralrotia.bamboo.goods.present.PresentSecondFragmentInjector;
import com.ralrotia.bamboo.goods.present.PresentThirdFragmentInjector;
import com.ralrotia.bamboo.profile.UserProfileFragmentInjector;
import com.ralrotia.bamboo.setting.BambooFragmentEntryPoint;
import com.ralrotia.bamboo.setting.BaseViewFragmentEntryPoint;
import com.ralrotia.bamboo.setting.SettingFragmentEntryPoint;
import com.ralrotia.bamboo.share.ShareFragmentEntryPoint;
import com.ralrotia.bamboo.unity.UnityFragmentEntryPoint;
import com.ralrotia.bamboo.unity.ar.ARFragmentEntryPoint;
import com.ralrotia.bamboo.user.edit.EditInfoFragmentInjector;
import com.ralrotia.bamboo.user.login.PhoneLoginFragmentInjector;
import com.ralrotia.bamboo.user.login.PhoneVerityFragmentInjector;
import com.ralrotia.bamboo.user.login.QuickLoginFragmentInjector;
import com.ralrotia.bamboo.user.phone.PhoneFragmentEntryPoint;
import com.ralrotia.bamboo.user.phone.PhoneChangeFragmentEntryPoint;
import com.ralrotia.bamboo.user.phone.ProtocolFragmentEntryPoint;
import com.ralrotia.bamboo.user.self.SelfFragmentEntryPoint;
import com.ralrotia.bamboo.wallet.UserFragmentEntryPoint;
import com.ralrotia.bamboo.wallet.WalletFragmentEntryPoint;
import com.ralrotia.bamboo.wallet.transaction.TransactionBaseFragmentInjector;
import com.ralrotia.bamboo.wallet.transaction.TransactionLibFragmentInjector;
import com.ralrotia.bamboo.wallet.transaction.TransactionPasswordFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_FragmentEntryPoint;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.internal.GeneratedComponent;

@FragmentScoped
public abstract class FragmentEntryComponent implements FragmentInjector, CollectFragmentEntryPoint, CollectDetailFragmentInjector, CollectImageFragmentInjector, CollectVideoFragmentInjector, BFragmentEntryPoint, DealFragmentEntryPoint, LFragmentEntryPoint, NFragmentEntryPoint, PFragmentEntryPoint, WFragmentEntryPoint, ExchangeFragmentComponent, ExchangeSecondFragmentComponent, GoodsMainFragment_GeneratedInjector, CollectMessageFragment_GeneratedInjector, PresentFragmentInjector, PresentSecondFragmentInjector, PresentThirdFragmentInjector, UserProfileFragmentInjector, SettingFragmentEntryPoint, BambooFragmentEntryPoint, BaseViewFragmentEntryPoint, ShareFragmentEntryPoint, UnityFragmentEntryPoint, ARFragmentEntryPoint, EditInfoFragmentInjector, PhoneLoginFragmentInjector, PhoneVerityFragmentInjector, QuickLoginFragmentInjector, PhoneFragmentEntryPoint, ProtocolFragmentEntryPoint, PhoneChangeFragmentEntryPoint, SelfFragmentEntryPoint, WalletFragmentEntryPoint, UserFragmentEntryPoint, TransactionBaseFragmentInjector, TransactionLibFragmentInjector, TransactionPasswordFragmentInjector, FragmentComponent, HiltWrapper_DefaultViewModelFactories_FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
}
