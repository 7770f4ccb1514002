package callbacks;

/** What BatteryPreheatingListPresenter offers its view. */
public interface BatteryPreheatingListContract {
}
