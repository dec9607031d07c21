/*
 * Names the two stored account-data fields, a type and its content string, for queries.
 */
package im.vector.matrix.android.internal.database.model;

public final class UserAccountDataEntityFields {

    public static final String CONTENT_STR = "contentStr";

    public static final String TYPE = "type";
}
