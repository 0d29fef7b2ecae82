/*
 * Walks the app screen by screen as a tester would, steered only by system properties:
 * screen.login signs in first, screen.activity and screen.extras choose the first screen,
 * screen.clicks lists clicks and typing, and screen.steps caps how many screens are opened.
 * follow() keeps the stopped screens on open and their start requests on opened, in step, so a
 * finishing screen hands its result to the one below, which is restarted. settle() runs after
 * every action and also collects SMS codes into sms, which type() uses for {sms}. write() numbers
 * each capture through shot, so the files sort in the order the screens were seen.
 */
package com.selvebex.railserviceplatform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import local.host.ShadowTransitIsoDep;
import local.host.TransitCard;
import local.server.ApiServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the program: the local server, then an activity (the launcher unless -Dscreen.activity
 * names one) under Robolectric, following each activity it starts. Every screen is written to
 * target/screens as a PNG and a view-tree dump. Run with -Dtest=ScreenRun (see the README).
 * The phone allows what the app asks for, has a device id and NFC, gives screens window focus and
 * runs the services they start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = ShadowTransitIsoDep.class)
public class ScreenRun {
  /**
   * The one card number used, both for the card and for the key the server holds for it.
   */
  private static final String CARD_NO = "3104000013800000000";
  private static ApiServer server;
  /** The newest SMS code of either API; what was seen of each: the outbox's length, the old API's code a number. */
  private static String sms = "";
  private static int outboxSeen;
  /**
   * Phone number to the last code seen for it; filled by noteNumber, read by settle.
   */
  private static final Map<String, String> oldCodes = new HashMap<>();
  private final File out = new File("target/screens");
  /**
   * Capture counter for file names; the two-digit prefix is what run() deletes at start.
   */
  private int shot;
  /**
   * Toasts already written, so each toast is dumped in one capture only.
   */
  private int toasts;
  private String[] clicks;
  private int click;
  /**
   * Null unless screen.card is set; follow then holds it to screens that enable NFC.
   */
  private TransitCard card;
  /** The screens left open, the top one first. */
  private final Deque<ActivityController<? extends Activity>> open = new ArrayDeque<>();

  @BeforeClass
  public static void startServer() throws Exception {
    // Port from screen.port, default 8080; the server's address is set as the base_url property
    // before any screen is built.
    server = ApiServer.start(Integer.getInteger("screen.port", 8080));
    System.setProperty("base_url", server.baseUrl());
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  @Test
  public void run() throws Exception {
    out.mkdirs();
    // Only files named by an earlier capture (two digits and a dash) are removed.
    for (File f : out.listFiles((dir, n) -> n.matches("\\d\\d-.*"))) f.delete();
    Application app = ApplicationProvider.getApplicationContext();
    phone(app);
    String phone = System.getProperty("screen.login", "");
    if (!phone.isEmpty()) login(phone);
    String name = System.getProperty("screen.activity", "");
    Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Intent intent = name.isEmpty()
        ? new Intent(launcher)
        : new Intent().setClassName(app, name.contains(".") ? name : app.getPackageName() + ".mvvm.view.activity." + name);
    for (String kv : System.getProperty("screen.extras", "").split(";")) {
      // Pairs are split at the first '=', so values may contain '='; entries without one are
      // skipped, and values go in as string extras, phone-like ones noted for SMS codes.
      if (kv.contains("=")) intent.putExtra(kv.substring(0, kv.indexOf('=')), noteNumber(kv.substring(kv.indexOf('=') + 1)));
    }
    // An unset property splits into one empty entry, and follow stops clicking at any empty entry
    // without moving past it.
    clicks = System.getProperty("screen.clicks", "").split(",");
    follow(intent);
    if (Boolean.getBoolean("screen.restart")) {
      System.out.println("leave the app and start it again");
      while (!open.isEmpty()) open.pop().close();
      // Every open screen is closed, top first, and the launcher starts again; the click index
      // carries over, so later steps act on the second start.
      follow(new Intent(launcher));
    }
  }

  /**
   * The phone: a device id, NFC switched on, and with -Dscreen.card=FEN a transit card with that
   * balance (in fen) to hold to it, and Alipay (its stand-in) to pay with.
   */
  private void phone(Application app) {
    // Sets ANDROID_ID in the secure settings so a device id is present.
    Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "8f2a6c1e9b3d4f70");
    // Both the feature flag and the adapter's enabled state are set, so a check of either finds
    // NFC on.
    shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
    shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
    String fen = System.getProperty("screen.card", "");
    if (!fen.isEmpty()) {
      // The balance is parsed as a long in fen, and the card is built with the key the server's
      // nfc API holds for this number.
      card = new TransitCard(CARD_NO, Long.parseLong(fen), server.nfc.cardKey(CARD_NO));
      PackageInfo alipay = new PackageInfo();
      alipay.packageName = "com.eg.android.AlipayGphone";
      // A bare PackageInfo under that package name is enough for the package manager to list the
      // app as installed.
      shadowOf(app.getPackageManager()).installPackage(alipay);
    }
  }

