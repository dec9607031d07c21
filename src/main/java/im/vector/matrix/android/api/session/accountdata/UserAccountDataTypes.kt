/*
 * Holds the type strings of user account data events as constants; each names the single stored
 * event per type that AccountDataService gets, watches or updates.
 */
package im.vector.matrix.android.api.session.accountdata

object UserAccountDataTypes {
    const val TYPE_IGNORED_USER_LIST = "m.ignored_user_list"
    const val TYPE_DIRECT_MESSAGES = "m.direct"
    const val TYPE_BREADCRUMBS = "im.vector.setting.breadcrumbs"
    const val TYPE_PUSH_RULES = "m.push_rules"
    const val TYPE_WIDGETS = "m.widgets"
    const val TYPE_IDENTITY_SERVER = "m.identity_server"
    const val TYPE_ACCEPTED_TERMS = "m.accepted_terms"
    const val TYPE_ALLOWED_WIDGETS = "im.vector.setting.allowed_widgets"
    const val TYPE_INTEGRATION_PROVISIONING = "im.vector.setting.integration_provisioning"
}
