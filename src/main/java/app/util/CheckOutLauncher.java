/*
 * Picks a theme strategy from the type in the stored ThemeConfig. The constructor reads the
 * application context and config once. applyTheme hands the config payload and both theme flags to
 * the strategy, and openCheckOut starts CheckOutActivity only for type 4.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.bralerix.plugin.activity.CheckOutActivity;
import com.bralerix.plugin.manager.App;

import ad.manager.AdLoader;

import common.CollectionUtils;

import interstitial.CheckOutAd;

import prefs.PrefsProvider;

import settings.ConfigProvider;
import settings.ThemeConfig;

import theme.ApplyStrategy;

public final class CheckOutLauncher {

  public final Activity activity;
  public final boolean waSpecific;
  public final boolean tgSpecific;

  public final Context context;
  public final ThemeConfig config;
  public final int type;
  public final ApplyStrategy strategy;

  public CheckOutLauncher(
          @NonNull Activity activity,
          boolean waSpecific,
          boolean tgSpecific) {
    this.activity = activity;
    this.waSpecific = waSpecific;
    this.tgSpecific = tgSpecific;

    context = activity.getApplicationContext();
    config = ConfigProvider.Holder.INSTANCE.get(context);

    type = config.type;
    // Types 2, 3 and 4 each get their own strategy; any other value falls back to DefaultStrategy.
    switch (type) {
      case 2:
        strategy = new basic.TypeTwoStrategy();
        break;
      case 3:
        strategy = new extra.TypeThreeStrategy();
        break;
      case 4:
        strategy = new paid.CheckOutStrategy();
        break;
      default:
        strategy = new basic.DefaultStrategy();
        break;
    }
  }

  public final void applyTheme() {
    strategy.apply(context, config.payload, waSpecific, tgSpecific);
  }

  public final void openCheckOut() {
    if (type != 4) return;

    Intent intent = new Intent(activity, CheckOutActivity.class);
    // Both flags travel with the intent so CheckOutActivity sees the same theme choice that
    // applyTheme would use.
    intent.putExtra("wa_specific_theme", waSpecific);
    intent.putExtra("tg_specific_theme", tgSpecific);
    // Request code 102 identifies this launch when the result returns to the activity.
    activity.startActivityForResult(intent, 102);

    boolean rated = PrefsProvider.get(context).getBoolean("com.kikatech.theme.shared.preference.key.RATE", false);
    // The ad load is skipped only when the rate flag is false and the network is up; it runs when
    // the flag is true or the network is down.
    if (!rated && CollectionUtils.isNetworkAvailable(App.getContext())) return;

    CheckOutAd.loader.load(activity, null);
  }

}
