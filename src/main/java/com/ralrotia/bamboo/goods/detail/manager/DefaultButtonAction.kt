/*
 * Another ButtonAction implementation with no fields, kept distinct by its type.
 */
package com.ralrotia.bamboo.goods.detail.manager

class DefaultButtonAction : ButtonAction
