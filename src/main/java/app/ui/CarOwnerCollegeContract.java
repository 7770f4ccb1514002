package app.ui;

/**
 * The calls that CarOwnerCollegePresenter's view makes on it.
 */
public interface CarOwnerCollegeContract {

}
