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
  public final Activity a;
  public final Promotion.Result b;

  public gl(Activity a, Promotion.Result b) {
    this.a = a;
    this.b = b;
  }

  @Override
  public final void onClick(View view) {
    a.startActivity(new Intent(a, ParticipeActivity.class).putExtra("title", b.title));
  }
}
