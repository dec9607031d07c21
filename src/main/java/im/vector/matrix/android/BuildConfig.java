package im.vector.matrix.android;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final HttpLoggingInterceptor.Level OKHTTP_LOGGING_LEVEL = HttpLoggingInterceptor.Level.valueOf("NONE");
    public static final boolean LOG_PRIVATE_DATA = DEBUG;
    @Deprecated
    public static final String APPLICATION_ID = "im.vector.matrix.android";
    public static final String LIBRARY_PACKAGE_NAME = "im.vector.matrix.android";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "0.0.1";
    // Git sha1 (short) version
    public static final String GIT_SDK_REVISION = "8c981257";
}
