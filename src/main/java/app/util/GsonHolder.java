package app.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class GsonHolder {

  public Gson gson;
  public static GsonHolder instance;

  /**
   * Each new holder builds its own Gson, one that also writes null fields.
   */
  public GsonHolder() {
    if (gson == null) {
      GsonBuilder gsonBuilder = new GsonBuilder();
      gsonBuilder.serializeNulls();
      gson = gsonBuilder.create();
    }
  }
}
