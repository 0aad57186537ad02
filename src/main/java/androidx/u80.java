package androidx;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Answers Play's update check: an available update starts its flexible flow, whose result comes
 * back to the activity as request 100. A failed check (no store on the device) ends here.
 */
public final class u80 implements OnCompleteListener<AppUpdateInfo> {
  public final AppUpdateManager appUpdateManager;
  public final Activity activity;

  public u80(AppUpdateManager appUpdateManager, Activity activity) {
    this.appUpdateManager = appUpdateManager;
    this.activity = activity;
  }

  @Override
  public final void onComplete(Task<AppUpdateInfo> task) {
    if (!task.isSuccessful()) {
      return;
    }
    AppUpdateInfo info = task.getResult();
    if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
        && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
      try {
        appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, 100);
      } catch (IntentSender.SendIntentException e) {
        e.printStackTrace();
      }
    }
  }
}
