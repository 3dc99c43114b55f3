/*
 * Feeds ViewPager2 pages straight from a fixed list of fragment instances. Each fragment's
 * hashCode, widened to Long, serves as its item id, which containsItem checks against so
 * FragmentStateAdapter can match saved pages to fragments.
 */
package com.ralrotia.bamboo.component

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val fragmentList: List<Fragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /** The list handed in, for callers that fill it. */
    @Suppress("UNCHECKED_CAST")
    val fragments: MutableList<Fragment> get() = fragmentList as MutableList<Fragment>

    override fun containsItem(itemId: Long): Boolean {
        // 返回指定 itemId 是否在数据源中
        return fragmentList.any { it.hashCode().toLong() == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the held instance rather than building a new fragment.
        return fragmentList[position]
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun getItemId(position: Int): Long {
        // A position outside the list gets id 0.
        return fragmentList.getOrNull(position)?.hashCode()?.toLong() ?: 0
    }
}
