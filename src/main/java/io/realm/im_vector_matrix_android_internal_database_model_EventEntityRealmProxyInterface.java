/*
 * Declares the Realm persistence accessors for a stored event record, with one realmGet$/realmSet$
 * pair per field. Text payloads, sender, type, state key, send state and decryption results are
 * held as Strings, timestamps and age as Longs, plus one boolean flag.
 */
package io.realm;

public interface im_vector_matrix_android_internal_database_model_EventEntityRealmProxyInterface {
    public String realmGet$eventId();
    public void realmSet$eventId(String value);
    public String realmGet$roomId();
    public void realmSet$roomId(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public String realmGet$prevContent();
    public void realmSet$prevContent(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$sender();
    public void realmSet$sender(String value);
    /**
     * age, ageLocalTs and originServerTs use boxed Long, so a missing value can be kept as null
     * rather than zero.
     */
    public Long realmGet$age();
    public void realmSet$age(Long value);
    public Long realmGet$ageLocalTs();
    public void realmSet$ageLocalTs(Long value);
    public String realmGet$redacts();
    public void realmSet$redacts(String value);
    public String realmGet$unsignedData();
    public void realmSet$unsignedData(String value);
    public String realmGet$stateKey();
    public void realmSet$stateKey(String value);
    public Long realmGet$originServerTs();
    public void realmSet$originServerTs(Long value);
    /**
     * Send state is held as a String, so any richer type it represents must be converted to and
     * from text outside this interface.
     */
    public String realmGet$sendStateStr();
    public void realmSet$sendStateStr(String value);
    public String realmGet$decryptionResultJson();
    public void realmSet$decryptionResultJson(String value);
    public String realmGet$decryptionErrorCode();
    public void realmSet$decryptionErrorCode(String value);
    /**
     * Primitive boolean, unlike the Long fields, so this flag can never be null.
     */
    public boolean realmGet$isUseless();
    public void realmSet$isUseless(boolean value);
}
