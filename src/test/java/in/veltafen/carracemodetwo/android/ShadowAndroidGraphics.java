package in.veltafen.carracemodetwo.android;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host stand-in: Robolectric has no EGL, so the GL 2.0 probe of libGDX's Android backend is
 * answered yes.
 */
@Implements(value = AndroidGraphics.class, isInAndroidSdk = false)
public class ShadowAndroidGraphics {
    /**
     * Only this probe is replaced; every other method of AndroidGraphics runs as it is.
     */
    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
