/*
 * Stateless placeholder implementing both card interfaces, used for unrecognized cards.
 */
package com.ralrotia.bamboo.goods.main.home

class EmptyCard : HomeCardMarker, HomeCard
