/*
 * Field names for a pusher model: eight plain fields plus DATA. DATA gives the link name data and
 * the dotted paths data.format and data.url into the linked pusher data, matching
 * PusherDataEntityFields.
 */
package im.vector.matrix.android.internal.database.model;

public final class PusherEntityFields {
    public final static class DATA {
        public final static String $ = "data";
        public final static String FORMAT = "data.format";
        public final static String URL = "data.url";
    }

    public final static String APP_DISPLAY_NAME = "appDisplayName";
    public final static String APP_ID = "appId";
    public final static String DEVICE_DISPLAY_NAME = "deviceDisplayName";
    public final static String KIND = "kind";
    public final static String LANG = "lang";
    public final static String PROFILE_TAG = "profileTag";
    public final static String PUSH_KEY = "pushKey";
    public final static String STATE_STR = "stateStr";
}
