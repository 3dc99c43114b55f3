/*
 * Adapts media items into the thumbnail list of selected media. In display mode 0 each position
 * reads live from the SelectionManager singleton. In any other mode it reads from a copy taken at
 * construction, so items removed from the selection later stay listed and get the disabled mask.
 * The item whose id equals selectedId gets the highlight mask, and every tap is forwarded to the
 * click lambda.
 */
package com.ralrotia.mediaPicker.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralrotia.mediaPicker.MediaPickerLayouts
import com.ralrotia.mediaPicker.cache.SelectionManager
import com.ralrotia.mediaPicker.engine.ImageEngine
import com.ralrotia.mediaPicker.internal.entity.AlbumMedia
import com.ralrotia.mediaPicker.utils.ScreenUtils

/**
 * description: 供已选列表使用
 */
internal class MediaSelectAdapter(private val activity: Activity, private val imageLoader: ImageEngine?, private val click: (media: AlbumMedia)->Unit): RecyclerView.Adapter<MediaViewHolder>() {
    private var selectedId:Long = 0
    /**
     * A 56dp square is converted to pixels and requested as the thumbnail size.
     */
    private val  thumbWidth = ScreenUtils.dpToPx(activity, 56f)
    private val  thumbHeight = ScreenUtils.dpToPx(activity, 56f)

    private var displayMode = 0

    /**
     * indexOfMedia and getMediaAt always query this copy, whatever the display mode.
     */
    private val selectedMedia = ArrayList<AlbumMedia>(SelectionManager.getInstance().items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        val mediaHolder: MediaViewHolder
        val view = LayoutInflater.from(activity).inflate(MediaPickerLayouts.itemSelect, parent, false)
        mediaHolder = MediaViewHolder(view)
        return mediaHolder
    }

    fun setSelectedId(id:Long){
        selectedId = id
        // A full refresh is needed because both the old and the new highlighted rows must redraw.
        notifyDataSetChanged()
    }

    fun indexOfMedia(media:AlbumMedia) = selectedMedia.indexOf(media)
    fun getMediaAt(index:Int) = selectedMedia.getOrNull(index)

    /**
     * Calls no notify method, so the list switches source only on the next refresh.
     */
    fun setDisplayMode(mode: Int){
        displayMode = mode
    }

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        val media = if(displayMode == 0) SelectionManager.getInstance().items[position] as AlbumMedia else selectedMedia[position]
        imageLoader?.loadThumbnail(activity, media.path, holder.preview, thumbWidth, thumbHeight)
        if(selectedId == media.id){
            holder.mask.visibility = View.VISIBLE
        }else{
            holder.mask.visibility = View.GONE
        }
        // Marks items the manager no longer contains.
        if(!SelectionManager.getInstance().contains(media)){
            holder.unEnableMask.visibility = View.VISIBLE
        }else{
            holder.unEnableMask.visibility = View.GONE
        }
        holder.itemView.setOnClickListener {
            click.invoke(media)
        }
    }

    override fun getItemCount(): Int {
        // The count must come from the same source that onBindViewHolder reads, or positions go
        // out of range.
        return if(displayMode == 0) SelectionManager.getInstance().count else selectedMedia.size
    }
}
