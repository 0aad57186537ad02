/*
 * Pairs with u80, which starts the flexible update flow: that update downloads in the background,
 * and completeUpdate() is the step that installs it. Every other install status is ignored.
 */
package androidx;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

/**
 * Installs an update as soon as Play has downloaded it.
 */
public final class v80 implements InstallStateUpdatedListener {
  public final AppUpdateManager appUpdateManager;

  public v80(AppUpdateManager appUpdateManager) {
    this.appUpdateManager = appUpdateManager;
  }

  @Override
  public final void onStateUpdate(InstallState state) {
    if (state.installStatus() == InstallStatus.DOWNLOADED) {
      appUpdateManager.completeUpdate();
    }
  }
}
