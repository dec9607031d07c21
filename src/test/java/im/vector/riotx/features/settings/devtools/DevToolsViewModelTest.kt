package im.vector.riotx.features.settings.devtools

import im.vector.matrix.android.internal.session.await
import im.vector.riotx.SignedInAppTest
import org.junit.Test
import javax.inject.Provider

class DevToolsViewModelTest : SignedInAppTest() {

    @Test
    fun accountDataListsAnEventThatTheUserStored() {
        val dave = signInToApp("r2_dave")
        val viewModel = AccountDataViewModel_AssistedFactory(Provider { dave }).create(AccountDataViewState())
        await<Unit> { dave.updateAccountData("im.example.r2", mapOf("colour" to "green"), it) }

        awaitState(viewModel) { state ->
            state.accountData()?.any { it.type == "im.example.r2" && it.content == mapOf("colour" to "green") } == true
        }
    }
}
