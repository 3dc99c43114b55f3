/*
 * Implemented by the interceptor class a DMRouteUri names; it receives the navigator of the jump
 * it stopped.
 */
package com.ralrotia.route;

/**
 * Takes over a matched route on its first jump(); calling navigator.jump() again opens the page.
 */
public interface DMRouteInterceptor {
    void onIntercept(DMRouter.DMRouteNavigator navigator);
}
