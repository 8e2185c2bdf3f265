package com.branevan.relaxbaseui.adapterutils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves [spacePx] pixels below each row of a vertical list. */
class VerticalItemDecoration(private val spacePx: Int) : RecyclerView.ItemDecoration() {
    /**
     * Bottom only, so the last row also gets the gap; top, left and right stay zero.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = spacePx
    }
}
