/*
 * Runs radio playback as a media browser service. onCreate builds an active MediaSessionCompat,
 * publishes its token and reads the allowed_media_browser_callers XML into callerRegistry, a map
 * from Base64 signing certificate to lists of eQ package entries. onGetRoot grants the "__ROOT__"
 * tree to the system UID, to this app, to callers whose first signature equals the platform's, and
 * to packages listed under their single certificate; every other caller gets "__EMPTY_ROOT__".
 * onLoadChildren answers with one playable item for the current station. onStartCommand requests
 * audio focus and turns widget or numeric actions into session transport commands, and onDestroy
 * tears the helpers and the session down.
 */
package brahma.virtues.ag.appradio.pro.service;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Base64;

import androidx.TJ;
import androidx.Te;
import androidx.WF;
import androidx.XQ;
import androidx.ZJ;
import androidx.eQ;
import androidx.fQ;
import androidx.media.MediaBrowserServiceCompat;

import brahma.virtues.ag.appradio.pro.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class MediaService
        extends MediaBrowserServiceCompat {

    public WF notifier;
    public MediaSessionCompat mediaSession;
    public TJ sessionHelper;
    public fQ callerRegistry;
    public XQ audioFocusManager;

    @Override
    public final BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        // 1000 is Process.SYSTEM_UID; either UID match below returns the full root before any
        // package lookup.
        fQ registry = callerRegistry;
        // The system and this app itself always get the full tree
        if (clientUid == 1000 || clientUid == android.os.Process.myUid()) {
            return new BrowserRoot("__ROOT__", null);
        }

        // Callers signed with the platform key are trusted
        PackageInfo platformInfo = null;
        try {
            // If the platform package cannot be read or reports no signatures, the platform check
            // is skipped and only the registry check below remains.
            platformInfo = getPackageManager().getPackageInfo("android", PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (platformInfo != null && platformInfo.signatures != null && platformInfo.signatures.length != 0) {
            PackageInfo callerInfo = null;
            try {
                callerInfo = getPackageManager().getPackageInfo(clientPackageName, PackageManager.GET_SIGNATURES);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            // Only the first signature of each package is compared, so a caller passes when its
            // first signing certificate equals the platform's first.
            if (callerInfo != null && callerInfo.signatures != null && callerInfo.signatures.length > 0
                    && platformInfo.signatures[0].equals(callerInfo.signatures[0])) {
                return new BrowserRoot("__ROOT__", null);
            }
        }

        // Otherwise the package must be listed for its signing certificate
        PackageInfo clientInfo = null;
        try {
            clientInfo = getPackageManager().getPackageInfo(clientPackageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (clientInfo != null) {
            Signature[] signatures = clientInfo.signatures;
            // Only single-signer packages are looked up; a package with two or more signatures
            // falls through to the empty root.
            if (signatures.length == 1) {
                String certificate = Base64.encodeToString(signatures[0].toByteArray(), Base64.NO_WRAP);
                ArrayList allowedCallers = (ArrayList) registry.a.get(certificate);
                if (allowedCallers != null) {
                    // A matching certificate alone is not enough. The package name must also equal
                    // the a field of one entry recorded for it, so a certificate listed for
                    // package X does not admit package Y.
                    for (Object allowedCaller : allowedCallers) {
                        if (clientPackageName.equals(((eQ) allowedCaller).a)) {
                            return new BrowserRoot("__ROOT__", null);
                        }
                    }
                }
            }
        }
        // Unknown callers can still connect, but they receive the empty root id instead of the
        // full tree.
        return new BrowserRoot("__EMPTY_ROOT__", null);
    }

    @Override
    public final void onLoadChildren(String parentId, Result<List<MediaBrowserCompat.MediaItem>> result) {
        ArrayList<MediaBrowserCompat.MediaItem> items = new ArrayList<>();

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        String title = getString(R.string.string_playing);
        // The station name is read from Te.b.radios at index Te.a, and an out-of-range index
        // throws here before any result is sent.
        String subtitle = Te.b.radios.get(Te.a).name;

        String id = "0";
        // The station name becomes the item's title and the "playing" string its subtitle, under
        // media id "0".
        MediaDescriptionCompat extrasBundle = new MediaDescriptionCompat.Builder().setMediaId(id).setTitle(subtitle).setSubtitle(title).setIconBitmap(bitmap).build();
        items.add(new MediaBrowserCompat.MediaItem(extrasBundle, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
        result.sendResult(items);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        mediaSession = new MediaSessionCompat((Context) this, "MediaService");
        // 7 combines FLAG_HANDLES_MEDIA_BUTTONS (1), FLAG_HANDLES_TRANSPORT_CONTROLS (2) and
        // FLAG_HANDLES_QUEUE_COMMANDS (4).
        mediaSession.setFlags(7);
        mediaSession.setCallback(new ZJ(1, this), new Handler());
        mediaSession.setActive(true);

        // Hand the session token to the browser service
        MediaSessionCompat.Token token = mediaSession.getSessionToken();
        setSessionToken(token);

        fQ callerRegistry = new fQ();
        // Builds the certificate → packages registry that onGetRoot() consults.
        XmlResourceParser xmlResourceParser = getResources().getXml(R.xml.allowed_media_browser_callers);
        HashMap<String, ArrayList<eQ>> map = new HashMap<>();
        try {
            // next() returns event codes. 1 is END_DOCUMENT, which ends the loop, and 2 is
            // START_TAG, the only event handled.
            for (int i = xmlResourceParser.next(); i != 1; i = xmlResourceParser.next()) {
                if (2 == i && xmlResourceParser.getName().equals("signing_certificate")) {
                    String attr = xmlResourceParser.getAttributeValue(null, "name");
                    String attr2 = xmlResourceParser.getAttributeValue(null, "package");
                    boolean attr3 = xmlResourceParser.getAttributeBooleanValue(null, "release", false);
                    // Whitespace and line breaks are removed so the text compares equal to the
                    // NO_WRAP Base64 built in onGetRoot().
                    String escapedCert = xmlResourceParser.nextText().replaceAll("\\s|\\n","");

                    eQ allowedCaller = new eQ(attr2);
                    // Entries are grouped by certificate text, so a second signing_certificate
                    // with the same text appends its package to the existing list instead of
                    // replacing it.
                    ArrayList<eQ> allowedCallers = map.get(escapedCert);
                    if (allowedCallers == null) {
                        allowedCallers = new ArrayList<>();
                        map.put(escapedCert, allowedCallers);
                    }
                    allowedCallers.add(allowedCaller);
                }
            }
        } catch (XmlPullParserException ignored) {
        } catch (IOException ignored) {
        }
        // A parse or read error also lands here: the loop stops, and the map keeps every entry
        // read so far and is still installed.
        xmlResourceParser.close();
        callerRegistry.a = map;
        this.callerRegistry = callerRegistry;
        sessionHelper = new TJ(this);
        notifier = new WF(this, mediaSession);
        audioFocusManager = new XQ(notifier);
    }

    @Override
    public final void onDestroy() {
        // Helpers are shut down in the reverse of their creation order in onCreate, and the
        // session is deactivated and released last.
        audioFocusManager.a();
        notifier.e();
        sessionHelper.b();
        mediaSession.setActive(false);

        mediaSession.release();
        this.stopSelf();
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {

        try {
            // Focus is requested for stream 3 (STREAM_MUSIC) with gain type 1 (AUDIOFOCUS_GAIN).
            // Only result 1, AUDIOFOCUS_REQUEST_GRANTED, lets the command run; any other result
            // stops the service.
            if (audioFocusManager.b.requestAudioFocus(audioFocusManager, 3, 1) == 1) {
                if (intent.getAction() != null){
                    if (intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
                        // A widget update request is answered with a new ACTION_APPWIDGET_UPDATE
                        // broadcast whose "ID" extra holds the current playback state, or
                        // STATE_NONE (0) when there is none yet.
                        sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra("ID", notifier.B.getPlaybackState() == null ? PlaybackStateCompat.STATE_NONE : notifier.B.getPlaybackState().getState()));
                    } else {
                        // Other actions must be decimal numbers: "9" skips back, "3" toggles play
                        // and pause, and "10" skips forward. Any other number does nothing, and a
                        // non-numeric action throws NumberFormatException, which the catch below
                        // swallows.
                        switch (Integer.parseInt(intent.getAction())) {
                            case 9:
                                mediaSession.getController().getTransportControls().skipToPrevious();
                                break;
                            case 3:
                                // Only STATE_PLAYING leads to pause; a missing state or any other
                                // state leads to play.
                                if (notifier.B.getPlaybackState() != null && notifier.B.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING) {
                                    mediaSession.getController().getTransportControls().pause();
                                } else {
                                    mediaSession.getController().getTransportControls().play();
                                }
                                break;
                            case 10:
                                mediaSession.getController().getTransportControls().skipToNext();
                                break;
                        }

                    }
                }
            } else {
                this.stopSelf();
                return Service.START_NOT_STICKY;
            }
        } catch (Exception ignored) {

        }
        // This line is also reached after any exception, including the one a null intent raises at
        // getAction(). Such a command is dropped and the superclass result is returned.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        onDestroy();
    }

}
