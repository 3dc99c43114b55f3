/*
 * Holds only the click listener for a clickable list item.
 */
package com.ralrotia.bamboo.user.self

import android.view.View

class SelfClickItemData(val click: View.OnClickListener)
