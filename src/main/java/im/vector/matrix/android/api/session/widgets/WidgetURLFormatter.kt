package im.vector.matrix.android.api.session.widgets

interface WidgetURLFormatter {
    /**
     * Adds the scalar token (fetched if needed) and [params] to a widget url of the integration manager.
     */
    suspend fun format(baseUrl: String,
                       params: Map<String, String> = emptyMap(),
                       forceFetchScalarToken: Boolean = false,
                       bypassWhitelist: Boolean): String
}
