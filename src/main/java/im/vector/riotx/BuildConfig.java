package im.vector.riotx;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "im.vector.riotx";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "fdroid";
  public static final int VERSION_CODE = 4002200;
  public static final String VERSION_NAME = "0.22.0";
  public static final String FLAVOR_DESCRIPTION = "FDroid";
  public static final String SHORT_FLAVOR_DESCRIPTION = "F";
  public static final boolean ALLOW_FCM_USE = false;
  public static final boolean LOW_PRIVACY_LOG_ENABLE = false;
  public static final String BUILD_NUMBER = "0";
  public static final String GIT_REVISION = "8c981257";
  public static final String GIT_REVISION_DATE = "2020-06-15 23:27:49 +0200";
  public static final String GIT_BRANCH_NAME = "HEAD";
}
