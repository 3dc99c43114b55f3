/*
 * Button action holding the address string to jump to.
 */
package com.ralrotia.bamboo.goods.detail.manager

class JumpButtonAction(val jump: String) : ButtonAction
