/*
 * Watches a Boolean error value and, when it is true, shows a short network-connection error toast
 * using the application context from Sdk. A false value does nothing. The one shared instance is
 * meant to be registered as an observer wherever that error value is exposed.
 */
package app.tortaren.callbacks;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.ikeyboard.theme.mexican.flower.style.R;
import com.bralerix.tortaren.DiyThemeSaveActivity;

import core.Sdk;

import util.Checks;

public final class ErrorToastObserver implements Observer {

    public static final ErrorToastObserver instance = new ErrorToastObserver();

    @Override
    public final void onChanged(Object value) {
        Boolean dataError = (Boolean) value;
        int requestCode = DiyThemeSaveActivity.REQUEST_CODE;
        Checks.checkExpression(dataError, "dataError");
        // Unboxing happens here, so a null value cannot reach the toast path.
        if (dataError)
            Toast.makeText(Sdk.getInstance().getContext(), R.string.connection_error_network, Toast.LENGTH_SHORT).show();
    }
}
