package app.config;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cyvonex.aistudy";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "huaweimarket";
  public static final int VERSION_CODE = 16777216;
  public static final String VERSION_NAME = "1.0.0";
  public static final String APP_CONFIG_JSON = "{\n" +
"  \"app\":\"sampleapp fm\",\n" +
"  \"appScheme\": \"vkparent\",\n" +
"  \"app_name\": \"SAMPLEAPP电台\",\n" +
"  \"app_name_en\": \"SAMPLEAPP电台\",\n" +
"  \"package_name\": \"com.cyvonex.aistudy\"\n" +
"}";
}
