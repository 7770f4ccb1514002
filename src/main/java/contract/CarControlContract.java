package contract;

/** What EngineeringTestingPresenter offers its view. */
public interface CarControlContract {
}
