/*
 * Names the two stored fields that pair a server URL with a token, for queries.
 */
package im.vector.matrix.android.internal.database.model;

public final class ScalarTokenEntityFields {

    public static final String SERVER_URL = "serverUrl";

    public static final String TOKEN = "token";
}
