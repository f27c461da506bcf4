/*
 * Fills the logger's platform interface from Android: the device id from secure settings, the app
 * version from the package manager, the display language, a manufacturer-and-model name, the OS
 * release and the screen size in pixels. Subclasses supply the Context and the app name. Every
 * lookup except language and OS goes through getAppContext(), so that must return a usable context
 * before any call.
 */
package in.veltafen.logger.impl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import in.veltafen.logger.PlatformDependencies;

import java.util.Locale;

public abstract class AndroidPlatformDependencyImpl implements PlatformDependencies {
	
	public abstract Context getAppContext();
	
	@Override
    public String getDeviceId() {
    	return Settings.Secure.getString(getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    
    @Override
    public String appVersion() {
    	// "1.0" is returned when the package lookup throws.
    	String versionName= "1.0";
        try {
    		PackageManager pkjMngr = getAppContext().getPackageManager();
    		String packageName = getAppContext().getPackageName();
    		PackageInfo pInfo = pkjMngr.getPackageInfo(packageName, 0);
    		versionName = pInfo.versionName;
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
        return versionName;
    }
    
    @Override
    public String getLanguage() {
    	// Gives the language name as shown in the default locale, such as "English", not a code
    	// like "en".
    	return Locale.getDefault().getDisplayLanguage();
    }
 
    @Override
    public abstract String appName();

    @Override
    public String getDeviceModel() {
    	return getDeviceName();
    }

    @Override
    public String getDeviceOS() {
    	return "Android "+android.os.Build.VERSION.RELEASE;
    }

    @Override
    public String getDeviceSize() {
    	int width = getAppContext().getResources().getDisplayMetrics().widthPixels;
    	int height = getAppContext().getResources().getDisplayMetrics().heightPixels;
    	// A 1080 by 1920 display gives "1080_1920".
    	return width+"_"+height;
    }

    
    private String getDeviceName() {
    	  String manufacturer = Build.MANUFACTURER;
    	  String model = Build.MODEL;
    	  // The check is case-sensitive: manufacturer "Acme" with model "Acme X1" gives "Acme X1",
    	  // while "acme" with model "X1" gives "Acme X1" by prefixing the capitalized
    	  // manufacturer.
    	  if (model.startsWith(manufacturer)) {
    	    return capitalize(model);
    	  } else {
    		return capitalize(manufacturer) + " " + model;
    	  }
    }
    
    /**
     * Only the first character is upper-cased and the rest is kept as given, so "aCME" becomes
     * "ACME"; null or empty input gives "".
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
          return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
          return s;
        } else {
          return Character.toUpperCase(first) + s.substring(1);
        }
    } 

}
