/*
 * Holds the state of the terms screen and the argument that opens it. ServiceTermsArgs is written
 * to a Parcel and read back in the same field order: the type by its enum name, then the url, then
 * the token. The second constructor lets the state be built from that argument alone.
 */
package im.vector.riotx.features.terms

import android.os.Parcel
import android.os.Parcelable
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import im.vector.matrix.android.api.session.terms.TermsService
import im.vector.matrix.android.api.session.terms.Term

/** The service whose terms to review: its type, its url, and the token to agree with (else one is got). */
data class ServiceTermsArgs(
        val type: TermsService.ServiceType,
        val baseURL: String,
        val token: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(baseURL)
        dest.writeString(token)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ServiceTermsArgs> {
        /**
         * A null url read back becomes an empty string, while a null type name throws.
         */
        override fun createFromParcel(source: Parcel) =
                ServiceTermsArgs(TermsService.ServiceType.valueOf(source.readString()!!), source.readString().orEmpty(), source.readString())

        override fun newArray(size: Int) = arrayOfNulls<ServiceTermsArgs>(size)
    }
}

data class ReviewTermsViewState(
        val termsArgs: ServiceTermsArgs,
        val termsList: Async<List<Term>> = Uninitialized,
        val acceptedTermUrls: Set<String> = emptySet(),
        val acceptRequest: Async<Unit> = Uninitialized
) : MvRxState {

    constructor(args: ServiceTermsArgs) : this(termsArgs = args)

    /**
     * False while the terms are not loaded or the load failed, and true for an empty loaded list.
     * For example, terms with urls a and b and an accepted set holding only a give false.
     */
    fun allAccepted() = termsList()?.all { it.url in acceptedTermUrls } == true
}
