/*
 * Runs its interceptor list in order through BaseMulRouterInterceptor; by default
 * LoginInterceptor, then NotIdentityVerifiedInterceptor.
 */
package com.ralrotia.bamboo.router.interceptor

/**
 * 既要【登录】， 又要【没有实名认证】的 路由拦截器
 * 路由拦截的顺序是：登录->实名认证
 */
class LoginAndNotIdentityVerifiedInterceptor(
    interceptorList: List<BaseRouterInterceptor> = listOf(
        LoginInterceptor(), NotIdentityVerifiedInterceptor())
) : BaseMulRouterInterceptor {
    override val interceptors: List<BaseRouterInterceptor> = interceptorList
}
