/*
 * Checks that each request type accepts only the server replies it should, and that the service
 * registry hands out one instance per service type, of the type's declared class.
 */
package request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import service.ServiceManager;
import service.ServiceType;
import service.impl.StateService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestsAndServicesTest {
    @Test
    public void customUserIdAcceptsOnlyA200WithStatusOk() {
        CustomUserIdRequest request = new CustomUserIdRequest(0);
        assertEquals("/set_device_for_custom_id", request.getPath());
        CustomRequest.ResponseHandler handler = request.responseHandler();
        // The custom-id request succeeds only when the status is 200 and the body is JSON whose
        // status is "OK". Another status value, a missing status, a body that is not JSON, or a
        // non-200 code all count as failure.
        assertTrue(handler.onResponse(null, 200, "{\"status\":\"OK\"}"));
        assertFalse(handler.onResponse(null, 200, "{\"status\":\"error\"}"));
        assertFalse(handler.onResponse(null, 200, "{}"));
        assertFalse(handler.onResponse(null, 200, "not json"));
        assertFalse(handler.onResponse(null, 500, "{\"status\":\"ok\"}"));
    }

    @Test
    public void gdprConsentAcceptsAny200() {
        GdprConsentRequest request = new GdprConsentRequest(0);
        assertEquals("/opengdpr", request.getPath());
        // The consent request looks only at the HTTP code: any 200 succeeds, even with a body that
        // is not JSON.
        assertTrue(request.responseHandler().onResponse(null, 200, "not json"));
        assertFalse(request.responseHandler().onResponse(null, 404, "{\"status\":\"ok\"}"));
    }

    @Test
    public void stateServiceTypeGivesTheOneStateService() {
        Object service = ServiceManager.getService(ServiceType.SERVICE_STATE);
        assertTrue(service instanceof StateService);
        // Asking again returns the same object, so services are created once and kept.
        assertSame(service, ServiceManager.getService(ServiceType.SERVICE_STATE));
        // Every service type maps to an instance of exactly its serviceClass, not a subclass.
        for (ServiceType type : ServiceType.values()) {
            assertEquals(type.serviceClass, ServiceManager.getService(type).getClass());
        }
    }
}
