package com.branevan.page29_tab1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.branevan.page29_tab1.databinding.Activity1ListLayoutBinding
import com.branevan.relaxbaseui.base.BaseActivity
import com.branevan.sdkdemo.StringDecoder

class ListActivity : BaseActivity<Activity1ListLayoutBinding>(R.layout.activity1_list_layout) {

    companion object {
        fun start(context: Context, classifyType: Int) {
            context.startActivity(Intent(context, ListActivity::class.java).also {
                it.putExtra(StringDecoder.decode("RxcAAwMFDxo1DRkK"), classifyType)
            })
        }
    }

    /**
     * The model is activity-scoped, but listData reads the shared companion list, so data loaded
     * on an earlier screen is visible here.
     */
    private val viewModel by lazy { getActivityScopeViewModel(DataParseModel::class.java) }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setNavBarVisibility(this, false)
        // A missing extra falls back to category 0.
        val classifyType = intent.getIntExtra(StringDecoder.decode("RxcAAwMFDxo1DRkK"), 0)
        binding.pageBack.setOnClickListener {
            finish()
        }
        binding.backBtn.setOnClickListener {
            finish()
        }

        binding.listView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Loads the list when no earlier screen has; a classifyType out of range leaves it empty.
        viewModel.initData(this)
        viewModel.mListDataResult.observe(this) {
            val dataList = viewModel.listData.getOrNull(classifyType)?.list ?: mutableListOf()
            binding.listView.adapter = ListAdapter(dataList).also {
                // The row position and category are passed on so the detail screen can index the same
                // list.
                it.setOnItemClickListener { _, _, position ->
                    ListInfoActivity.start(this, position, classifyType)
                }
            }
        }
    }
}
