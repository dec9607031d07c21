/*
 * Field names for a push condition model, iz among them. PushRuleEntityFields.CONDITIONS repeats
 * all four behind a conditions prefix.
 */
package im.vector.matrix.android.internal.database.model;

public final class PushConditionEntityFields {
    public final static String IZ = "iz";
    public final static String KEY = "key";
    public final static String KIND = "kind";
    public final static String PATTERN = "pattern";
}
