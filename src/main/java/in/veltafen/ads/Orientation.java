/*
 * Gives names to RelativeLayout alignment rules, so callers can pass them to showAdds as the
 * vertical and horizontal banner position.
 */
package in.veltafen.ads;

import android.widget.RelativeLayout;

public interface Orientation {
	public static final int BOTTOM = RelativeLayout.ALIGN_PARENT_BOTTOM;
	public static final int LEFT = RelativeLayout.ALIGN_PARENT_LEFT;
	public static final int RIGHT = RelativeLayout.ALIGN_PARENT_RIGHT;
	public static final int TOP = RelativeLayout.ALIGN_PARENT_TOP;
	public static final int HORIZONTAL_CENTER = RelativeLayout.CENTER_HORIZONTAL;
	public static final int VERTICAL_CENTER = RelativeLayout.CENTER_VERTICAL;
}
