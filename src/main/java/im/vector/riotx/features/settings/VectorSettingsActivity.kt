/*
 * Hosts the settings screens in one container. The root screen goes in when the activity starts
 * with none shown. Every later screen, whether asked for by a preference's fragment class name or
 * through navigateTo, is stacked over the one below it, so back pops it. The session comes from
 * the screen injector.
 */
package im.vector.riotx.features.settings

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import im.vector.matrix.android.api.session.Session
import im.vector.riotx.R
import im.vector.riotx.core.di.ScreenComponent
import im.vector.riotx.core.platform.VectorBaseActivity
import javax.inject.Inject

/**
 * The settings: the root screen first, each other screen opened over it (back returns to the previous one).
 */
class VectorSettingsActivity : VectorBaseActivity(), PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {

    /**
     * Set only once injectWith has run; reading it earlier throws.
     */
    @Inject lateinit var session: Session

    override fun getLayoutRes() = R.layout.activity_vector_settings

    override fun getTitleRes() = R.string.title_activity_settings

    override fun injectWith(injector: ScreenComponent) {
        injector.inject(this)
    }

    override fun initUiAndData() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // After a recreation the fragment manager restores the shown screen, so adding the root
        // again would stack a second copy.
        if (supportFragmentManager.findFragmentById(R.id.vector_settings_page) == null) {
            replaceFragment(R.id.vector_settings_page, VectorSettingsRootFragment::class.java)
        }
    }

    override fun onPreferenceStartFragment(caller: PreferenceFragmentCompat, pref: Preference): Boolean {
        // The preference's fragment attribute is a class name, loaded with this activity's class
        // loader; returning true tells the preference library that the opening is handled here.
        val fragmentClass = FragmentFactory.loadFragmentClass(classLoader, pref.fragment)
        navigateTo(fragmentClass)
        return true
    }

    /** Opens [fragmentClass] over the current screen of the settings. */
    fun navigateTo(fragmentClass: Class<out Fragment>) {
        addFragmentToBackstack(R.id.vector_settings_page, fragmentClass)
    }

    companion object {
        fun getIntent(context: Context) = Intent(context, VectorSettingsActivity::class.java)
    }
}
