/*
 * Looks up the detail page's two back controls and its title and content views once, from the
 * given root. Its constructor takes one View, so bindingOf can build it by reflection.
 */
package com.branevan.page29_tab1.databinding

import android.view.View
import android.widget.TextView
import com.branevan.page29_tab1.R

/** View binding of activity1_list_info_layout, written by hand. */
class Activity1ListInfoLayoutBinding(val root: View) {
    val pageBack: View = root.findViewById(R.id.pageBack)
    val backBtn: View = root.findViewById(R.id.backBtn)
    val titleName: TextView = root.findViewById(R.id.titleName)
    val content: TextView = root.findViewById(R.id.content)
}
