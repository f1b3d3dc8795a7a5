/*
 * Tests helpers on AppUtils: install-referrer handling, per-type sampling, reading a PCR from a
 * transport stream packet, an HTTP GET against a local backend, and wrapping failures into result
 * objects. Sampling and referrer storage read static state that tests fill in and tearDown empties
 * after each method.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import appdata.GaIdHolder;
import backend.BackendServer;
import collect.sampling.SamplingRules;
import media.ByteReader;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // These collections and the id are static, so without clearing they would carry over
        // between test methods.
        SamplingRules.rules.clear();
        SamplingRules.rates.clear();
        SamplingRules.blockedTypes.clear();
        GaIdHolder.gaId = null;
    }

    private static IntentFilter filter() {
        // Receivers match only this action with the default category, so the count covers just the
        // broadcast handleReferrer sends.
        IntentFilter filter = new IntentFilter("com.kikatech.action.referrer");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        return filter;
    }

    @Test
    public void referrerIntentIsParsedStoredAndBroadcast() {
        GaIdHolder.gaId = "ga-1";
        List<Intent> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent);
            }
        }, filter());
        Intent intent = new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source%3Demojitheme%26utm_medium%3Dtheme%2520a%26utm_content%3Dc1");
        new AppUtils().handleReferrer(context, intent);
        // Local broadcasts are delivered through the main looper, which must be drained before
        // counting receipts.
        shadowOf(Looper.getMainLooper()).idle();
        SharedPreferences stored = context.getSharedPreferences("install_referrer", Context.MODE_PRIVATE);
        assertEquals("emojitheme", stored.getString("utm_source", null));
        assertEquals("c1", stored.getString("utm_content", null));
        assertEquals("ga-1", stored.getString("ga_id", null));
        assertEquals(1, received.size());
    }

    @Test
    public void otherIntentsAreNotBroadcast() {
        List<Intent> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent);
            }
        }, filter());
        new AppUtils().handleReferrer(context, new Intent("other"));
        // The referrer action with no referrer extra is expected to broadcast nothing, just like
        // an unrelated action.
        new AppUtils().handleReferrer(context, new Intent("com.android.vending.INSTALL_REFERRER"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(received.isEmpty());
    }

    @Test
    public void samplingFollowsPerMilleRatesAndBlockedTypes() {
        SamplingRules.rates.put("never", 0);
        SamplingRules.rates.put("always", 1000);
        // Rates are per mille: 0 rejects every call, 1000 accepts every call, and 1001 lies
        // outside 0 to 1000 and is rejected; the loop repeats so a random draw can't pass by luck.
        SamplingRules.rates.put("broken", 1001);
        SamplingRules.blockedTypes.add("heavy");
        for (int i = 0; i < 20; i++) {
            assertFalse(AppUtils.isAllowed("never"));
            assertTrue(AppUtils.isAllowed("always"));
        }
        assertFalse(AppUtils.isAllowed("broken"));
        // A type with no rate is allowed; a blocked type is refused until the rules map holds a
        // version entry.
        assertTrue(AppUtils.isAllowed("unlisted"));
        assertFalse(AppUtils.isAllowed("heavy"));
        SamplingRules.rules.put("version", "1");
        assertTrue(AppUtils.isAllowed("heavy"));
    }

    private static byte[] packet(int pid, int flags, long pcr) {
        // Builds a minimal MPEG transport stream packet: sync byte 0x47, PID in bytes 1 and 2,
        // control 0x30 for adaptation field plus payload, a 7-byte adaptation field starting with
        // the flags byte, then the 33-bit PCR base whose lowest bit tops byte 10 beside the 0x7E
        // reserved bits. For pcr 0x123456789 the first base byte is pcr >> 25 = 0x91.
        return new byte[]{0x47, (byte) (pid >> 8), (byte) pid, 0x30, 7, (byte) flags,
                (byte) (pcr >> 25), (byte) (pcr >> 17), (byte) (pcr >> 9), (byte) (pcr >> 1), (byte) ((pcr & 1) << 7 | 0x7E), 0};
    }

    @Test
    public void tsReaderReadsThePcrOfItsTrack() {
        long pcr = 0x1_2345_6789L;
        assertEquals(pcr, AppUtils.parseTimestamp(new ByteReader(packet(0x100, 0x10, pcr)), 0, 0x100));
        // Long.MIN_VALUE + 1 is expected when there is no PCR to read: the PID differs, the PCR
        // flag 0x10 is clear, or the transport error bit 0x80 of byte 1 is set.
        assertEquals(-9223372036854775807L, AppUtils.parseTimestamp(new ByteReader(packet(0x101, 0x10, pcr)), 0, 0x100));
        assertEquals(-9223372036854775807L, AppUtils.parseTimestamp(new ByteReader(packet(0x100, 0x00, pcr)), 0, 0x100));
        byte[] error = packet(0x100, 0x10, pcr);
        error[1] |= (byte) 0x80;
        assertEquals(-9223372036854775807L, AppUtils.parseTimestamp(new ByteReader(error), 0, 0x100));
    }

    @Test
    public void httpGetReadsTheBodyAndThrowsOnA404() {
        // The backend listens on port 8765; stopping it in finally frees the port for the next
        // test.
        BackendServer server = BackendServer.start(8765);
        try {
            assertTrue(AppUtils.httpGet("http://127.0.0.1:8765/coolfont/list.json", context).contains("\"script\""));
            try {
                AppUtils.httpGet("http://127.0.0.1:8765/coolfont/missing.json", context);
                fail();
            } catch (RuntimeException e) {
                // A 404 is expected to surface as a RuntimeException whose message names the
                // missing file.
                assertTrue(e.getMessage().contains("missing.json"));
            }
        } finally {
            server.stop();
        }
    }

    @Test
    public void failuresRoundTripThroughTheResultHelpers() {
        IllegalStateException cause = new IllegalStateException("x");
        Object state = AppUtils.wrapResult(failures.CollectionUtils.failure(cause), null);
        assertSame(cause, ((state.Failure) state).cause);
        // Unwrapping the Failure and asking ResultHelper for its exception yields the same cause
        // object, while a plain value passes through wrapResult unchanged.
        assertSame(cause, results.ResultHelper.exceptionOf(AppUtils.unwrapResult(state)));
        assertEquals("ok", AppUtils.wrapResult("ok", null));
    }
}
