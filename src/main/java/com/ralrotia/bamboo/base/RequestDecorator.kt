/*
 * Lets an implementation change an outgoing Request before it is sent.
 */
package com.ralrotia.bamboo.base

import app.net.model.Request

interface RequestDecorator {
    fun decorate(req: Request)
}
