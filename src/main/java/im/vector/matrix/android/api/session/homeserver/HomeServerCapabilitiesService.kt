package im.vector.matrix.android.api.session.homeserver

interface HomeServerCapabilitiesService {

    /** The capabilities last fetched from the homeserver, or the defaults before that. */
    fun getHomeServerCapabilities(): HomeServerCapabilities
}
