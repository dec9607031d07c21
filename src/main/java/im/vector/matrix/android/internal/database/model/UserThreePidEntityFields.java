/*
 * Names the medium, address, addedAt and validatedAt fields of a stored third-party identifier,
 * for queries.
 */
package im.vector.matrix.android.internal.database.model;

public final class UserThreePidEntityFields {

    public static final String ADDED_AT = "addedAt";

    public static final String ADDRESS = "address";

    public static final String MEDIUM = "medium";

    public static final String VALIDATED_AT = "validatedAt";
}
