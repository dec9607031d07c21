/*
 * Holds the single field name userId for an ignored-user model.
 */
package im.vector.matrix.android.internal.database.model;

public final class IgnoredUserEntityFields {
    public final static String USER_ID = "userId";
}
