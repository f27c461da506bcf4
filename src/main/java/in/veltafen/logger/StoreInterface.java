/*
 * Abstracts key-value storage for booleans, integers and strings, plus an A/B tag;
 * SpiceLoggerAgent reads and increments a per-app-version session counter through getInteger and
 * setInteger.
 */
package in.veltafen.logger;

public interface StoreInterface {
	public boolean getBoolean(String key, boolean defaultValue);
    public void setBoolean(String key, boolean value);
    public int getInteger(String key, int defaultValue);
    public void setInteger(String key, int value);
    public void setString(String key, String value);
    public String getString(String key);
    public String getABTag();
}
