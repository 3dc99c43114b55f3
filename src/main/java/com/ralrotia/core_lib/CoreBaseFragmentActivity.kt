/*
 * Base activity that shows a single fragment from createFragment in the fl_root container of
 * activity_root, added under getFragmentTag.
 */
package com.ralrotia.core_lib

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

abstract class CoreBaseFragmentActivity : CoreBaseActivity() {
    protected lateinit var rootLayout: FrameLayout
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_root)
        rootLayout = findViewById(R.id.fl_root)
        // After recreation the fragment manager restores the fragment under the same tag, so a
        // second copy is not added.
        if (supportFragmentManager.findFragmentByTag(getFragmentTag()) == null) {
            val fragment = createFragment()
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(rootLayout.id, fragment, getFragmentTag()).commit()
        }
    }

    protected open fun getFragmentTag(): String {
        return "ROOT_FRAGMENT_TAG"
    }

    abstract fun createFragment(): Fragment
}
