/*
 * Serves as the app's menu screen. It calls SM with MENU events on create and destroy, and runs
 * paired drawable steps on the hat and bars views in onStart and onStop. It closes with a
 * slide-out-up transition. Clicks open a notification toggle dialog, the social links of the radio
 * at RADIO_INDEX, the contact and promotion screens and the policies link, or construct uG for
 * voting.
 */
package brahma.virtues.ag.appradio.pro.ui.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.F8;
import androidx.G8;
import androidx.JC;
import androidx.SM;
import androidx.Te;
import androidx.Tu;
import androidx.aj;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.uG;

import brahma.virtues.ag.appradio.pro.R;
import brahma.virtues.ag.appradio.pro.ui.contact.ContactActivity;
import brahma.virtues.ag.appradio.pro.ui.promotion.TabActivity;
import brahma.virtues.ag.appradio.pro.utils.Events;
import brahma.virtues.ag.appradio.pro.utils.Intents$Social;

public class MenuActivity extends AppCompatActivity implements View.OnClickListener
{

  /**
   * Index into Te.b.radios for every social link, so the list needs at least one entry or those
   * clicks throw.
   */
  public static final int RADIO_INDEX = 0;

  @Override
  public final void onCreate(Bundle savedInstance)
  {
    super.onCreate(savedInstance);
    setContentView(R.layout.activity_menu);
    SM.v(this).z(Events.MENU,Events.ACTIVITY,Events.ABRIR );
  }

    @Override
    public final void onDestroy()
    {
        SM.v(this).z(Events.MENU,Events.ACTIVITY,Events.FECHAR );
        super.onDestroy();
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        JC.E(this.findViewById(R.id.hat_anim   ),R.drawable.hat_anim ,R.drawable.hat   );
        JC.E(this.findViewById(R.id.bars_anim  ),R.drawable.bars_anim,R.drawable.bars  );
    }

    @Override
    public final void onStop()
    {
        super.onStop();
        JC.D(this.findViewById(R.id.hat_anim   ), R.drawable.hat   );
        JC.D(this.findViewById(R.id.bars_anim  ), R.drawable.bars  );
    }

    @Override
  public final void finish()
  {
    super.finish();
    // The transition is set right after finish(), so closing slides this screen up and the
    // entering screen does not animate. Back presses reach this through the default back handling,
    // which calls finish().
    overridePendingTransition(R.anim.nothing, R.anim.slide_out_up);
  }


  @Override
  public void onClick(View view)
  {
    switch (view.getId())
    {
      case R.id.bt_notification:
        {
          // A new Tu is built on each click, and tu.e() picks both the word in the message and the
          // positive button label. When e() is true, both read the enable string; otherwise both
          // read the disable string.
          Tu tu = new Tu(this);
          AlertDialog.Builder builder = new AlertDialog.Builder(this);
          builder.setTitle(R.string.nav_notification);
          builder.setMessage(getString(R.string.alert_notification,
                  getString(tu.e() ? R.string.enable : R.string.disable)));
          builder.setPositiveButton(getString(tu.e() ? R.string.enable : R.string.disable),
                  new F8(tu, 1));
          builder.setNegativeButton(android.R.string.cancel, new G8(1));
          builder.show();
        }
        break;
      case R.id.bt_whatsapp:
         // Each social case passes its channel constant and that radio's matching link field, then
         // calls SM with LINK, the channel and ACESSO.
         aj.a(this, Intents$Social.WHATSAPP,Te.b.radios.get(RADIO_INDEX).whatsapp);
         SM.v(this).z(Events.LINK,Events.WHATSAPP,Events.ACESSO);
        break;
      case R.id.bt_instagram:
        aj.a(this, Intents$Social.INSTAGRAM,Te.b.radios.get(RADIO_INDEX).instagram);
        SM.v(this).z(Events.LINK,Events.INSTAGRAM,Events.ACESSO);
        break;
      case R.id.bt_youtube:
          aj.a(this, Intents$Social.YOUTUBE,Te.b.radios.get(RADIO_INDEX).youtube);
          SM.v(this).z(Events.LINK,Events.YOUTUBE,Events.ACESSO);
        break;
      case R.id.bt_facebook:
        aj.a(this, Intents$Social.FACEBOOK,Te.b.radios.get(RADIO_INDEX).facebook);
        SM.v(this).z(Events.LINK,Events.FACEBOOK,Events.ACESSO);
        break;
      // Unlike the link cases, opening the contact screen makes no SM call.
      case R.id.bt_work_with_us: startActivity(new Intent(this, ContactActivity.class));break;
      case R.id.bt_policies:
          aj.X(this,Te.b.polices);
          SM.v(this).z(Events.LINK,Events.TERMOS,Events.ACESSO);
        break;
      case R.id.bt_promotion:
          startActivity(new Intent(this, TabActivity.class));
        break;
      case R.id.bt_voting:
        // The uG instance is not kept, so all of its work happens in its constructor.
        new uG(this);
        SM.v(this).z(Events.LINK,Events.AVALIAR,Events.ACESSO);
        break;
      case R.id.bt_back:   onBackPressed();break;
    }
  }
}
