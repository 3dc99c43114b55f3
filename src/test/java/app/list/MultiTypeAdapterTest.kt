/*
 * Checks that the adapter reads the caller's ObservableArrayList itself rather than a snapshot. A
 * String binder is registered, and the list is handed over while it is still empty.
 * AdapterListCallback then relays later list changes to the adapter as insert notifications.
 */
package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.ralrotia.mutableadapter_databinding.AdapterListCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MultiTypeAdapterTest {

    class TextHolder(val view: TextView) : RecyclerView.ViewHolder(view)

    @Test
    fun followsTheCallersObservableList() {
        val adapter = MultiTypeAdapter()
        adapter.registerBinder(String::class, object : ItemBinder<String, TextHolder>() {
            override fun onBind(holder: TextHolder, data: String) {
                holder.view.text = data
            }

            override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater) = TextHolder(TextView(parent.context))
        })
        val list = ObservableArrayList<Any>()
        adapter.setItems(list)
        val inserted = mutableListOf<Int>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Records the adapter's count at the moment each insertion is reported, which
                // shows whether the adapter already sees the new items.
                inserted += adapter.itemCount
            }
        })
        list.addOnListChangedCallback(AdapterListCallback<Any>(adapter))

        list.addAll(listOf("a", "b"))
        list.add("c")

        /**
         * The addAll of two items is one notification that sees 2, and the add of one more is a
         * second notification that sees 3.
         */
        assertEquals(listOf(2, 3), inserted)
        assertEquals(3, adapter.itemCount)
    }
}
