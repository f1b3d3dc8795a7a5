/*
 * A horizontal bar built in code from a white back label, which carries the id toolBarBack, and a
 * larger white title. setThemePackage turns a package name into its app label through
 * PackageManager and writes it to the title, which getThemeName reads back. setNavigationListener
 * finds the back label by that id and routes its clicks to a Kotlin function.
 */
package com.bralerix.ui.tryout;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ikeyboard.theme.mexican.flower.style.R;

import kotlin.jvm.functions.Function0;

/** The try-out screen's action bar: a back button and the theme's name. */
public final class TryToolBarLayout extends LinearLayout {
    private final TextView titleView;

    public TryToolBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView back = new TextView(context);
        // The id is how setNavigationListener finds this view, since only the title is kept in a
        // field.
        back.setId(R.id.toolBarBack);
        back.setText(R.string.tryout_back);
        back.setTextColor(Color.WHITE);
        back.setPadding(32, 0, 32, 0);
        addView(back);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(18);
        addView(titleView);
    }

    /** Shows the name of the installed theme app, or the package name when it is not installed. */
    public void setThemePackage(String packageName) {
        CharSequence name = packageName;
        try {
            PackageManager pm = getContext().getPackageManager();
            name = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        titleView.setText(name);
    }

    public String getThemeName() {
        // Before setThemePackage has run, the title is empty, so this returns an empty string.
        return titleView.getText().toString();
    }

    public void setNavigationListener(Function0<?> listener) {
        findViewById(R.id.toolBarBack).setOnClickListener(v -> listener.invoke());
    }
}
