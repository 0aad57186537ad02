package androidx;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import brahma.virtues.ag.appradio.pro.model.Promotion;
import brahma.virtues.ag.appradio.pro.ui.promotion.ParticipeActivity;

/**
 * The details screen's participate button: opens ParticipeActivity with the promotion's title.
 */
public final class gl implements View.OnClickListener {
  public final Activity activity;
  public final Promotion.Result promotion;

  public gl(Activity activity, Promotion.Result promotion) {
    this.activity = activity;
    this.promotion = promotion;
  }

  @Override
  public final void onClick(View view) {
    activity.startActivity(new Intent(activity, ParticipeActivity.class).putExtra("title", promotion.title));
  }
}
