package com.branevan.page29_tab1

/** One category of the bundled list data. */
data class ListData(val list: MutableList<ListInfoData>) {
    /**
     * As a data class, equality and hashCode cover both title and content.
     */
    data class ListInfoData(val title: String, val content: String)
}
