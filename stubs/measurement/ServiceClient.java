// Stand-in, not the vendor's code.
package measurement;

public class ServiceClient {
    public MeasurementService service;
    public Runtime runtime;
    public void onServiceUsed() {
    }
}
