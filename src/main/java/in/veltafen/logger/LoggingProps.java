/*
 * Builds one log record as a string map and renders it as a GET URL. The constructor seeds the log
 * name, session id, SEQ counter, six device and app fields from PlatformDependencies, and AB_TAG.
 * Callers then add more entries with addProperty. toString joins the base server URL and every
 * entry as an encoded query string, the kind of URL LogWorker.log sends. Query order follows
 * HashMap iteration, not insertion.
 */
package in.veltafen.logger;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

public class LoggingProps extends HashMap<String,String> {

    private static final long serialVersionUID = 1L;

    private static final String TRUE = "TRUE";
    private static final String FALSE = "FALSE";
    private static final String NULL = "NULL";

    /**
     * Must be non-null before toString runs, because endsWith is called on it without a null
     * check.
     */
    private String SERVER_URL=null;
    private String abTag;

    // the common properties are added in the constructor
    public LoggingProps(PlatformDependencies platform,String logName,String serverUrl,int eventCounter,int sessionId,String abTag){
        // The seeded keys are ordinary map entries, so a later addProperty with a key such as
        // "SEQ" overwrites the value set here.
        this.SERVER_URL =  serverUrl;
        this.abTag = abTag;
        this.injectLogName(logName);
        this.injectSessionId(sessionId);
        this.injectEventCounter(eventCounter);
        this.addCommonConsts(platform);
    }

    private void addCommonConsts(PlatformDependencies platform) {
        this.injectDeviceId(platform);
        this.injectAppName(platform);
        this.injectAppVersion(platform);
        this.injectDeviceOS(platform);
        this.injectDeviceModel(platform);
        this.injectDeviceSize(platform);

        this.injectABTag();
    }

    /**
     * Stored as the strings "TRUE" or "FALSE" through the string overload.
     */
    public void addProperty(String eventName,boolean flag){
        if(flag)
            addProperty(eventName, TRUE);
        else
            addProperty(eventName, FALSE);
    }

    /**
     * Skips verifyData and stores the decimal text directly, for example 42 becomes "42" and -3
     * becomes "-3".
     */
    public void addProperty(String eventName, int eventData) {
        this.put(eventName,""+eventData);
    }

    /**
     * Values are upper-cased on the way in, for example "level one" becomes "LEVEL ONE", and null
     * becomes "NULL".
     */
    public void addProperty(String eventName, String eventData){
        this.put(eventName, verifyData(eventData));
    }
    private void injectLogName(String logName) {
        this.addProperty("LOG_NAME",logName);
    }
    private void injectSessionId(int sessionId) {
        this.addProperty("SESSION_ID", ""+sessionId);
    }
    private void injectEventCounter(int eventCounter) {
        this.addProperty("SEQ", ""+eventCounter);
    }
    private void injectDeviceId(PlatformDependencies platform) {
        this.addProperty("DEVICEID", platform.getDeviceId());
    }
    private void injectAppName(PlatformDependencies platform) {
        this.addProperty("APP_NAME",platform.appName());
    }
    private void injectAppVersion(PlatformDependencies platform) {
        this.addProperty("APP_VERSION",platform.appVersion());
    }
    private void injectDeviceOS(PlatformDependencies platform) {
        this.addProperty("DEVICE_OS",platform.getDeviceOS());
    }
    private void injectDeviceSize(PlatformDependencies platform) {
        this.addProperty("DEVICE_SIZE",platform.getDeviceSize());
    }
    private void injectDeviceModel(PlatformDependencies platform) {
        this.addProperty("DEVICE_MODEL",platform.getDeviceModel());
    }
    private void injectABTag() {
        this.addProperty("AB_TAG",abTag);
    }

    /**
     * Appends "?" only when the base lacks one. The counter leaves out the separator after the
     * last entry, so entries A=1 and B=2 give base?A=1&B=2. Keys are appended unencoded.
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append(SERVER_URL);
        if(!SERVER_URL.endsWith("?")) 
            buf.append("?");

        Set<String> keySet = this.keySet();
        int propCounter=0;
        int propsCount=keySet.size();

        for(String key:keySet) {
            propCounter++;
            // Values are encoded as UTF-8 form data, so "LEVEL ONE" is sent as "LEVEL+ONE".
            String data = getUrlEncoded(this.get(key));
            buf.append(key+"="+data);
            if(propCounter!=propsCount){
                buf.append("&");
            }
        }	
        return buf.toString();
    }

    /**
     * A null value stays null. If encoding throws, the raw value is kept.
     */
    private String getUrlEncoded(String value) {
        if(value!=null){
            try{
                value = URLEncoder.encode(value,"UTF-8");
            }catch(Exception e){
                //doNothing - log line will go as is
            }
        }
        return value;
    }
    private String verifyData(String data) {
        String toRet= NULL;
        // Locale.ENGLISH keeps the upper-casing the same on every device; under a Turkish locale,
        // for instance, "i" would become a dotted capital.
        if(data!=null)
            toRet =  data.toUpperCase(Locale.ENGLISH);
        return toRet;
    }
}
