/*
 * Collects static helpers for several features, and also serves as an item-drag UI helper and a
 * log gate through a shared instance. The helpers cover stats sampling, one-time daily overflow
 * reports, a blocking HTTP GET, reading a timestamp out of a transport-stream packet, and handling
 * install-referrer broadcasts. They also cover reflection lookups that back off when
 * ReflectionGuard blocks this class, wrapping results as Failure or Mapped, and small collection,
 * compression and date helpers. State held across calls lives in the SamplingRules, ReferrerStore
 * and GaIdHolder statics, the preference flags, and the lazily read lastResIndex cache.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.ItemTouchUIUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.kika.modulesystem.workman.WorkMan;
import com.kika.modulesystem.workman.WorkMode;
import com.bralerix.datacollect.receiver.ReferrerReceiver;

import collect.Config;
import collect.sampling.SamplingRules;

import prefs.Prefs;
import stats.Stats;
import report.Reporter;
import trace.Trace;
import trace.UserAgents;
import streams.Closer;
import functions.Callback;
import helpers.IoUtils;
import storage.PrefsWriter;
import media.ByteReader;
import appdata.DiyThemeApplyHelper;
import appdata.GaIdHolder;
import prefs.Settings2;
import core.Sdk;
import prefstore.PrefsReader;
import referrer.ReferrerStore;
import referrer.ReferrerTask;
import state.Failure;
import state.Mapped;
import guard.ReflectionGuard;
import results.ResultHelper;
import core.AppState;
import platform.Suppression;
import failures.CollectionUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.zip.DeflaterOutputStream;

public class AppUtils implements ItemTouchUIUtil {
    /**
     * 根据采样规则，判断给定的统计类型是否放行
     *
     * @param statsType 统计类型
     * @return true 放行
     */
    public static boolean isAllowed(String statsType) {
        // An empty rule set means sampling config has not arrived yet, so only then does the
        // fallback block list apply; a type missing from that list still goes on to the rate
        // check.
        if (SamplingRules.rules.isEmpty()) {
            // 规则还没下来，先按默认拦截列表判断
            if (SamplingRules.blockedTypes.contains(statsType)) {
                return false;
            }
        }
        if (!SamplingRules.rates.containsKey(statsType)) {
            // 这种不在采样的列表里
            return true;
        } else {
            // Rates are per mille: the draw is 0..999 and passes when below the rate. A rate of
            // 250 passes about a quarter of calls, 0 never passes and 1000 always passes.
            int per = SamplingRules.rates.get(statsType);
            if ((per >= 0) && (per <= 1000)) {
                Random random = new Random();
                // Seeding from the nanosecond clock gives calls in the same millisecond their own
                // values.
                random.setSeed(System.nanoTime());
                int value = random.nextInt(1000);
                return value < per;
            } else {
                // Rates outside 0..1000 reject every call of that type.
                return false; // <0 || >1000
            }
        }
    }

    /**
     * 检查锁日志 上报了 word | operate 边界
     */
    public static void reportOverflow(String sdkType, Context context) {
        // An sdkType other than word or operate skips both checks and reports with only the type
        // suffix, for example up_sdk_type=other.
        String reason = "";
        if (sdkType.equals("word")) {
            // The flag is read through Stats.appContext but written through the given context.
            // Once it is true, later calls that day return before counting.
            if (Prefs.getBoolean(Stats.appContext, false, "DAY_WORD_OVER_FLOW")) {
                // 已经检查过了  不再处理
                return;
            }

            if (Stats.getDayWordCount() >= Config.instance.wordThreshold) {
                // 超过阈值
                Prefs.putBoolean(context, true, "DAY_WORD_OVER_FLOW");

                // The word branch appends the number with no separator. A threshold of 100 gives
                // threshold100up_sdk_type=word, while operate gives
                // threshold=100up_sdk_type=operate.
                reason = "threshold" + Config.instance.wordThreshold;
            } else {
                return;
            }
        } else if (sdkType.equals("operate")) {
            if (Prefs.getBoolean(Stats.appContext, false, "DAY_EVENT_OVER_FLOW")) {
                // 已经检查过了 不再处理
                return;
            }

            if (Stats.getDayEventCount() >= SamplingRules.eventThreshold) {
                // 超过阈值
                Prefs.putBoolean(context, true, "DAY_EVENT_OVER_FLOW");
                reason = "threshold=" + SamplingRules.eventThreshold;
            } else {
                return;
            }
        }

        reason = reason + "up_sdk_type=" + sdkType;

        Reporter r = Reporter.getInstance(context);
        try {
            // The reason's hash code travels as the second argument, so equal reasons produce
            // equal keys. Any failure while reporting is only printed.
            r.reportOccurrence(reason, String.valueOf(reason.hashCode()));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the whole response body as a string. Every failure, including a non-2xx status,
     * leaves as a RuntimeException that carries the URL and the cause's message.
     */
    public static String httpGet(String requestUrl, Context context) {
        URL url;
        HttpURLConnection conn = null;
        try {
            Trace.log(16, null, "");
            url = new URL(requestUrl);
            conn = (HttpURLConnection) url.openConnection();
            // Both timeouts are 10000 ms, so a stalled server makes the call throw instead of
            // blocking indefinitely.
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(10000);

            conn.setRequestMethod("GET");
            conn.setRequestProperty("connection", "Keep-Alive");

            conn.setRequestProperty("Accept-Charset", "UTF-8");
            conn.setRequestProperty("Accept-Language", Locale.getDefault().toString());
            conn.setRequestProperty("User-Agent", UserAgents.get(context));
            int code = conn.getResponseCode();

            // This exception is caught by the outer catch below and rewrapped, so callers see the
            // doGetUrl message rather than this one.
            if (code < 200 || code >= 300) {
                throw new RuntimeException("responseCode is not 200 ... " + conn.getResponseCode());
            }

            InputStream is = conn.getInputStream();
            ByteArrayOutputStream buffer = null;
            try {
                buffer = new ByteArrayOutputStream();

                int nRead;
                byte[] data = new byte[128];
                // Copies the stream in 128-byte chunks until read returns -1. The buffer's
                // toString then decodes with the platform default charset.
                while ((nRead = is.read(data)) != -1) {
                    buffer.write(data, 0, nRead);
                }

                buffer.flush();
                Trace.dump(buffer.toString());

                return buffer.toString();
            } finally {
                Closer.closeQuietly(is);
                Closer.closeQuietly(buffer);
            }
        } catch (Exception e) {
            throw new RuntimeException("doGetUrl: " + requestUrl + "\nresponse has Exception: " + e.getMessage());
        } finally {
            // The connection is disconnected on success and on failure alike, after the inner
            // finally has closed the stream.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }


    // read a 33-bit timestamp from the adaptation field of the packet at the given position
    public static long parseTimestamp(ByteReader data, int size, int trackId) {
        // size is used as the absolute offset of the packet start. Every rejection returns the
        // same negative sentinel, which callers must test for.
        data.seek(size);
        if (data.limit - data.position < 5) {
            // not enough data for the packet header
            return -9223372036854775807L;
        }

        int packetStart = data.readInt();
        if ((packetStart & 0x800000) != 0) {
            // transport error indicator is set
            return -9223372036854775807L;
        }

        // Bits 8 to 20 of the four header bytes hold the 13-bit track id. A packet from any other
        // track is ignored.
        int validTrackId = (packetStart & 0x1FFF00) >> 8;
        if (validTrackId != trackId) {
            return -9223372036854775807L;
        }

        int hasValue = packetStart & 0x00000020;

        if (hasValue == 0) {
            // no adaptation field
            return -9223372036854775807L;
        }

        int headerLength = data.readUnsignedByte();
        if (headerLength < 7) {
            // adaptation field too short for a timestamp
            return -9223372036854775807L;
        } else {
            // Seven bytes are needed after the length byte: one flag byte plus the six timestamp
            // bytes read below.
            if (data.limit - data.position < 7) {
                // not enough data to read ts information
                return -9223372036854775807L;
            }
        }

        // flags
        int flag = data.readUnsignedByte();
        boolean hasPts = (flag & 0x00000010) == 0x00000010;
        if (!hasPts) {
            return -9223372036854775807L;
        }

        // read timestamp bytes
        byte[] pts = new byte[6];
        data.readBytes(pts, 0, 6);

        // Builds 33 bits: the first four bytes supply bits 32..1 and the top bit of the fifth
        // supplies bit 0. For bytes 00 00 00 01 80 the result is (1<<1)|(0x80>>7) = 3. The last
        // byte is never used.
        long timestamp = (pts[0] & 0xFFL) << 25 |
                ((pts[1] & 0xFFL) << 17) |
                ((pts[2] & 0xFFL) << 9) |
                ((pts[3] & 0xFFL) << 1) |
                ((pts[4] & 0xFFL) >> 7);

        return timestamp;
    }

    /**
     * 获取referrer
     */
    public void handleReferrer(Context context, Intent intent) {
        // The SDK is initialised with the application context before the intent is handed on.
        if (context == null || context.getResources() == null) {
            return;
        }

        Context appContext = context.getApplicationContext();
        Sdk.getInstance().init(appContext);

        ReferrerReceiver receiver = new ReferrerReceiver();
        // The intent is also given to a ReferrerReceiver first, so that receiver's handling runs
        // before the parsing below.
        receiver.onReceive(context, intent);

        try {
            // A null action throws here, and the catch at the end only prints it, as it does for
            // any other failure in this block.
            String action = intent.getAction();

            if (action.equals("com.android.vending.INSTALL_REFERRER")) {
                String referrer = intent.getStringExtra("referrer");
                if (referrer != null) {
                    String referrerDecode = URLDecoder.decode(referrer, "UTF-8");
                    Map<String, String> map = DiyThemeApplyHelper.parse(referrerDecode);

                    Map<String, Object> params = new HashMap<>();
                    if (map != null) {
                        String gaId;
                        // The lock on GaIdHolder.class keeps the lazy load from preferences and
                        // the read as one step, so concurrent calls see one value. An empty stored
                        // id is read again on the next call.
                        synchronized (GaIdHolder.class) {
                            if (TextUtils.isEmpty(GaIdHolder.gaId)) {
                                GaIdHolder.gaId = PrefsReader.getString("pref_ga_id", "");
                            }
                            gaId = GaIdHolder.gaId;
                        }
                        // Without an advertising id, the referrer is parked in ReferrerStore
                        // statics and ReferrerTask is queued on the IO worker. Otherwise it is
                        // saved at once with the id.
                        if (TextUtils.isEmpty(gaId)) {
                            ReferrerStore.referrer = referrerDecode;
                            ReferrerStore.params = map;
                            WorkMan.getInstance().obtain(Void.class)
                                    .submit(WorkMode.IO(),
                                            new ReferrerTask());
                        } else {
                            ReferrerStore.save(context, referrerDecode, map, gaId);
                        }

                        String source = map.get("utm_source");
                        params.put("pref_utm_source", source);
                        if ("sharkie".equalsIgnoreCase(source)) {
                            params.put("pref_is_kika_promotion_sharkie", true);
                        }
                        String medium = "";
                        String content = "";
                        // Only this source records medium, content and the theme flags. A medium
                        // that fails to decode keeps its raw value.
                        if ("emojitheme".equalsIgnoreCase(source)) {
                            medium = map.get("utm_medium");
                            try {
                                medium = URLDecoder.decode(medium, "UTF-8");
                            } catch (Exception e) {
                            }
                            params.put("pref_is_from_theme", true);
                            params.put("utm_medium", medium);

                            content = map.get("utm_content");
                            params.put("utm_content", content);

                            PrefsWriter.putBoolean(
                                    AppState.INSTANCE.getContext(),
                                    "sp_key_is_theme_to_kika",
                                    true
                            );
                        }
                    }
                    // Runs even when parsing gave a null map, then saving an empty map. The local
                    // broadcast goes out for every non-null referrer.
                    Settings2.saveMap(params);
                    Intent broadcast = new Intent();
                    broadcast.setAction("com.kikatech.action.referrer");
                    broadcast.addCategory(Intent.CATEGORY_DEFAULT);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(broadcast);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a Failure when ResultHelper finds an exception in the result. Otherwise it returns
     * the result wrapped in a Mapped when a cancellation callback is given, or unchanged when it
     * is null.
     */
    public static final Object wrapResult(Object result, Callback onCancellation) {
        Throwable e = ResultHelper.exceptionOf(result);
        if (e == null) {
            if (onCancellation != null) {
                result = new Mapped(result, onCancellation);
            }
        } else {
            result = new Failure(e);
        }
        return result;
    }

    public static void saveLastUsedTime() {
        Settings2.putLong("app_last_used_time", System.currentTimeMillis());
    }

    /**
     * Passing the same throwable twice is skipped, so an exception is never added as suppressed to
     * itself.
     */
    public static final void addSuppressed(Throwable e, Throwable exception) {
        if (e != exception) {
            Suppression.instance.addSuppressed(e, exception);
        }
    }

    // keys[i] -> values[i]
    public static HashMap<Character, Character> zipToMap(char[] keys, char[] values) {
        // values must be at least as long as keys, and extra values are ignored. When a key
        // repeats, the later pairing wins.
        HashMap<Character, Character> map = new HashMap<>(keys.length);
        for (int i = 0; i < keys.length; i++) {
            map.put(keys[i], values[i]);
        }
        return map;
    }

    /**
     * Repeated characters collapse, so "aab" yields a set of size 2.
     */
    public static HashSet<Character> toCharSet(String s) {
        HashSet<Character> set = new HashSet<>();
        char[] chars = s.toCharArray();
        for (char ch : chars) {
            set.add(ch);
        }
        return set;
    }

    public static HashSet<String> toStringSet(String[] strings) {
        HashSet<String> set = new HashSet<>(strings.length);
        for (String s : strings) {
            set.add(s);
        }
        return set;
    }

    /**
     * Returns null for null input or for any write or read failure.
     */
    public static byte[] deflate(byte[] data) {
        if (data == null) {
            return null;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        OutputStream deflater = new DeflaterOutputStream(stream);
        try {
            deflater.write(data);
        } catch (Exception e) {
            return null;
        } finally {
            // The deflater goes through closeSafely before the bytes are read, so any finishing it
            // does is already in the output array.
            IoUtils.closeSafely(deflater);
        }
        try {
            return stream.toByteArray();
        } catch (Exception e) {
            return null;
        } finally {
            IoUtils.closeSafely(stream);
        }
    }

    public static boolean equal(Object a, Object b) {
        // Two nulls count as equal. A null a with a non-null b is false, and equals is never
        // called on null.
        return a == b || a != null && a.equals(b);
    }

    /**
     * Returns null when ReflectionGuard blocks this class or the class is absent. Any other
     * throwable goes to ReflectionGuard.handleThrowable first.
     */
    public static final Class<?> findClass(String name) {
        boolean blocked = ReflectionGuard.isBlocked(AppUtils.class);
        Class<?> clazz = null;
        if (blocked) {
            return null;
        }
        try {
            clazz = Class.forName(name);
        } catch (ClassNotFoundException e) {
            // class not present
        } catch (Throwable e) {
            ReflectionGuard.handleThrowable(e, AppUtils.class);
        }
        return clazz;
    }

    /**
     * getDeclaredMethod finds methods of any access declared on clazz itself, but not inherited
     * ones. A missing method gives null without involving the guard.
     */
    public static final Method getDeclaredMethod(Class<?> clazz, String name, Class<?>... args) {
        boolean blocked = ReflectionGuard.isBlocked(AppUtils.class);
        Method method = null;
        if (blocked) {
            return null;
        }
        try {
            try {
                method = clazz.getDeclaredMethod(name, Arrays.copyOf(args, args.length));
            } catch (NoSuchMethodException e) {
                // method not present
            }
            return method;
        } catch (Throwable e) {
            ReflectionGuard.handleThrowable(e, AppUtils.class);
            return null;
        }
    }

    /**
     * The preference is read once and then served from the static. A stored value of -1 makes
     * every call read it again.
     */
    public static int getLastResIndex() {
        if (lastResIndex == -1) {
            lastResIndex = Settings2.getInt("sp_last_res_index", 0);
        }
        return lastResIndex;
    }

    /**
     * Unlike getDeclaredMethod, this finds only public methods, inherited ones included.
     */
    public static final Method getMethod(Class<?> clazz, String name, Class<?>... args) {
        boolean blocked = ReflectionGuard.isBlocked(AppUtils.class);
        Method method = null;
        if (blocked) {
            return null;
        }
        try {
            try {
                method = clazz.getMethod(name, Arrays.copyOf(args, args.length));
            } catch (NoSuchMethodException e) {
                // method not present
            }
            return method;
        } catch (Throwable e) {
            ReflectionGuard.handleThrowable(e, AppUtils.class);
            return null;
        }
    }

    public static StringBuilder joinChars(ArrayList<Character> list) {
        StringBuilder builder = new StringBuilder();
        for (Character character : list) {
            builder.append(character.charValue());
        }
        return builder;
    }

    // returns 0 for an empty or unparsable date
    public static long parseDate(String date) {
        // Expects the pattern yyyy-MM-dd HH:mm:ss in the default locale and time zone. Null, empty
        // and unparsable input all return 0.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (date != null) {
            try {
                if (!date.isEmpty()) {
                    return format.parse(date).getTime();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return 0L;
    }

    public static final void hide(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * A null target is passed through uncast, which suits static methods. A target that is not a
     * clazz instance fails the cast and reaches handleThrowable.
     */
    public static final Object invokeMethod(Class<?> clazz, Method method, Object target, Object... args) {
        if (ReflectionGuard.isBlocked(AppUtils.class)) {
            return null;
        }
        try {
            Object receiver = target != null ? clazz.cast(target) : target;
            try {
                return method.invoke(receiver, Arrays.copyOf(args, args.length));
            } catch (IllegalAccessException | InvocationTargetException e) {
                // invocation failed
            }
            // Access and invocation failures also return null, so callers cannot tell them apart
            // from a method that returned null.
            return null;
        } catch (Throwable e) {
            ReflectionGuard.handleThrowable(e, AppUtils.class);
            return null;
        }
    }

    public static final Object unwrapResult(Object state) {
        // Reverses wrapResult for failures: a Failure is turned back into CollectionUtils.failure
        // of its cause, and anything else is returned as is.
        return state instanceof Failure ? CollectionUtils.failure(((Failure) state).cause) : state;
    }

    public static final void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void showDialogOnce(FragmentManager manager, DialogFragment fragment, String tag) {
        try {
            // A fragment already registered under the tag stops a second copy from being shown.
            // Exceptions thrown by show are only printed.
            if (manager.findFragmentByTag(tag) == null) {
                fragment.show(manager, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final String getStackTraceString(Throwable e) {
        // Flushing the PrintWriter before reading the StringWriter makes sure all of the trace has
        // been written.
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        e.printStackTrace(printWriter);
        printWriter.flush();
        String s = writer.toString();
        return s;
    }


    @Override
    public void clearView(View view) {
        // Resets the translation applied in onDraw, so a recycled view does not keep a drag
        // offset.
        ViewCompat.setTranslationX(view, 0f);
        ViewCompat.setTranslationY(view, 0f);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, View view, float dX, float dY,
                       int actionState, boolean isCurrentlyActive) {
        // Moves the view by the drag offsets directly rather than drawing on the canvas.
        ViewCompat.setTranslationX(view, dX);
        ViewCompat.setTranslationY(view, dY);
    }

    @Override
    public void onSelected(View view) {
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView recyclerView,
                           View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {

    }

    private static final String TAG = "FirebaseCrashlytics";

    public static void logException(Throwable e) {
        // Routes through the shared INSTANCE at the error level, which isLoggable always lets
        // through.
        INSTANCE.logError(e.getMessage(), e);
    }

    public void logVerbose(String message) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(TAG, message, /* tr= */ null);
        }
    }

    public void logDebug(String message) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(TAG, message, /* tr= */ null);
        }
    }

    public void logWarning(String message, Throwable tr) {
        if (isLoggable(Log.WARN)) {
            Log.w(TAG, message, tr);
        }
    }

    public void logError(String message, Throwable tr) {
        if (isLoggable(Log.ERROR)) {
            Log.e(TAG, message, tr);
        }
    }

    public boolean isLoggable(int level) {
        // Levels from INFO up are always logged. VERBOSE and DEBUG appear only when Log.isLoggable
        // enables them for the tag, so logWarning and logError are never filtered.
        return Log.INFO <= level || Log.isLoggable(TAG, level);
    }


    public static AppUtils cachedInstance;

    // cached value of "sp_last_res_index", -1 until read
    public static int lastResIndex = -1;

    /**
     * Declared after the other statics but only used from logException, so its place in static
     * initialisation does not matter to the shown code.
     */
    public static final AppUtils INSTANCE = new AppUtils();

}
