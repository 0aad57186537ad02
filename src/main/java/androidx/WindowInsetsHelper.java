/*
 * Static helpers over the platform's WindowInsetsController and SdkExtensions. The appearance bits
 * are 8 for APPEARANCE_LIGHT_STATUS_BARS and 16 for APPEARANCE_LIGHT_NAVIGATION_BARS.
 */
package androidx;

import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

public abstract class WindowInsetsHelper {
  public static int getSdkExtensionVersion() {
    // Returns the SDK extension version installed for platform API level 30.
    return SdkExtensions.getExtensionVersion(30);
  }

  public static void clearLightNavigationBars(WindowInsetsController windowInsetsController) {
    // setSystemBarsAppearance changes only the bits in the mask, the second argument. An
    // appearance of 0 with mask 16 clears the light navigation bar bit and leaves the other bits
    // alone.
    windowInsetsController.setSystemBarsAppearance(0, 16);
  }

  public static void clearLightStatusBars(WindowInsetsController windowInsetsController) {
    windowInsetsController.setSystemBarsAppearance(0, 8);
  }

  public static void setLightNavigationBars(WindowInsetsController windowInsetsController) {
    // Passing 16 as both value and mask sets only the light navigation bar bit.
    windowInsetsController.setSystemBarsAppearance(16, 16);
  }

  public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
    windowInsetsController.setSystemBarsAppearance(8, 8);
  }

  public static void showIme(WindowInsetsController windowInsetsController) {
    // 8 is the value of WindowInsets.Type.ime(), so this asks the controller to show the soft
    // keyboard.
    windowInsetsController.show(8);
  }
}
