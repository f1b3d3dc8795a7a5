/*
 * Receiver that ignores every action except com.android.vending.INSTALL_REFERRER. It stores the
 * referrer extra, unparsed, under raw_referrer in the datacollect preferences; a later broadcast
 * overwrites the earlier value.
 */
package com.bralerix.datacollect.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Keeps the raw install referrer for the data collector. */
public class ReferrerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !"com.android.vending.INSTALL_REFERRER".equals(intent.getAction())) return;
        String referrer = intent.getStringExtra("referrer");
        if (referrer != null) {
            // apply writes asynchronously, so onReceive returns without waiting on disk.
            context.getSharedPreferences("datacollect", Context.MODE_PRIVATE).edit().putString("raw_referrer", referrer).apply();
        }
    }
}
