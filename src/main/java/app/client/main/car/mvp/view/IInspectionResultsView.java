package app.client.main.car.mvp.view;

/**
 * The vehicle check result screen; it only reads what the check screen hands on.
 */
public interface IInspectionResultsView {
}
