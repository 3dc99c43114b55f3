/*
 * Global hook given each jump's navigator; its boolean result is the only way it can end the
 * chain.
 */
package com.ralrotia.route;

/**
 * Sees every jump() before its route; returning true skips the later global interceptors.
 */
public interface IDMRouterGlobalInterceptor {
    boolean onIntercept(DMRouter.DMRouteNavigator navigator);
}
