/*
 * Shows a vertical list whose contents switch between three categories held in a DataParseModel.
 * initData starts loading and observes mListDataResult, and each true result refills mShowListData
 * from category 0. initView sets up three tab buttons: each one marks itself as selected, records
 * classifyType and refills the same list from its own category index. It then builds the adapter
 * over that shared list, so refilling the list in place and notifying the adapter is enough to
 * redraw it. Tapping an item opens ListInfoActivity with the tapped position and the current
 * classifyType.
 */
package com.branevan.page29_tab2

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.branevan.game.utils.util.DensityUtil
import com.branevan.page29_tab1.DataParseModel
import com.branevan.page29_tab1.ListAdapter
import com.branevan.page29_tab1.ListData
import com.branevan.page29_tab1.ListInfoActivity
import com.branevan.page29_tab2.databinding.Fragment2TabBinding
import com.branevan.relaxbaseui.adapterutils.VerticalItemDecoration
import com.branevan.relaxbaseui.base.BaseFragment
import com.branevan.sdkdemo.StringDecoder

class TabFragment : BaseFragment<Fragment2TabBinding>(R.layout.fragment_2_tab) {


    /**
     * Index of the selected category (0, 1 or 2), set only by the tab listeners; together with the
     * tapped position it tells ListInfoActivity which entry to open.
     */
    private var classifyType = 0

    /**
     * The adapter holds this same list object, so every refresh clears and refills it in place and
     * never replaces it.
     */
    private val mShowListData = ArrayList<ListData.ListInfoData>()

    /**
     * Created on first access, which is the initData call below; listData is read at indices 0 to
     * 2 by the tabs.
     */
    private val viewModel by lazy { getActivityScopeViewModel(DataParseModel::class.java) }

    /**
     * Null until initView builds it; the null checks before notifyDataSetChanged cover data that
     * arrives before the adapter exists.
     */
    private var mListAdapter: ListAdapter? = null

    override fun initData() {
        viewModel.initData(requireContext())
        // A false result leaves the shown list as it is; a true result always switches the
        // contents back to category 0, whichever tab is highlighted.
        viewModel.mListDataResult.observe(this) {
            if (!it) {
                return@observe
            }

            mShowListData.clear()
            mShowListData.addAll(viewModel.listData[0].list)
            if (mListAdapter != null) {
                mListAdapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun initView() {

        // Exceptions thrown while the views are being set up are printed and not rethrown, so any
        // step after the failing one is skipped.
        try {
            // Each tab listener resets all three buttons so exactly one looks selected, then loads
            // listData at its own index. Tapping before data has loaded throws on the index.
            binding.itemBtn1.setOnClickListener {
                binding.itemBtn1.setTextColor(Color.WHITE)
                binding.itemBtn2.setTextColor(Color.parseColor(StringDecoder.decode("B0JYSUlVUA==")))
                binding.itemBtn3.setTextColor(Color.parseColor(StringDecoder.decode("B0JYSUlVUA==")))

                // The first tab's selected background is tab2_item_bg, while the other two use
                // item_bg1; unselected tabs always get the transparent color.
                binding.itemBtn1.setBackgroundResource(R.drawable.tab2_item_bg)
                binding.itemBtn2.setBackgroundResource(R.color.transparent)
                binding.itemBtn3.setBackgroundResource(R.color.transparent)
                classifyType = 0

                mShowListData.clear()
                mShowListData.addAll(viewModel.listData[0].list)
                if (mListAdapter != null) {
                    mListAdapter!!.notifyDataSetChanged()
                }
            }

            binding.itemBtn2.setOnClickListener {
                binding.itemBtn2.setTextColor(Color.WHITE)
                binding.itemBtn1.setTextColor(Color.parseColor(StringDecoder.decode("B0JYSUlVUA==")))
                binding.itemBtn3.setTextColor(Color.parseColor(StringDecoder.decode("B0JYSUlVUA==")))

                binding.itemBtn2.setBackgroundResource(R.drawable.item_bg1)
                binding.itemBtn1.setBackgroundResource(R.color.transparent)
                binding.itemBtn3.setBackgroundResource(R.color.transparent)
                classifyType = 1

                mShowListData.clear()
                mShowListData.addAll(viewModel.listData[1].list)
                if (mListAdapter != null) {
                    mListAdapter!!.notifyDataSetChanged()
                }
            }

            binding.itemBtn3.setOnClickListener {
                binding.itemBtn3.setTextColor(Color.WHITE)
                binding.itemBtn2.setTextColor(Color.parseColor(StringDecoder.decode("B0JYSUlVUA==")))
                binding.itemBtn1.setTextColor(Color.parseColor(StringDecoder.decode("B0JYSUlVUA==")))

                binding.itemBtn3.setBackgroundResource(R.drawable.item_bg1)
                binding.itemBtn2.setBackgroundResource(R.color.transparent)
                binding.itemBtn1.setBackgroundResource(R.color.transparent)
                classifyType = 2

                mShowListData.clear()
                mShowListData.addAll(viewModel.listData[2].list)
                if (mListAdapter != null) {
                    mListAdapter!!.notifyDataSetChanged()
                }
            }

            // Vertical, non-reversed layout with 8 dp of spacing between items, converted to
            // pixels for the current screen.
            binding.listView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            binding.listView.addItemDecoration(
                VerticalItemDecoration(
                    DensityUtil.dp2px(
                        requireContext(),
                        8
                    )
                )
            )
            // Built over mShowListData itself, so later refills by the observer and the tabs show
            // up after notifyDataSetChanged.
            mListAdapter = ListAdapter(mShowListData)
            binding.listView.adapter = mListAdapter
            // The position is an index into the currently shown category. For example, tapping the
            // third row while the second tab is selected passes position 2 and classifyType 1.
            mListAdapter!!.setOnItemClickListener { adapter, view, position ->
                ListInfoActivity.start(requireContext(),position,classifyType)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
