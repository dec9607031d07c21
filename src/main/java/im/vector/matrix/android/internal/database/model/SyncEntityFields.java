/*
 * Names the id and next-batch fields of the stored sync record, for queries.
 */
package im.vector.matrix.android.internal.database.model;

public final class SyncEntityFields {

    public static final String ID = "id";

    public static final String NEXT_BATCH = "nextBatch";
}
