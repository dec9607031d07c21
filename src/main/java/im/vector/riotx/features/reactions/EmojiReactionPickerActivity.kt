/*
 * Hosts two stacked fragments, the category grid and the search results, and switches which one
 * shows as the query turns blank or not blank. Both fragments report a pick through the shared
 * EmojiChooserViewModel. Its navigateEvent sets the result, with the reaction and the event id
 * that intent() passed in, then finishes. The activity also passes the emoji font from
 * EmojiCompatFontProvider to the grid, listening from initUiAndData until onDestroy.
 */
package im.vector.riotx.features.reactions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import com.airbnb.mvrx.viewModel
import im.vector.riotx.EmojiCompatFontProvider
import im.vector.riotx.R
import im.vector.riotx.core.di.ScreenComponent
import im.vector.riotx.core.platform.VectorBaseActivity
import im.vector.riotx.features.reactions.data.EmojiDataSource
import javax.inject.Inject

/**
 * Picks an emoji to react to a message with: from the list by category, or by searching names and keywords.
 * The picked emoji goes back to the caller with the message's event id.
 */
class EmojiReactionPickerActivity : VectorBaseActivity(), EmojiCompatFontProvider.FontProviderListener {

    /**
     * This is public because the MvRx factory in EmojiSearchResultViewModel's companion reads it
     * from this activity to build that view model.
     */
    @Inject lateinit var emojiSearchResultViewModelFactory: EmojiSearchResultViewModel.Factory
    @Inject lateinit var emojiCompatFontProvider: EmojiCompatFontProvider
    @Inject lateinit var emojiDataSource: EmojiDataSource

    private lateinit var viewModel: EmojiChooserViewModel

    private val searchResultViewModel: EmojiSearchResultViewModel by viewModel(EmojiSearchResultViewModel::class)

    override fun getLayoutRes() = R.layout.activity_emoji_reaction_picker

    override fun injectWith(injector: ScreenComponent) {
        injector.inject(this)
    }

    override fun initUiAndData() {
        viewModel = viewModelProvider.get(EmojiChooserViewModel::class.java)
        // After recreation the fragment manager restores both fragments itself, so adding them
        // again would stack duplicates.
        if (supportFragmentManager.fragments.isEmpty()) {
            addFragment(R.id.emojiPickerFragmentContainer, EmojiChooserFragment::class.java)
            addFragment(R.id.emojiPickerFilteredContainer, EmojiSearchResultFragment::class.java)
        }
        emojiCompatFontProvider.addListener(this)
        viewModel.navigateEvent.observe(this, Observer { reaction ->
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra(EXTRA_REACTION_RESULT, reaction)
                // The event id is returned unchanged, so the caller knows which message the
                // reaction belongs to.
                putExtra(EXTRA_EVENT_ID, intent.getStringExtra(EXTRA_EVENT_ID))
            })
            finish()
        })
        findViewById<SearchView>(R.id.emojiPickerSearchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting does nothing more, because results already follow each keystroke.
            override fun onQueryTextSubmit(query: String) = true

            override fun onQueryTextChange(newText: String): Boolean {
                searchResultViewModel.handle(EmojiSearchAction.UpdateQuery(newText))
                // A blank query, such as only spaces, brings the grid back, and the view model
                // empties its results at the same time.
                showSearchResults(newText.isNotBlank())
                return true
            }
        })
    }

    private fun showSearchResults(show: Boolean) {
        findViewById<View>(R.id.emojiPickerFragmentContainer).visibility = if (show) View.GONE else View.VISIBLE
        findViewById<View>(R.id.emojiPickerFilteredContainer).visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Only the grid is handed the font. Search rows read it from the provider each time the
     * controller builds them.
     */
    override fun compatibilityFontUpdate(typeface: Typeface?) {
        (supportFragmentManager.findFragmentById(R.id.emojiPickerFragmentContainer) as? EmojiChooserFragment)?.setEmojiTypeface(typeface)
    }

    override fun onDestroy() {
        emojiCompatFontProvider.removeListener(this)
        super.onDestroy()
    }

    companion object {
        const val EXTRA_EVENT_ID = "EXTRA_EVENT_ID"
        const val EXTRA_REACTION_RESULT = "EXTRA_REACTION_RESULT"

        fun intent(context: Context, eventId: String): Intent {
            return Intent(context, EmojiReactionPickerActivity::class.java).apply { putExtra(EXTRA_EVENT_ID, eventId) }
        }
    }
}