  /**
   * Follows the activities from this intent: each screen with window focus, the card held to it
   * when it waits for one, then the click steps while it starts nothing. A screen that closes
   * hands its result to the one below, which comes back.
   */
  private void follow(Intent intent) throws Exception {
    // Holds the start request of each screen pushed onto open, in the same order, so a returning
    // screen can be matched with the request that left it.
    Deque<IntentForResult> opened = new ArrayDeque<>();
    // Screens the card was already held to, so each one gets exactly one tap.
    Set<Activity> held = new HashSet<>();
    // Caps how many screens are opened, default 6; step also counts returns to a screen below.
    int steps = Integer.getInteger("screen.steps", 6);
    ActivityController<? extends Activity> screen = open(intent);
    for (int step = 1; screen != null; step++) {
      Activity activity = screen.get();
      settle();
      write(activity);
      IntentForResult next = started(activity);
      while (next == null && !activity.isFinishing()) {
        // The card is tapped only on the activity that enabled NFC dispatch, and only once; its
        // intent arrives through newIntent as a real tap would.
        if (card != null && shadowOf(NfcAdapter.getDefaultAdapter(activity)).getEnabledActivity() == activity && held.add(activity)) {
          System.out.println("hold the card to the phone");
          screen.newIntent(card.tap());
        } else if (click < clicks.length && !clicks[click].isEmpty()) {
          // A step is an id name or visible text, optionally followed by =text to type; for
          // example, et_phone=13800000000 types into et_phone and notes the number. A step whose
          // view is not found is printed and still used up.
          String action = clicks[click++];
          String key = action.contains("=") ? action.substring(0, action.indexOf('=')) : action;
          View target = find(activity, key);
          System.out.println((action.contains("=") ? "type " : "click ") + action + (target == null ? ": not found" : ""));
          if (target != null && action.contains("=")) type(target, action.substring(action.indexOf('=') + 1));
          else if (target != null) click(target);
        } else {
          // No card to hold and no step left: this screen stays as it is.
          break;
        }
        settle();
        write(activity);
        next = started(activity);
      }
      if (activity.isFinishing()) {
        // A finished screen is destroyed before the stack below is checked.
        screen.close();
        // screens below that closed meanwhile (one app-wide "finish" event closes several) are gone too
        while (!opened.isEmpty() && open.peek().get().isFinishing()) {
          opened.pop();
          open.pop().close();
        }
      }
      // A started screen is followed while under the cap; the current one is paused and stopped
      // onto open unless it finished, and its request goes onto opened.
      if (next != null && step < steps) {
        if (!activity.isFinishing()) {
          open.push(screen.pause().stop());
          opened.push(next);
        }
        screen = open(next.intent);
      } else if (next == null && activity.isFinishing() && !opened.isEmpty()) {
        // The finished screen started nothing, so the one below comes back: it is restarted, gets
        // the result only when started with a request code (startActivity records -1), then
        // resumes with focus.
        IntentForResult opener = opened.pop();
        screen = open.pop().restart();
        System.out.println("back to " + screen.get().getClass().getSimpleName());
        if (opener.requestCode >= 0) shadowOf(screen.get()).receiveResult(opener.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        screen.resume().windowFocusChanged(true);
      } else {
        // Otherwise the run ends here; an unfinished last screen stays on open so a restart can
        // close it.
        if (!activity.isFinishing()) open.push(screen);
        screen = null;
      }
    }
  }

  private static ActivityController<? extends Activity> open(Intent intent) throws ClassNotFoundException {
    // started() returns only intents with a component, so the class name is always set here;
    // setup() takes the screen to resumed before it gets window focus.
    return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().windowFocusChanged(true);
  }

  /**
   * The next screen the activity started. A permission request is answered as a user who allows
   * it; other intents without a component are skipped.
   */
  private static IntentForResult started(Activity activity) throws Exception {
    IntentForResult next;
    // Takes started intents in order; those without a component are handled as possible permission
    // requests and skipped, and the loop ends at the first with a component or when none is left.
    while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null && next.intent.getComponent() == null) {
      String[] asked = next.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
      // Any other intent without a component, such as a share or dial, is dropped unanswered.
      if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(next.intent.getAction()) || asked == null) continue;
      System.out.println("allow " + String.join(", ", asked));
      shadowOf(activity.getApplication()).grantPermissions(asked);
      int[] granted = new int[asked.length]; // each PackageManager.PERMISSION_GRANTED (0)
      // The result is sent as the system's permission screen would send it, with the names and an
      // equal-length array of grants, so the activity's permission callback sees every one
      // allowed.
      shadowOf(activity).receiveResult(next.intent, Activity.RESULT_OK, new Intent()
          .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
          .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", granted));
      settle();
    }
    return next;
  }

