package com.ralrotia.bamboo.base

import com.ralrotia.core_lib.CoreBaseFragmentActivity

/**
 * Base of the app's single-fragment activities: the page is the fragment that createFragment()
 * returns, added once to the root layout.
 */
abstract class ZZBaseFragmentActivity : CoreBaseFragmentActivity()
