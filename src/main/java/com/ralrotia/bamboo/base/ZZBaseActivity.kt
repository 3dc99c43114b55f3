package com.ralrotia.bamboo.base

import com.ralrotia.core_lib.CoreBaseActivity

/**
 * Base of the app's activities: coroutine support and the status bar of CoreBaseActivity.
 */
open class ZZBaseActivity : CoreBaseActivity()