  /**
   * Logs in as the user would: the login page, "log in with an SMS code", the code read from the
   * server's outbox (the stand-in for the phone), then the submit button.
   */
  private void login(String phone) throws Exception {
    Activity login = Robolectric.buildActivity(com.selvebex.railserviceplatform.mvvm.view.activity.LoginActivity.class).setup().get();
    ((CheckBox) find(login, "cb_agree_check")).setChecked(true);
    type(find(login, "et_phone"), phone);
    write(login);
    find(login, "tv_fast_login").performClick();
    settle();
    // The verification page is built from the intent the login page started, so it gets that
    // page's extras.
    Intent next = started(login).intent;
    Activity code = Robolectric.buildActivity(com.selvebex.railserviceplatform.mvvm.view.activity.VerificationCodeActivity.class, next).setup().get();
    settle();
    // Replaced in type() by the newest code settle() collected after the SMS was sent.
    type(find(code, "code_view_login"), "{sms}");
    write(code);
    find(code, "btn_register_or_login").performClick();
    settle();
    // Drains every screen that signing in started.
    while (started(code) != null) {
      // what signing in opened is not followed: the run starts from -Dscreen.activity
    }
    System.out.println("login " + phone + ": " + (com.selvebex.railserviceplatform.utils.UserManager.instance.isLogin() ? "done" : "failed"));
  }

  /** Types text into an EditText (or the one inside a view), or one character a box into a row of them; {sms} is the newest SMS code of either API. */
  private static void type(View v, String text) {
    // Phone-like text is noted before typing, so later settles watch that number's codes.
    text = text.equals("{sms}") ? sms : noteNumber(text);
    if (v instanceof EditText) {
      ((EditText) v).setText(text);
    } else if (v instanceof ViewGroup) {
      java.util.List<EditText> boxes = new java.util.ArrayList<>();
      // Depth-first in child order: children go onto the front in reverse, so the first child
      // comes out first and boxes ends up in screen order.
      java.util.ArrayDeque<View> todo = new java.util.ArrayDeque<>(java.util.List.of(v));
      while (!todo.isEmpty()) {
        View x = todo.pollFirst();
        if (x instanceof EditText) boxes.add((EditText) x);
        else if (x instanceof ViewGroup) for (int i = ((ViewGroup) x).getChildCount() - 1; i >= 0; i--) todo.addFirst(((ViewGroup) x).getChildAt(i));
      }
      if (boxes.size() == 1) boxes.get(0).setText(text); // a labelled field: the one box takes it all
      else for (int i = 0; i < boxes.size() && i < text.length(); i++) boxes.get(i).setText(text.substring(i, i + 1));
    }
    // Runs whatever the text changes posted to the main looper.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Lets the main looper, the app's background requests and the services it starts run; notes new SMS codes. */
  private static void settle() throws Exception {
    // 40 rounds of idling with a 50 ms sleep give background work about 2 s in all to answer and
    // post back.
    for (int i = 0; i < 40; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Intent service = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedService();
      if (service != null) {
        System.out.println("service " + service.getComponent().getClassName());
        // At most one started service per round is created and given one start command (flags 0,
        // start id 1), so the services the app starts actually run.
        Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service).create().startCommand(0, 1);
      }
      Thread.sleep(50);
    }
    List<local.server.AuthApi.Sms> outbox = server.auth.outbox();
    // Only a longer outbox means a new code; its last entry is the newest.
    if (outbox.size() > outboxSeen) {
      outboxSeen = outbox.size();
      sms = outbox.get(outboxSeen - 1).code();
    }
    // For each noted number, a code from server.old that differs from the last one seen replaces
    // sms; checked after the outbox, so it wins when both changed in one settle.
    for (Map.Entry<String, String> e : oldCodes.entrySet()) {
      String code = server.old.lastCode(e.getKey());
      if (code != null && !code.equals(e.getValue())) {
        e.setValue(code);
        sms = code;
      }
    }
  }

