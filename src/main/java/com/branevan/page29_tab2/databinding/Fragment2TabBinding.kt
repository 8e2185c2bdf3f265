/*
 * Looks up the tab fragment's three item buttons and its RecyclerView once, from the given root.
 * Its single View constructor lets bindingOf build it by reflection.
 */
package com.branevan.page29_tab2.databinding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.branevan.page29_tab2.R

/** View binding of fragment_2_tab, written by hand. */
class Fragment2TabBinding(val root: View) {
    val itemBtn1: TextView = root.findViewById(R.id.itemBtn1)
    val itemBtn2: TextView = root.findViewById(R.id.itemBtn2)
    val itemBtn3: TextView = root.findViewById(R.id.itemBtn3)
    val listView: RecyclerView = root.findViewById(R.id.listView)
}
