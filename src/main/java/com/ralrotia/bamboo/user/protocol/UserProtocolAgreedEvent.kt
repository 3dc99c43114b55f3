/*
 * Marker event with no data, posted after the user agrees.
 */
package com.ralrotia.bamboo.user.protocol

class UserProtocolAgreedEvent
