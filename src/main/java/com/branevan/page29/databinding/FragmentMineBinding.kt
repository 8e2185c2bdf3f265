/*
 * Looks up fragment_mine's version text and Mine layout once, from the root it is given. Its
 * constructor takes one View, so bindingOf can build it by reflection.
 */
package com.branevan.page29.databinding

import android.view.View
import android.widget.TextView
import com.branevan.page29.MineFragmentLayout
import com.branevan.page29.R

/** View binding of fragment_mine, written by hand. */
class FragmentMineBinding(val root: View) {
    val versionText: TextView = root.findViewById(R.id.versionText)
    val mineFragmentLayout: MineFragmentLayout = root.findViewById(R.id.mineFragmentLayout)
}
