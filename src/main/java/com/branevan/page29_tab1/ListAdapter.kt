/*
 * Shows one category's entries as item_list rows. BaseQuickAdapter calls convert for each row it
 * binds, and convert sets only the itemTitle text.
 */
package com.branevan.page29_tab1

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Rows of one category, each showing its title. */
class ListAdapter(list: MutableList<ListData.ListInfoData>) :
    BaseQuickAdapter<ListData.ListInfoData, BaseViewHolder>(R.layout.item_list, list) {
    override fun convert(holder: BaseViewHolder, item: ListData.ListInfoData) {
        holder.setText(R.id.itemTitle, item.title)
    }
}
