/*
 * Lazily looks up the WalletManager from the singleton component through an entry point on the
 * application context. The first access does the lookup, and each later call returns the same
 * cached instance from Kotlin's synchronized lazy.
 */
package com.ralrotia.bamboo.wallet

import com.ralrotia.commonutils.AppContextHolder
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

// Gives access to the wallet service from code that is not injected by Hilt
object WalletServiceHolder {
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface WalletServiceEntryPoint {
        fun getWalletService(): WalletManager
    }

    private val serviceLazy: Lazy<WalletManager> = lazy {
        val entryPoint: WalletServiceEntryPoint = EntryPoints.get(
            AppContextHolder.getAppContext(), WalletServiceEntryPoint::class.java,
        )
        entryPoint.getWalletService()
    }

    fun getWalletService(): WalletManager {
        return serviceLazy.value
    }

    /**
     * The JvmName keeps this getter from clashing with the getWalletService() function on the JVM.
     */
    val walletService: WalletManager @JvmName("walletServiceValue") get() = getWalletService()
}
