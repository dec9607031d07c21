package im.vector.riotx.features.autocomplete

/** Told which suggestion the user picked. */
interface AutocompleteClickListener<T> {
    fun onItemClick(t: T)
}
