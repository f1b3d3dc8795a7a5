// Stand-in for AppLovin MAX's MaxError (ad SDK, not served here).
package com.applovin.mediation;

public interface MaxError {
    int NO_FILL = 204;

    int getCode();
    String getMessage();
}
