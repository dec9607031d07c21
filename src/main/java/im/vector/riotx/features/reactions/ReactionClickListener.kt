package im.vector.riotx.features.reactions

/** Told which emoji the user picked. */
interface ReactionClickListener {
    fun onReactionSelected(reaction: String)
}
