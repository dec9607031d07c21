/*
 * Tests that the emoji search view model filters the emoji data by query. Case doesn't matter,
 * since "PIZ" finds pizza. A keyword can match several emojis. An empty query gives no results.
 * Each state is awaited for its own query, so results left from the previous query are never read.
 */
package im.vector.riotx.features.reactions

import im.vector.riotx.SignedInAppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import javax.inject.Provider

class EmojiSearchTest : SignedInAppTest() {

    @Test
    fun theSearchFindsEmojisByNameOrKeyword() {
        val viewModel = EmojiSearchResultViewModel_AssistedFactory(Provider { vectorComponent.emojiDataSource() })
                .create(EmojiSearchResultViewState())

        viewModel.handle(EmojiSearchAction.UpdateQuery("PIZ"))
        assertEquals(listOf("🍕"), awaitState(viewModel) { it.query == "PIZ" }.results.map { it.unicode })

        viewModel.handle(EmojiSearchAction.UpdateQuery("love"))
        assertEquals(setOf("😍", "❤️"), awaitState(viewModel) { it.query == "love" }.results.map { it.unicode }.toSet())

        viewModel.handle(EmojiSearchAction.UpdateQuery(""))
        assertEquals(emptyList<String>(), awaitState(viewModel) { it.query == "" }.results)
    }
}
