/*
 * Fetches NFTPresentManager from the singleton component through an entry point keyed on the
 * application context.
 */
package com.ralrotia.bamboo.goods.present.nft

import com.ralrotia.commonutils.AppContextHolder
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

// Gives access to the present manager from code that is not injected by Hilt
object NFTPresentManagerProvider {
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface NFTPresentEntryPoint {
        /**
         * Returns the manager as bound in SingletonComponent.
         */
        fun getManager(): NFTPresentManager
    }

    /**
     * Resolved on first use, so the Hilt singleton graph must exist before then.
     */
    val manager: NFTPresentManager by lazy {
        // Kotlin's lazy is synchronized by default, so concurrent first reads resolve the entry
        // point only once.
        EntryPoints.get(AppContextHolder.getAppContext(), NFTPresentEntryPoint::class.java).getManager()
    }
}
