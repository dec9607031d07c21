/*
 * Names a stored user's ID, display name and avatar URL fields, for queries.
 */
package im.vector.matrix.android.internal.database.model;

public final class UserEntityFields {

    public static final String AVATAR_URL = "avatarUrl";

    public static final String DISPLAY_NAME = "displayName";

    public static final String USER_ID = "userId";
}
