package im.vector.riotx.features.signout.hard

import android.content.Context
import android.content.Intent
import butterknife.OnClick
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseActivity
import im.vector.riotx.features.login.LoginActivity

/**
 * The homeserver signed the session out for good ("hard logout"): its data is gone; the user may sign in again.
 */
class SignedOutActivity : VectorBaseActivity() {

    override fun getLayoutRes() = R.layout.activity_signed_out

    @OnClick(R.id.signedOutSubmit)
    fun submit() {
        startActivity(LoginActivity.newIntent(this))
        finish()
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, SignedOutActivity::class.java)
    }
}
