/*
 * Retained in class files but not at runtime, so reflection cannot read it and it is for
 * build-time processing. The interceptor default is the interface itself, which names no concrete
 * interceptor class.
 */
package com.ralrotia.route;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an activity as the target of the route {@code host}; DMRouterInit lists the routes.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface DMRouteUri {
    String host();

    Class<? extends DMRouteInterceptor> interceptor() default DMRouteInterceptor.class;
}
