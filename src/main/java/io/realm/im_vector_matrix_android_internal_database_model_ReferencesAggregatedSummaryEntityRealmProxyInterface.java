/*
 * Declares realmGet$/realmSet$ accessor pairs for four fields: String eventId and content, and two
 * RealmList<String> fields, sourceEvents and sourceLocalEcho, each read and replaced as a whole
 * list.
 */
package io.realm;

public interface im_vector_matrix_android_internal_database_model_ReferencesAggregatedSummaryEntityRealmProxyInterface {
    public String realmGet$eventId();
    public void realmSet$eventId(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public RealmList<String> realmGet$sourceEvents();
    public void realmSet$sourceEvents(RealmList<String> value);
    public RealmList<String> realmGet$sourceLocalEcho();
    public void realmSet$sourceLocalEcho(RealmList<String> value);
}
