/*
 * Shows the version name from AppInfoHolder and sets the extra layout flag in initData; initView
 * does nothing.
 */
package com.branevan.page29

import com.branevan.page29.databinding.FragmentMineBinding
import com.branevan.relaxbaseui.base.BaseFragment
import unnamed.AppInfoHolder

class MineFragment : BaseFragment<FragmentMineBinding>(R.layout.fragment_mine) {
    override fun initView() {}

    override fun initData() {
        binding.versionText.text = AppInfoHolder.getVersionInfo()?.versionName
        // A null version info makes the comparison false, so false is passed.
        binding.mineFragmentLayout.setShowExtLayout(AppInfoHolder.getVersionInfo()?.isShowExt == true)
    }


}
