/*
 * Wires a feedback options panel: tapping its root calls hide, and the three option texts call
 * click with ids 1, 2 and 3. All listeners are set once, in init.
 */
package com.ralrotia.bamboo.goods.main

import com.ralrotia.bamboo.databinding.FeedbackOptionsBinding

class ShieldController(
    private val bind: FeedbackOptionsBinding,
    val click: (feedbackId:Int) -> Unit,
    val hide: () -> Unit,
){

    init {
        bind.root.setOnClickListener {
            hide()
        }

        bind.notLikeText.setOnClickListener {
            click(1)
        }

        bind.discomfortText.setOnClickListener {
            click(2)
        }

        bind.notInterestText.setOnClickListener {
            click(3)
        }
    }

}
