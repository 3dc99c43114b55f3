package com.ralrotia.bamboo.goods.main.home

/**
 *  首页数据Model
 *
 */
sealed interface HomeCardMarker {

}
