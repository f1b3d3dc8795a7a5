// Stand-in for the keyboard host's service registry (host program, not in this tree).
package service;

import java.util.EnumMap;
import java.util.Map;

public final class ServiceManager {
    private static final Map<ServiceType, Object> services = new EnumMap<>(ServiceType.class);

    /** Creates the type's implementation class on first use and keeps it. */
    public static synchronized Object getService(ServiceType type) {
        Object service = services.get(type);
        if (service == null) {
            try {
                service = type.serviceClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + type, e);
            }
            services.put(type, service);
        }
        return service;
    }
}
