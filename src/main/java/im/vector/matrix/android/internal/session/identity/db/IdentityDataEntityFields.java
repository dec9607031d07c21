/*
 * Holds field names as string constants so queries can name fields without repeating literals,
 * with the algorithm name nested in its own class.
 */
package im.vector.matrix.android.internal.session.identity.db;

public final class IdentityDataEntityFields {
    public static final String IDENTITY_SERVER_URL = "identityServerUrl";
    public static final String TOKEN = "token";
    public static final String HASH_LOOKUP_PEPPER = "hashLookupPepper";

    public static final class HASH_LOOKUP_ALGORITHM {
        public static final String $ = "hashLookupAlgorithm";
    }
}
