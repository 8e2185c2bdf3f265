/*
 * Hosts the app's two tab screens in one container and swaps a new fragment in on each tab button
 * click. Before any fragment is shown, onCreate stores the version name and the show_ext flag in
 * AppInfoHolder, where later readers find them.
 */
package com.branevan.page29

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.branevan.page29_tab2.TabFragment
import unnamed.AppInfoHolder

/** The app's start: the home list (TabFragment) and the Mine screen, one button each. */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        AppInfoHolder.setVersionInfo(
            AppInfoHolder.VersionInfo(
                packageManager.getPackageInfo(packageName, 0).versionName,
                resources.getBoolean(R.bool.show_ext)
            )
        )
        findViewById<View>(R.id.homeTab).setOnClickListener { show(TabFragment()) }
        findViewById<View>(R.id.mineTab).setOnClickListener { show(MineFragment()) }
        // This runs only on a first start. After a recreation the fragment manager restores the
        // fragment that was shown, and adding another here would replace it.
        if (savedInstanceState == null) {
            show(TabFragment())
        }
    }

    private fun show(fragment: Fragment) {
        // With replace, the container holds one fragment at a time. The commit runs later on the
        // main looper, which is why the tests idle the looper before they read views.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }
}
