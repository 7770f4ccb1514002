package contract;

/** What RemoteControlPresenter offers its view. */
public interface RemoteControlContract {
}
