/*
 * Shows a short network-error toast each time the observed flag is true. The single shared
 * instance holds no state, so any number of flag sources can observe it.
 */
package app.observers;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.ikeyboard.theme.mexican.flower.style.R;
import com.bralerix.emoticon.ui.activity.EmoticonContentActivity;

import checks.Checks;

import core.Sdk;

public final class DataErrorObserver implements Observer {
    public static final DataErrorObserver instance = new DataErrorObserver();

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        Boolean dataError = (Boolean) value;
        EmoticonContentActivity.Companion companion = EmoticonContentActivity.Companion;
        // The flag is checked before unboxing.
        Checks.checkNotNullExpressionValue(dataError, "dataError");
        // False emissions do nothing, and each true emission shows its own toast.
        if (dataError.booleanValue()) {
            Toast.makeText(Sdk.getInstance().getContext(), R.string.connection_error_network, Toast.LENGTH_SHORT).show();
        }
    }
}
