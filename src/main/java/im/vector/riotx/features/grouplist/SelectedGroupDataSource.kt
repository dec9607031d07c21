package im.vector.riotx.features.grouplist

import im.vector.matrix.android.api.session.group.model.GroupSummary
import im.vector.riotx.core.utils.BehaviorDataSource
import java.util.Optional
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The group (community) that the user chose to filter the home screen with, or none.
 */
@Singleton
class SelectedGroupDataSource @Inject constructor() : BehaviorDataSource<Optional<GroupSummary>>(Optional.empty())
