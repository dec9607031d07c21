// Stand-in for com.otaliastudios:autocomplete (suggestions in a popup under an EditText as the user types): no
// registry serves it. Only the members that the app calls: a policy says when the popup shows and what the query is,
// a presenter shows the suggestions for a query and hands back the clicked one, a callback inserts it.
package com.otaliastudios.autocomplete

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

interface AutocompletePolicy {
    fun shouldShowPopup(text: Spannable, cursorPos: Int): Boolean

    fun shouldDismissPopup(text: Spannable, cursorPos: Int): Boolean

    fun getQuery(text: Spannable): CharSequence

    fun onDismiss(text: Spannable)
}

interface AutocompleteCallback<T> {
    /** Returns true when the popup should close. */
    fun onPopupItemClicked(editable: Editable, item: T): Boolean

    fun onPopupVisibilityChanged(shown: Boolean)
}

abstract class AutocompletePresenter<T>(protected val context: Context) {

    private var clickProvider: ((T) -> Unit)? = null

    abstract fun getView(): ViewGroup

    abstract fun onQuery(query: CharSequence?)

    open fun onViewShown() = Unit

    open fun onViewHidden() = Unit

    internal fun setItemClickProvider(provider: (T) -> Unit) {
        clickProvider = provider
    }

    protected fun dispatchClick(item: T) {
        clickProvider?.invoke(item)
    }
}

/** A presenter that shows its suggestions in a list. */
abstract class RecyclerViewPresenter<T>(context: Context) : AutocompletePresenter<T>(context) {

    protected var recyclerView: RecyclerView? = null

    protected abstract fun instantiateAdapter(): RecyclerView.Adapter<*>

    override fun getView(): ViewGroup {
        return recyclerView ?: RecyclerView(context).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = instantiateAdapter()
            recyclerView = it
        }
    }
}

/** Shows the popup for a word that starts with [character]; the query is what follows it, up to the cursor. */
class CharPolicy(private val character: Char) : AutocompletePolicy {

    private fun wordStart(text: CharSequence, cursorPos: Int): Int? {
        var index = cursorPos - 1
        while (index >= 0 && !text[index].isWhitespace()) {
            if (text[index] == character && (index == 0 || text[index - 1].isWhitespace())) return index
            index--
        }
        return null
    }

    private var start: Int? = null

    override fun shouldShowPopup(text: Spannable, cursorPos: Int): Boolean {
        start = wordStart(text, cursorPos)
        return start != null
    }

    override fun shouldDismissPopup(text: Spannable, cursorPos: Int) = !shouldShowPopup(text, cursorPos)

    override fun getQuery(text: Spannable): CharSequence {
        val from = start ?: return ""
        var end = from + 1
        while (end < text.length && !text[end].isWhitespace()) end++
        return text.subSequence(from + 1, end)
    }

    override fun onDismiss(text: Spannable) {
        start = null
    }
}

class Autocomplete<T> private constructor(private val source: EditText,
                                          private val policy: AutocompletePolicy,
                                          private val presenter: AutocompletePresenter<T>,
                                          private val callback: AutocompleteCallback<T>?,
                                          elevation: Float,
                                          background: Drawable?) : TextWatcher {

    private val popup = PopupWindow(source.context).apply {
        this.elevation = elevation
        setBackgroundDrawable(background)
        isOutsideTouchable = true
        inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
    }

    init {
        presenter.setItemClickProvider { item ->
            if (callback?.onPopupItemClicked(source.text, item) != false) dismissPopup()
        }
        source.addTextChangedListener(this)
    }

    /** Whether the suggestions are up (the popup shows them once the field is in a window). */
    var isPopupShowing = false
        private set

    fun showPopup(query: CharSequence) {
        if (!isPopupShowing) {
            isPopupShowing = true
            popup.contentView = presenter.getView()
            popup.width = ViewGroup.LayoutParams.MATCH_PARENT
            popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // With no window token the popup is never shown, yet isPopupShowing stays true and
            // later queries still reach the presenter, whereas the library's isPopupShowing
            // reports the PopupWindow's own state.
            if (source.windowToken != null) popup.showAsDropDown(source)
            presenter.onViewShown()
            callback?.onPopupVisibilityChanged(true)
        }
        presenter.onQuery(query)
    }

    fun dismissPopup() {
        policy.onDismiss(source.text)
        if (isPopupShowing) {
            isPopupShowing = false
            popup.dismiss()
            presenter.onViewHidden()
            callback?.onPopupVisibilityChanged(false)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    /**
     * Only text edits reach the policy, because this stub registers just a TextWatcher; moving the
     * cursor without typing leaves the popup as it is, whereas the library also watches selection
     * spans and rechecks the policy on cursor moves.
     */
    override fun afterTextChanged(s: Editable) {
        val cursor = source.selectionEnd.takeIf { it >= 0 } ?: s.length
        when {
            isPopupShowing && policy.shouldDismissPopup(s, cursor) -> dismissPopup()
            isPopupShowing || policy.shouldShowPopup(s, cursor)    -> showPopup(policy.getQuery(s))
        }
    }

    class Builder<T>(private val source: EditText) {
        private var policy: AutocompletePolicy? = null
        private var presenter: AutocompletePresenter<T>? = null
        private var callback: AutocompleteCallback<T>? = null
        private var elevation = 0f
        private var background: Drawable? = null

        fun with(elevation: Float) = apply { this.elevation = elevation }

        fun with(background: Drawable?) = apply { this.background = background }

        fun with(policy: AutocompletePolicy) = apply { this.policy = policy }

        fun with(presenter: AutocompletePresenter<T>) = apply { this.presenter = presenter }

        fun with(callback: AutocompleteCallback<T>) = apply { this.callback = callback }

        fun build(): Autocomplete<T> {
            // With no policy set, this stub falls back to CharPolicy('@'), whereas the library's
            // builder falls back to SimplePolicy; a missing presenter throws in both.
            return Autocomplete(source, policy ?: CharPolicy('@'), presenter ?: throw IllegalStateException("a presenter is needed"),
                    callback, elevation, background)
        }
    }

    companion object {
        @JvmStatic
        fun <T> on(source: EditText) = Builder<T>(source)
    }
}
