/*
 * Declares realmGet$/realmSet$ accessor pairs for a room record: String roomId and membershipStr,
 * a primitive boolean flag, and two RealmLists holding ChunkEntity and TimelineEventEntity
 * objects.
 */
package io.realm;

import im.vector.matrix.android.internal.database.model.ChunkEntity;
import im.vector.matrix.android.internal.database.model.TimelineEventEntity;

public interface im_vector_matrix_android_internal_database_model_RoomEntityRealmProxyInterface {
    public String realmGet$roomId();
    public void realmSet$roomId(String value);
    public String realmGet$membershipStr();
    public void realmSet$membershipStr(String value);
    public boolean realmGet$areAllMembersLoaded();
    public void realmSet$areAllMembersLoaded(boolean value);
    /**
     * Both list setters take a whole RealmList, so through this interface a collection is replaced
     * in one call rather than set element by element.
     */
    public RealmList<ChunkEntity> realmGet$chunks();
    public void realmSet$chunks(RealmList<ChunkEntity> value);
    public RealmList<TimelineEventEntity> realmGet$sendingTimelineEvents();
    public void realmSet$sendingTimelineEvents(RealmList<TimelineEventEntity> value);
}
