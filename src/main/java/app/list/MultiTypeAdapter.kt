/*
 * Shows a mixed list in a RecyclerView by choosing a binder from each item's runtime class.
 * registerBinder stores the binder under the class and the class under its hashCode.
 * getItemViewType returns that hashCode, and onCreateViewHolder maps it back to the class and then
 * the binder. onBindViewHolder with payloads looks the binder up by the item's class. Every item
 * class must be registered before it is shown, or these steps throw IllegalStateException.
 */
package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass

open class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val binders = ArrayMap<KClass<*>, ItemBinder<*, *>>()
    private val viewTypes = android.util.SparseArray<KClass<*>> ()
    private var items: List<Any> = emptyList()
    private var inflater: LayoutInflater? = null

    fun registerBinder(dataClazz: KClass<*>, itemBinder: ItemBinder<*, *>) {
        binders[dataClazz] = itemBinder
        viewTypes.put(dataClazz.hashCode(), dataClazz)
    }
    
    fun setItems(list: List<Any>) {
        // The caller's list itself is shown, so its later changes reach the adapter through the
        // caller's notifications. The adapter is not notified here.
        items = list
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val data = items[position]
        // The exact runtime class is used, so an item whose class is a subclass of a registered
        // class finds no binder.
        return data::class.hashCode()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Handled by payload version
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        val data = items[position]
        val binder = binders[data::class] ?: throw IllegalStateException("not find binder position:$position")
        binder.bind(holder, data, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val clazz = viewTypes[viewType] ?: throw IllegalStateException("not find type  type:$viewType")
        val binder = binders[clazz] ?: throw IllegalStateException("not find binder type:$viewType")
        // The inflater comes from the first parent's context and is cached for every later row.
        val inFlater = inflater ?: LayoutInflater.from(parent.context).also { inflater = it }
        return binder.onCreateViewHolder(parent, inFlater)
    }
}
