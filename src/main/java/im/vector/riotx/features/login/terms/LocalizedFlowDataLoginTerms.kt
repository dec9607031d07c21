/*
 * Turns the terms stage's policies into flat items for display, picking one translation per
 * policy. It also packs a list of those items into a fragment argument, written and read field by
 * field in the same order.
 */
package im.vector.riotx.features.login.terms

import android.os.Parcel
import android.os.Parcelable
import im.vector.matrix.android.api.auth.registration.TermPolicies

/** One policy of a registration's terms stage, in the user's language when the homeserver has it. */
data class LocalizedFlowDataLoginTerms(
        val policyName: String,
        val version: String?,
        val localizedUrl: String?,
        val localizedName: String?
)

/**
 * The policies of the stage's parameters (`{name: {version, <language>: {name, url}}}`), each in [userLanguage],
 * else in English, else in its first language.
 */
fun TermPolicies.toLocalizedLoginTerms(userLanguage: String): List<LocalizedFlowDataLoginTerms> {
    /**
     * Entries whose value isn't a map are dropped. With userLanguage "de" and {"version": "2",
     * "fr": {...}, "en": {"name": "Privacy", "url": ...}}, there is no "de" entry, so "en" gives
     * the name and url. Without "en", the first map value other than version is used.
     */
    return mapNotNull { (policyName, policy) ->
        val policyMap = policy as? Map<*, *> ?: return@mapNotNull null
        val translations = policyMap.filterKeys { it != "version" }.values.filterIsInstance<Map<*, *>>()
        val localized = policyMap[userLanguage] as? Map<*, *> ?: policyMap["en"] as? Map<*, *> ?: translations.firstOrNull()
        // A name or url that isn't a string becomes null.
        LocalizedFlowDataLoginTerms(policyName.toString(), policyMap["version"]?.toString(),
                localized?.get("url") as? String, localized?.get("name") as? String)
    }
}

data class LoginTermsFragmentArgument(val localizedFlowDataLoginTerms: List<LocalizedFlowDataLoginTerms>) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many groups of four strings to read.
        // A null policy name comes back as an empty string.
        dest.writeInt(localizedFlowDataLoginTerms.size)
        localizedFlowDataLoginTerms.forEach {
            dest.writeString(it.policyName)
            dest.writeString(it.version)
            dest.writeString(it.localizedUrl)
            dest.writeString(it.localizedName)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LoginTermsFragmentArgument> {
        override fun createFromParcel(source: Parcel) = LoginTermsFragmentArgument(List(source.readInt()) {
            LocalizedFlowDataLoginTerms(source.readString().orEmpty(), source.readString(), source.readString(), source.readString())
        })

        override fun newArray(size: Int) = arrayOfNulls<LoginTermsFragmentArgument>(size)
    }
}
