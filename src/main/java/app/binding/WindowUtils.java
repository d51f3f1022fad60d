package app.binding;

import android.os.Build;
import android.view.WindowManager;

public class WindowUtils {
	// Overlay window type: application overlay from Android O on, phone window before.
	public static int getOverlayType(){
		// From Android O on, overlays must use TYPE_APPLICATION_OVERLAY; older versions still take
		// TYPE_PHONE.
		return (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
				? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
				: WindowManager.LayoutParams.TYPE_PHONE;
	}
}
