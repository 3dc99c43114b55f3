/*
 * Runs its interceptor list in order through BaseMulRouterInterceptor; by default
 * LoginInterceptor, then IdentityVerifiedInterceptor, then GoodsPresentInterceptor.
 */
package com.ralrotia.bamboo.router.interceptor

/**
 * 【登录】、【实名认证】 、【NFT 授权】 路由拦截器
 * 路由拦截的顺序是：登录->实名认证->NFT 授权
 */
class LoginAndIdentityVerifiedAndPresentInterceptor (
    interceptorList: List<BaseRouterInterceptor> = listOf(
        LoginInterceptor(), IdentityVerifiedInterceptor(), GoodsPresentInterceptor())
) : BaseMulRouterInterceptor {
    override val interceptors: List<BaseRouterInterceptor> = interceptorList
}
