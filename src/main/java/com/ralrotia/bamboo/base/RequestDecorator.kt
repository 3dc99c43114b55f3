package com.ralrotia.bamboo.base

import framework.base.request.HttpRequest

/**
 * Hook that changes an outgoing request, for example by adding headers.
 */
interface RequestDecorator {
    fun decorate(req: HttpRequest)
}
