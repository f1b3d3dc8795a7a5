// Stand-in for Firebase's ComponentRegistrarProcessor (renamed by the shrinker).
package components;

import com.google.firebase.components.ComponentRegistrar;
import java.util.List;

public interface RegistrarProcessor { List process(ComponentRegistrar registrar); }
