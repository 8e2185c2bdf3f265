package com.branevan.page29

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/** The Mine screen's layout; its ext part (extLayout) shows only when asked. */
class MineFragmentLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * GONE, not INVISIBLE, so a hidden ext part takes no space.
     */
    fun setShowExtLayout(show: Boolean) {
        findViewById<View>(R.id.extLayout).visibility = if (show) View.VISIBLE else View.GONE
    }
}
