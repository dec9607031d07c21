/*
 * Switches between two child fragments inside a container with tabs. The tabs list pairs each
 * title with its fragment class, and a tab's position indexes into it. When the view is created,
 * the tabs are added unselected and the listener is registered. Then the tab for the fragment
 * already in the container, if any, or else the first tab is selected, and that selection shows it
 * through the listener.
 */
package im.vector.riotx.features.settings.devtools

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment

/**
 * The room key requests in two tabs: those that this device sent, and those that it received.
 */
class KeyRequestsFragment : VectorBaseFragment() {

    override fun getLayoutResId() = R.layout.fragment_devtools_keyrequests

    /**
     * The order here is the tab order: position 0 is outgoing and position 1 is incoming.
     */
    private val tabs = listOf(
            R.string.devtools_key_requests_outgoing to OutgoingKeyRequestListFragment::class.java,
            R.string.devtools_key_requests_incoming to IncomingKeyRequestListFragment::class.java
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabLayout = view.findViewById<TabLayout>(R.id.devToolKeyRequestTabs)
        // Added with selected set to false, so no tab is selected before the listener exists and
        // the container is filled only by the select below.
        tabs.forEach { (title, _) -> tabLayout.addTab(tabLayout.newTab().setText(title), false) }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = show(tabs[tab.position].second)

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        val shown = childFragmentManager.findFragmentById(R.id.devToolKeyRequestContainer)
        // indexOfFirst gives -1 when the container is empty, which is coerced to 0. For example, a
        // restored incoming fragment selects tab 1, and a fresh screen selects tab 0.
        tabLayout.getTabAt(tabs.indexOfFirst { it.second == shown?.javaClass }.coerceAtLeast(0))?.select()
    }

    private fun show(fragmentClass: Class<out Fragment>) {
        // Returns early when that class is already shown, so a fragment restored after recreation
        // keeps its instance instead of being replaced.
        if (childFragmentManager.findFragmentById(R.id.devToolKeyRequestContainer)?.javaClass == fragmentClass) return
        childFragmentManager.beginTransaction()
                .replace(R.id.devToolKeyRequestContainer, fragmentClass, null)
                .commit()
    }
}
