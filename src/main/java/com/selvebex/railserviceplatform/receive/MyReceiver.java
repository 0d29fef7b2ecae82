package com.selvebex.railserviceplatform.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selvebex.railserviceplatform.main.MainActivity;

/**
 * The old main shell's receiver of MainActivity.MESSAGE_RECEIVED_ACTION (a push that says the account was
 * signed in on another phone): brings the shell forward with source "Jpush", which shows the security notice.
 */
public class MyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (MainActivity.MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
            context.startActivity(new Intent(context, MainActivity.class).putExtra("source", "Jpush")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
    }
}
