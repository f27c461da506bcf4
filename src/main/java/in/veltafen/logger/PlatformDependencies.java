/*
 * Supplies device and app details. LoggingProps reads six of these, but not getServerUrl or
 * getLanguage.
 */
package in.veltafen.logger;

public interface PlatformDependencies {
    public String getDeviceId();
    public String getServerUrl();
    public String appName() ;
    public String appVersion();
    public String getDeviceOS();
    public String getDeviceSize();
    public String getDeviceModel();
    public String getLanguage();
}
