package com.selvebex.railserviceplatform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import local.server.ApiServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the program: the local server, then an activity (the launcher unless -Dscreen.activity
 * names one) under Robolectric, following each activity it starts. Every screen is written to
 * target/screens as a PNG and a view-tree dump. Run with -Dtest=ScreenRun (see the README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ScreenRun {
  private static ApiServer server;
  private final File out = new File("target/screens");
  private int shot;

  @BeforeClass
  public static void startServer() throws Exception {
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
    android.content.Context app = ApplicationProvider.getApplicationContext();
    String phone = System.getProperty("screen.login", "");
    if (!phone.isEmpty()) login(phone);
    String name = System.getProperty("screen.activity", "");
    Intent intent = name.isEmpty()
        ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
        : new Intent().setClassName(app, name.contains(".") ? name : app.getPackageName() + ".mvvm.view.activity." + name);
    for (String kv : System.getProperty("screen.extras", "").split(";")) {
      if (kv.contains("=")) intent.putExtra(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
    }
    String[] clicks = System.getProperty("screen.clicks", "").split(",");
    int click = 0;
    for (int step = 0; intent != null && step < Integer.getInteger("screen.steps", 6); step++) {
      @SuppressWarnings("unchecked")
      Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
      Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
      settle();
      write(activity);
      Intent next = started(activity);
      while (next == null && click < clicks.length && !clicks[click].isEmpty()) {
        String action = clicks[click++];
        View target = find(activity, action.split("=")[0]);
        System.out.println((action.contains("=") ? "type " : "click ") + action + (target == null ? ": not found" : ""));
        if (target != null && action.contains("=")) type(target, action.substring(action.indexOf('=') + 1));
        else if (target != null) target.performClick();
        settle();
        write(activity);
        next = started(activity);
      }
      intent = next;
    }
  }

  /** The next screen the activity started; intents without a component (a permission request) are skipped. */
  private static Intent started(Activity activity) {
    Intent next;
    do {
      next = shadowOf(activity).getNextStartedActivity();
    } while (next != null && next.getComponent() == null);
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
    Intent next = shadowOf(login).getNextStartedActivity();
    Activity code = Robolectric.buildActivity(com.selvebex.railserviceplatform.mvvm.view.activity.VerificationCodeActivity.class, next).setup().get();
    settle();
    type(find(code, "code_view_login"), "{sms}");
    write(code);
    find(code, "btn_register_or_login").performClick();
    settle();
    System.out.println("login " + phone + ": " + (com.selvebex.railserviceplatform.utils.UserManager.instance.isLogin() ? "done" : "failed"));
  }

  /** Types text into an EditText, or one character a box into a row of them; {sms} is the newest SMS code. */
  private static void type(View v, String text) {
    if (text.equals("{sms}")) {
      java.util.List<local.server.AuthApi.Sms> sms = server.auth.outbox();
      text = sms.isEmpty() ? "" : sms.get(sms.size() - 1).code();
    }
    if (v instanceof EditText) {
      ((EditText) v).setText(text);
    } else if (v instanceof ViewGroup) {
      java.util.List<EditText> boxes = new java.util.ArrayList<>();
      java.util.ArrayDeque<View> todo = new java.util.ArrayDeque<>(java.util.List.of(v));
      while (!todo.isEmpty()) {
        View x = todo.pollFirst();
        if (x instanceof EditText) boxes.add((EditText) x);
        else if (x instanceof ViewGroup) for (int i = ((ViewGroup) x).getChildCount() - 1; i >= 0; i--) todo.addFirst(((ViewGroup) x).getChildAt(i));
      }
      for (int i = 0; i < boxes.size() && i < text.length(); i++) boxes.get(i).setText(text.substring(i, i + 1));
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Lets the main looper and the app's background requests run. */
  private static void settle() throws InterruptedException {
    for (int i = 0; i < 40; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
  }

  private static View find(Activity activity, String idName) {
    int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
    Dialog dialog = ShadowDialog.getLatestDialog();
    View v = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
    return v != null ? v : activity.findViewById(id);
  }

  private void write(Activity activity) throws Exception {
    String base = String.format("%02d-%s", ++shot, activity.getClass().getSimpleName());
    View decor = activity.getWindow().getDecorView();
    Bitmap bmp = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bmp);
    canvas.drawColor(Color.WHITE);
    decor.draw(canvas);
    StringBuilder text = new StringBuilder(activity.getClass().getName()).append('\n');
    dump(decor, "", text);
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      View d = dialog.getWindow().getDecorView();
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
    sb.append('\n');
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ", sb);
    }
  }
}
