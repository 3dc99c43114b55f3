package com.ralrotia.bamboo.goods.detail.manager

/**
 * What the buy button does: buy (common), open a link (jump), or ask for a newer app.
 */
sealed interface ButtonAction
