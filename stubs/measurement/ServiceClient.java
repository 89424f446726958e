// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package measurement;

public class ServiceClient {
    public MeasurementService service;
    public Runtime runtime;
    public void onServiceUsed() {
    }
}
