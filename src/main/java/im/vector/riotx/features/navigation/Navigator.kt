package im.vector.riotx.features.navigation

/**
 * Opens the app's screens. The screens come with the later issues, each bringing its own entry here.
 */
interface Navigator
