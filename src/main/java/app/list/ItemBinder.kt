/*
 * Base for per-type row binders: subclasses build the ViewHolder and fill it, and bindWithPayloads
 * by default ignores payloads and runs a full onBind.
 */
package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class ItemBinder<T : Any, V : RecyclerView.ViewHolder> {
    abstract fun onBind(holder: V, data: T)
    abstract fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater): V
    
    open fun bindWithPayloads(holder: V, data: T, payloads: List<Any?>) {
        onBind(holder, data)
    }
    
    /**
     * The casts are unchecked under erasure, so a mismatched holder or data object fails only
     * where the subclass uses it.
     */
    @Suppress("UNCHECKED_CAST")
    fun bind(holder: RecyclerView.ViewHolder, data: Any, payloads: List<Any?>) {
        bindWithPayloads(holder as V, data as T, payloads)
    }
}
