/*
 * Holds an observable tip text for a tip list item.
 */
package com.ralrotia.bamboo.user.self

import androidx.databinding.ObservableField

class SelfTipItemData(val tip: ObservableField<String> = ObservableField())
