/*
 * A single object that fixes the environment at official and answers every environment query from
 * that constant. Only serverUrl reads anything at run time, and it reads the property on every
 * access, so a change applies to the next request. trimEnd strips every trailing slash, so a value
 * ending in "//" loses both.
 */
package com.ralrotia.bamboo.base

import app.net.model.Request

/**
 * The backend environment the app talks to: the ids and keys of the current one, and the server
 * address, a setting (system property "bamboo.server", e.g. http://127.0.0.1:8080) that the start
 * command and the tests set.
 */
object EnvironmentManager {

    /**
     * imSdkAppId is exposed only through getIMSDKAppId(). Every entry in envs passes 0 for it.
     */
    class Env(val id: Int, val appId: String, val secret: String, val licence: String, private val imSdkAppId: Int) {
        fun getIMSDKAppId(): Int = imSdkAppId
    }

    /**
     * Applies the environment's request decorator to every request before it is sent.
     */
    class RequestHook(private val decorator: RequestDecorator?) {
        fun interceptor(req: Request) {
            decorator?.decorate(req)
        }
    }

    private const val ENV_DEV = 0
    private const val ENV_TEST = 1
    private const val ENV_OFFICIAL = 2

    private val envs = mapOf(
        ENV_DEV to Env(ENV_DEV, "DEV_APP_ID", "DEV_SECRET", "DEV_LICENCE", 0),
        ENV_TEST to Env(ENV_TEST, "TEST_APP_ID", "TEST_SECRET", "TEST_LICENCE", 0),
        ENV_OFFICIAL to Env(ENV_OFFICIAL, "APP_ID", "SECRET", "LICENCE", 0)
    )

    /**
     * Because this is a constant, isRelease and isOfficialEnv are always true and getCurrentEnv
     * always finds its entry in envs.
     */
    private val currentEnvId = ENV_OFFICIAL

    val instance: EnvironmentManager
        get() = this

    val isRelease: Boolean
        get() = currentEnvId == ENV_OFFICIAL

    /**
     * lazy builds the hook once, on first access and under a lock, and hands the decorator the
     * current environment id.
     */
    val requestHook by lazy { RequestHook(LaneHeaderDecorator(currentEnvId)) }

    /** The backend's base address, without a trailing slash; empty when not set. */
    val serverUrl: String
        get() = System.getProperty("bamboo.server", "").trimEnd('/')

    fun getCurrentEnvId(): Int = currentEnvId

    fun getCurrentEnv(): Env = envs.getValue(currentEnvId)

    fun isDevEnv() = currentEnvId == ENV_DEV

    fun isTestEnv() = currentEnvId == ENV_TEST

    fun isOfficialEnv() = currentEnvId == ENV_OFFICIAL
}
