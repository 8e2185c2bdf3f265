/*
 * Shows one entry's title and content, chosen by the category and position extras that start puts
 * on the intent. It reads the shared DataParseModel list without calling initData, so the data
 * must already be loaded.
 */
package com.branevan.page29_tab1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.BarUtils
import com.branevan.page29_tab1.databinding.Activity1ListInfoLayoutBinding
import com.branevan.relaxbaseui.base.BaseActivity
import com.branevan.sdkdemo.StringDecoder

class ListInfoActivity : BaseActivity<Activity1ListInfoLayoutBinding>(R.layout.activity1_list_info_layout) {

    companion object {
        fun start(context: Context, position: Int, classifyType: Int) {
            context.startActivity(Intent(context, ListInfoActivity::class.java).also {
                it.putExtra(StringDecoder.decode("VBQSGQQFBg0="), position)
                it.putExtra(StringDecoder.decode("RxcAAwMFDxo1DRkK"), classifyType)
            })
        }
    }

    private val viewModel by lazy { getActivityScopeViewModel(DataParseModel::class.java) }


    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setNavBarVisibility(this, false)
        // Missing extras fall back to index 0.
        val position = intent.getIntExtra(StringDecoder.decode("VBQSGQQFBg0="), 0)
        val classifyType = intent.getIntExtra(StringDecoder.decode("RxcAAwMFDxo1DRkK"), 0)

        binding.pageBack.setOnClickListener {
            finish()
        }
        binding.backBtn.setOnClickListener {
            finish()
        }


        // An out-of-range category or position, or an empty shared list, throws here and is only
        // logged, which leaves the views unfilled.
        try {
            val data = viewModel.listData[classifyType].list[position]
            // Only the first line of the title is shown: for "A\nB" that is "A".
            binding.titleName.text = data.title.split("\n")[0]
            binding.content.text = data.content
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
