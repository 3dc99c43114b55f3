/*
 * Wraps a mutable Int value and is built together with a LoadingDialogFragment.
 */
package com.ralrotia.bamboo.util.ext

import com.ralrotia.bamboo.component.LoadingDialogFragment

class IntValueHolder(var value:Int,target: LoadingDialogFragment)
