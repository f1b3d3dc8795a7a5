// Stand-in for the billing checkout screen (billing is not served here): every checkout ends unpaid.
package com.bralerix.plugin.activity;

import android.app.Activity;
import android.os.Bundle;

public class CheckOutActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
