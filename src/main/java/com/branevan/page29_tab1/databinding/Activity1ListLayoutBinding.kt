/*
 * Looks up the list page's two back controls and its RecyclerView once, from the given root. Its
 * single View constructor suits bindingOf.
 */
package com.branevan.page29_tab1.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.branevan.page29_tab1.R

/** View binding of activity1_list_layout, written by hand. */
class Activity1ListLayoutBinding(val root: View) {
    val pageBack: View = root.findViewById(R.id.pageBack)
    val backBtn: View = root.findViewById(R.id.backBtn)
    val listView: RecyclerView = root.findViewById(R.id.listView)
}
