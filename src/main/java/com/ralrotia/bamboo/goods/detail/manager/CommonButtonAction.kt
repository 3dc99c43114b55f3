/*
 * Marker implementation of ButtonAction that holds no data of its own.
 */
package com.ralrotia.bamboo.goods.detail.manager

class CommonButtonAction : ButtonAction
