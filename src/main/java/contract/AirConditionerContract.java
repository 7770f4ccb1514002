package contract;

/** What AirConditionerPresenter offers its view. */
public interface AirConditionerContract {

    void onCommandSucceeded(String commandResult);

    void loadAirConditionerInfo();

    void getCarLocation();
}
