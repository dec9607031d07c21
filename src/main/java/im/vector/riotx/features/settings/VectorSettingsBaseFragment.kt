package im.vector.riotx.features.settings

import android.os.Bundle
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.annotation.XmlRes
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceFragmentCompat
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.Session
import im.vector.riotx.VectorApplication
import im.vector.riotx.core.di.VectorComponent
import im.vector.riotx.core.error.ErrorFormatter

/**
 * A preference screen of [VectorSettingsActivity]: its preference XML, its title, and the signed-in session.
 */
abstract class VectorSettingsBaseFragment : PreferenceFragmentCompat() {

    @get:XmlRes
    abstract val preferenceXmlRes: Int

    @get:StringRes
    abstract val titleRes: Int

    protected val vectorActivity: VectorSettingsActivity
        get() = requireActivity() as VectorSettingsActivity

    private val vectorComponent: VectorComponent
        get() = (requireActivity().application as VectorApplication).vectorComponent

    /** The signed-in session, which the settings activity also holds. */
    protected val session: Session
        get() = vectorComponent.activeSessionHolder().getActiveSession()

    private val errorFormatter: ErrorFormatter
        get() = vectorComponent.errorFormatter()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(preferenceXmlRes, rootKey)
        bindPref()
    }

    override fun onResume() {
        super.onResume()
        (activity as? AppCompatActivity)?.supportActionBar?.setTitle(titleRes)
    }

    /** Sets the preferences' values and listeners once the screen is made. */
    abstract fun bindPref()

    /** A callback that shows the failure of a call, then calls [onFailure], and calls [onSuccess] on its result. */
    protected fun <T> callback(onFailure: () -> Unit = {}, onSuccess: (T) -> Unit = {}) = object : MatrixCallback<T> {
        override fun onSuccess(data: T) {
            if (isAdded) onSuccess(data)
        }

        override fun onFailure(failure: Throwable) {
            if (!isAdded) return
            Toast.makeText(requireContext(), errorFormatter.toHumanReadable(failure), Toast.LENGTH_SHORT).show()
            onFailure()
        }
    }
}
