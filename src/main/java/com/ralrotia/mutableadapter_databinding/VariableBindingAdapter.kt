/*
 * Binds list items into data-binding layouts. Each holder inflates layoutId without attaching it
 * to the parent, and binding assigns the item to the variable variableId, then runs the pending
 * bindings.
 */
package com.ralrotia.mutableadapter_databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.list.ItemBinder

/**
 * Item binder for a data-binding layout: inflates layoutId and sets each item as the binding's
 * variableId variable.
 */
open class VariableBindingAdapter<T : Any>(private val layoutId: Int, private val variableId: Int) :
    ItemBinder<T, BindingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater): BindingViewHolder =
        BindingViewHolder(DataBindingUtil.inflate(inflater, layoutId, parent, false))

    override fun onBind(holder: BindingViewHolder, data: T) {
        holder.binding.setVariable(variableId, data)
        // Applies the new value at once, so a recycled row shows its new item during this bind
        // pass instead of on a later frame.
        holder.binding.executePendingBindings()
    }
}
