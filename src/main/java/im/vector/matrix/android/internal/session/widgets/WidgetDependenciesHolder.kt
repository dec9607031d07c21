package im.vector.matrix.android.internal.session.widgets

import im.vector.matrix.android.internal.session.SessionScope
import im.vector.matrix.android.internal.session.integrationmanager.IntegrationManager
import javax.inject.Inject

/**
 * Keeps the session's widget objects together for the session's life: the session builds them all when it starts.
 */
@SessionScope
internal class WidgetDependenciesHolder @Inject constructor(private val integrationManager: IntegrationManager,
                                                            private val widgetManager: WidgetManager,
                                                            private val widgetURLFormatter: DefaultWidgetURLFormatter)
