package contract;

/** What BindStepThreePresenter offers its view. */
public interface IBindStepThreePresenter {
}
