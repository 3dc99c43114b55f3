/*
 * Holds the thumbnail view, the highlight mask and the disabled mask of one selected-media item,
 * looked up once when the holder is created.
 */
package com.ralrotia.mediaPicker.ui.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ralrotia.mediaPicker.MediaPickerIds

class MediaViewHolder(view: View): RecyclerView.ViewHolder(view) {
    val preview: ImageView = view.findViewById(MediaPickerIds.ivPreview)
    val mask: View = view.findViewById(MediaPickerIds.viewPreviewMask)
    val unEnableMask: View = view.findViewById(MediaPickerIds.viewPreviewUnEnableMask)
}
