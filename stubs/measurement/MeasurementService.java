// Stand-in, not the vendor's code.
package measurement;

import android.os.RemoteException;
import java.util.List;

public interface MeasurementService {
    List getConditionalProperties(String prefix, String name, AppInfo app) throws RemoteException;
    List getConditionalPropertiesForApp(String app, String prefix, String name) throws RemoteException;
}
