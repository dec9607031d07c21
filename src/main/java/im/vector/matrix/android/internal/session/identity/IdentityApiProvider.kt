package im.vector.matrix.android.internal.session.identity

import im.vector.matrix.android.internal.session.SessionScope
import javax.inject.Inject

/** The Retrofit interfaces of the identity server in use; null while there is none. */
@SessionScope
internal class IdentityApiProvider @Inject constructor() {

    var identityAuthAPI: IdentityAuthAPI? = null
    var identityApi: IdentityAPI? = null
}
