package im.vector.matrix.android.api.session.events.model

import im.vector.matrix.android.api.util.JsonDict

/**
 * The content of an event, kept as a JSON object until a model is asked for.
 */
typealias Content = JsonDict
