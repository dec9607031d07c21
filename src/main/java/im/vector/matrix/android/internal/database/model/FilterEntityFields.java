/*
 * Holds the field names filterId, filterBodyJson and roomEventFilterJson for a filter model.
 */
package im.vector.matrix.android.internal.database.model;

public final class FilterEntityFields {
    public final static String FILTER_ID = "filterId";
    public final static String FILTER_BODY_JSON = "filterBodyJson";
    public final static String ROOM_EVENT_FILTER_JSON = "roomEventFilterJson";
}
