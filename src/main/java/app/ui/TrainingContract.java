package app.ui;

/**
 * The calls that TrainingPresenter's view makes on it.
 */
public interface TrainingContract {

}
