/*
 * Names the id, API URL and UI URL fields of a stored integration-manager config, for queries.
 */
package im.vector.matrix.android.internal.database.model;

public final class WellknownIntegrationManagerConfigEntityFields {

    public static final String API_URL = "apiUrl";

    public static final String ID = "id";

    public static final String UI_URL = "uiUrl";
}
