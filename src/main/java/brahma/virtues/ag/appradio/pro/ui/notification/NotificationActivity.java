/*
 * Shows a notification handed over in the launching intent as a dialog built entirely in code,
 * with no layout file. onCreate reads the serializable "NOTIFICATION" extra and finishes at once
 * if it is absent. Otherwise it stacks an optional image and the description text in a vertical
 * layout inside a scroll view, then adds an OK button and, when a link is present, an extra access
 * button. SM.v(this) receives an open event in onCreate and a matching close event in onDestroy.
 */
package brahma.virtues.ag.appradio.pro.ui.notification;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.SM;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.widget.NestedScrollView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.tN;
import androidx.uN;

import brahma.virtues.ag.appradio.pro.R;
import brahma.virtues.ag.appradio.pro.model.Notification;
import brahma.virtues.ag.appradio.pro.utils.Events;

import com.bumptech.glide.Glide;

public class NotificationActivity extends AppCompatActivity {
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The open event is sent before the extra is checked, so it is sent even when the activity
        // finishes straight away; onDestroy still sends the close event.
        SM.v(this).z(Events.NOTIFICACAO, Events.ACTIVITY, Events.ABRIR);
        
        Notification notification = (Notification) getIntent().getSerializableExtra("NOTIFICATION");
        
        // With no "NOTIFICATION" extra the activity closes without a dialog; returning here keeps
        // the rest of onCreate from dereferencing null.
        if (notification == null) {
            finish();
            return;
        }
        
        SM.v(this).A(Events.CLIMA, Events.DETALHES, notification.title);
        
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(notification.title);
        // Back presses and outside touches cannot dismiss the dialog, so it closes only through
        // its buttons.
        dialog.setCancelable(false);
        
        NestedScrollView scroll = new NestedScrollView(this, null);
        LinearLayout linearLayout = new LinearLayout(this);
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The top margin is 40 raw pixels, not dp, so it looks smaller on denser screens.
        llParams.setMargins(0, 40, 0, 0);
        linearLayout.setLayoutParams(llParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // A NestedScrollView takes a single child, so all content goes into linearLayout, and long
        // descriptions scroll inside the dialog.
        scroll.addView(linearLayout);
        
        // A null or empty image string skips the image entirely, leaving only the text.
        if (notification.image != null && !notification.image.isEmpty()) {
            ContextThemeWrapper imageWrapperView = new ContextThemeWrapper(this, R.style.ImageViewNotification);
            ImageView imageView = new ImageView(imageWrapperView);
            // getDimension returns pixels as a float; the cast truncates, so 172.6 becomes a
            // 172-pixel height.
            float height = getResources().getDimension(R.dimen._115sdp);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) height);
            imageView.setLayoutParams(params);
            
            // Load the image with Glide, using the launcher icon as placeholder and error image
            Context context = imageView.getContext();
            Glide.with(context).load(notification.image)
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher).into(imageView);
            
            linearLayout.addView(imageView);
        }
        
        // The text view is always added, even when the description is null, in which case it shows
        // no text.
        ContextThemeWrapper textWrapper = new ContextThemeWrapper(this, R.style.TextViewNotification);
        TextView textView = new TextView(textWrapper);
        textView.setText(notification.description);
        linearLayout.addView(textView);
        
        dialog.setView(scroll);
        dialog.setPositiveButton(android.R.string.ok, new tN(this, DEFAULT_VALUE));
        // The access button is added for any non-null link, including an empty string.
        if (notification.link != null) {
            String accessText = getResources().getString(R.string.string_access);
            uN accessListener = new uN(this, notification);
            dialog.setNeutralButton(accessText, accessListener);
        }
        
        dialog.show();
    }
    
    @Override
    public final void onDestroy() {
        // The close event goes out before super.onDestroy runs.
        SM.v(this).z(Events.NOTIFICACAO, Events.ACTIVITY, Events.FECHAR);
        
        super.onDestroy();
    }
    
    /**
     * Passed to tN's constructor for the OK button.
     */
    public static final int DEFAULT_VALUE = 0;
    
}
