/*
 * Holds the field names groupId and membershipStr for a group model.
 */
package im.vector.matrix.android.internal.database.model;

public final class GroupEntityFields {
    public final static String GROUP_ID = "groupId";
    public final static String MEMBERSHIP_STR = "membershipStr";
}
