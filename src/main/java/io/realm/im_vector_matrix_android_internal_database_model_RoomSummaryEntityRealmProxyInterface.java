/*
 * Declares realmGet$/realmSet$ accessor pairs for a room summary record, one pair per field.
 * Twelve fields are Strings and four are RealmList<String>. The rest mix primitive int and boolean
 * values, boxed Integer and Long values, a RealmList<RoomTagEntity> and two single entity links.
 * Each getter returns its field's type, and its matching setter takes that same type.
 */
package io.realm;

import im.vector.matrix.android.internal.database.model.RoomTagEntity;
import im.vector.matrix.android.internal.database.model.TimelineEventEntity;
import im.vector.matrix.android.internal.database.model.UserDraftsEntity;

public interface im_vector_matrix_android_internal_database_model_RoomSummaryEntityRealmProxyInterface {
    public String realmGet$roomId();
    public void realmSet$roomId(String value);
    public String realmGet$directUserId();
    public void realmSet$directUserId(String value);
    public boolean realmGet$isDirect();
    public void realmSet$isDirect(boolean value);
    public String realmGet$roomEncryptionTrustLevelStr();
    public void realmSet$roomEncryptionTrustLevelStr(String value);
    public String realmGet$displayName();
    public void realmSet$displayName(String value);
    public String realmGet$avatarUrl();
    public void realmSet$avatarUrl(String value);
    public String realmGet$topic();
    public void realmSet$topic(String value);
    public String realmGet$canonicalAlias();
    public void realmSet$canonicalAlias(String value);
    /**
     * aliases is held as a list of Strings, while flatAliases further down is a single String; the
     * interface gives each its own accessor pair and links neither to the other.
     */
    public RealmList<String> realmGet$aliases();
    public void realmSet$aliases(RealmList<String> value);
    public RealmList<String> realmGet$heroes();
    public void realmSet$heroes(RealmList<String> value);
    /**
     * The two member counts use boxed Integer, so null is a possible value distinct from zero,
     * unlike the primitive int counters below.
     */
    public Integer realmGet$joinedMembersCount();
    public void realmSet$joinedMembersCount(Integer value);
    public Integer realmGet$invitedMembersCount();
    public void realmSet$invitedMembersCount(Integer value);
    public RealmList<RoomTagEntity> realmGet$tags();
    public void realmSet$tags(RealmList<RoomTagEntity> value);
    /**
     * notificationCount, highlightCount and breadcrumbsIndex are primitive int, so callers always
     * get a number and never null.
     */
    public int realmGet$notificationCount();
    public void realmSet$notificationCount(int value);
    public int realmGet$highlightCount();
    public void realmSet$highlightCount(int value);
    public boolean realmGet$hasUnreadMessages();
    public void realmSet$hasUnreadMessages(boolean value);
    public int realmGet$breadcrumbsIndex();
    public void realmSet$breadcrumbsIndex(int value);
    public RealmList<String> realmGet$typingUserIds();
    public void realmSet$typingUserIds(RealmList<String> value);
    public String realmGet$inviterId();
    public void realmSet$inviterId(String value);
    public boolean realmGet$isEncrypted();
    public void realmSet$isEncrypted(boolean value);
    /**
     * encryptionEventTs is a boxed Long and may be null, while isEncrypted above is a primitive
     * boolean.
     */
    public Long realmGet$encryptionEventTs();
    public void realmSet$encryptionEventTs(Long value);
    public String realmGet$membershipStr();
    public void realmSet$membershipStr(String value);
    public String realmGet$versioningStateStr();
    public void realmSet$versioningStateStr(String value);
    public String realmGet$readMarkerId();
    public void realmSet$readMarkerId(String value);
    /**
     * userDrafts and latestPreviewableEvent each point to a single entity object rather than a
     * RealmList, so their setters replace one link.
     */
    public UserDraftsEntity realmGet$userDrafts();
    public void realmSet$userDrafts(UserDraftsEntity value);
    public String realmGet$flatAliases();
    public void realmSet$flatAliases(String value);
    public TimelineEventEntity realmGet$latestPreviewableEvent();
    public void realmSet$latestPreviewableEvent(TimelineEventEntity value);
    public RealmList<String> realmGet$otherMemberIds();
    public void realmSet$otherMemberIds(RealmList<String> value);
}
