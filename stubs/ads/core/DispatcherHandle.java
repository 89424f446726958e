// Stand-in, not the vendor's code.
package ads.core;

public class DispatcherHandle {
    public DispatcherHandle withPeriod(int window, PeriodId periodId) {
        return null;
    }
    public DispatcherHandle forPeriod(int window, PeriodId periodId) {
        return null;
    }
}