  /** A phone number typed or given is one the old API may send a code to: its codes are read from then on. */
  private static String noteNumber(String text) {
    // Matches 11 digits starting with 1; putIfAbsent keeps the code already held at first sight,
    // so only a code sent afterwards counts as new, however often the number is typed.
    if (text.matches("1\\d{10}")) oldCodes.putIfAbsent(text, server.old.lastCode(text));
    return text;
  }

  /** The view with this id name, else the shown view with this text (the latest dialog's first). */
  private static View find(Activity activity, String idName) {
    // getIdentifier gives 0 when no id of that name exists, and the key is then matched as text.
    int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
    Dialog dialog = ShadowDialog.getLatestDialog();
    // A showing dialog is searched first; only when it has no match does the search fall back to
    // the activity.
    View v = dialog != null && dialog.isShowing() ? (id != 0 ? dialog.findViewById(id) : withText(dialog.getWindow().getDecorView(), idName)) : null;
    return v != null ? v : id != 0 ? activity.findViewById(id) : withText(activity.getWindow().getDecorView(), idName);
  }

  private static View withText(View v, String text) {
    // A view that is not shown is skipped with everything under it; the first match in depth-first
    // order wins.
    if (!v.isShown()) return null;
    if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      View found = withText(((ViewGroup) v).getChildAt(i), text);
      if (found != null) return found;
    }
    return null;
  }

  /** Clicks the view, or the nearest of its parents that takes clicks (a list row: its item click). */
  private static void click(View v) {
    // Walks up from v: the first view with a click listener gets performClick (v itself also when
    // merely clickable); a row directly inside an AdapterView gets an item click at its position
    // instead. When neither is found, nothing happens.
    for (View x = v; x != null; x = x.getParent() instanceof View ? (View) x.getParent() : null) {
      if (x.hasOnClickListeners() || x == v && x.isClickable()) {
        x.performClick();
        return;
      }
      if (x.getParent() instanceof AdapterView) {
        AdapterView<?> list = (AdapterView<?>) x.getParent();
        int position = list.getPositionForView(x);
        list.performItemClick(x, position, list.getItemIdAtPosition(position));
        return;
      }
    }
  }

  private void write(Activity activity) throws Exception {
    // For example, the third capture, on LoginActivity, writes 03-LoginActivity.png and
    // 03-LoginActivity.txt.
    String base = String.format("%02d-%s", ++shot, activity.getClass().getSimpleName());
    View decor = activity.getWindow().getDecorView();
    // At least 1×1, because createBitmap rejects a zero size; a decor not yet laid out still gives
    // a file.
    Bitmap bmp = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bmp);
    canvas.drawColor(Color.WHITE);
    decor.draw(canvas);
    StringBuilder text = new StringBuilder(activity.getClass().getName()).append('\n');
    dump(decor, "", text);
    List<android.widget.Toast> shown = shadowOf((Application) activity.getApplicationContext()).getShownToasts();
    // Only toasts shown since the last capture; their text is read from the shadow's private text
    // field.
    for (; toasts < shown.size(); toasts++) {
      text.append("toast \"").append((String) ReflectionHelpers.getField(Shadow.extract(shown.get(toasts)), "text")).append("\"\n");
    }
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      View d = dialog.getWindow().getDecorView();
      // A showing dialog is drawn over the dimmed screen, centred by its own decor size.
      canvas.drawColor(0x88000000);
      canvas.translate((bmp.getWidth() - d.getWidth()) / 2f, (bmp.getHeight() - d.getHeight()) / 2f);
      d.draw(canvas);
      text.append("dialog ").append(dialog.getClass().getName()).append('\n');
      dump(d, "", text);
    }
    try (FileOutputStream png = new FileOutputStream(new File(out, base + ".png"))) {
      bmp.compress(Bitmap.CompressFormat.PNG, 100, png);
    }
    try (PrintWriter txt = new PrintWriter(new File(out, base + ".txt"), "UTF-8")) {
      txt.print(text);
    }
    System.out.println("screen " + base + "\n" + text);
  }

  private static void dump(View v, String indent, StringBuilder sb) {
    // Invisible and gone views are left out together with their subtrees.
    if (v.getVisibility() != View.VISIBLE) return;
    sb.append(indent).append(v.getClass().getSimpleName());
    if (v.getId() != View.NO_ID) {
      try {
        sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
      } catch (RuntimeException ignored) {
        // an id without a resource name
      }
    }
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
      sb.append(" \"").append(((TextView) v).getText()).append('"');
    }
    // A WebView also lists the URL it has loaded.
    if (v instanceof android.webkit.WebView) sb.append(' ').append(((android.webkit.WebView) v).getUrl());
    sb.append('\n');
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ", sb);
    }
  }
}
