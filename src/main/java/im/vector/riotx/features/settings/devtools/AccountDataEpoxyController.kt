/*
 * Builds the rows for AccountDataViewState. It shows a loading row until the list arrives, a row
 * with the failure's message on error, and a "no result" row for an empty list. Otherwise it shows
 * one clickable row per event, titled and keyed by its type. A tap on a row is passed to
 * interactionListener, which the hosting fragment sets and clears around its view's lifetime.
 */
package im.vector.riotx.features.settings.devtools

import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import im.vector.matrix.android.api.session.accountdata.UserAccountDataEvent
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.LoadingItem_
import im.vector.riotx.core.epoxy.NoResultItem_
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.core.ui.list.GenericItem
import im.vector.riotx.core.ui.list.GenericItem_
import javax.inject.Inject

/**
 * One row per account data event type; tapping one asks to read its content.
 */
class AccountDataEpoxyController @Inject constructor(
        private val stringProvider: StringProvider
) : TypedEpoxyController<AccountDataViewState>() {

    interface InteractionListener {
        fun didTap(data: UserAccountDataEvent)
    }

    /**
     * Taps made while this is null are dropped.
     */
    var interactionListener: InteractionListener? = null

    override fun buildModels(data: AccountDataViewState?) {
        // Both Uninitialized and Loading fall through to the loading row.
        when (val accountData = data?.accountData) {
            is Success -> if (accountData().isEmpty()) {
                NoResultItem_().id("noResult").text(stringProvider.getString(R.string.devtools_no_account_data)).addTo(this)
            } else {
                // Each row's Epoxy id is its event type, so rows are matched by type across
                // rebuilds.
                accountData().forEach { event ->
                    GenericItem_()
                            .id(event.type)
                            .title(event.type)
                            .itemClickAction(GenericItem.Action(event.type).apply {
                                // The listener is read when the tap happens, not when the row is
                                // built, so it follows later changes to interactionListener.
                                perform = Runnable { interactionListener?.didTap(event) }
                            })
                            .addTo(this)
                }
            }
            is Fail    -> NoResultItem_().id("error").text(accountData.error.localizedMessage).addTo(this)
            else       -> LoadingItem_().id("loading").addTo(this)
        }
    }
}
