/*
 * Names a stored room tag's two fields, its name and order, for queries.
 */
package im.vector.matrix.android.internal.database.model;

public final class RoomTagEntityFields {

    public static final String TAG_NAME = "tagName";

    public static final String TAG_ORDER = "tagOrder";
}
