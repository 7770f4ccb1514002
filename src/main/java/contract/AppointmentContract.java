package contract;

/** What MineAppointmentPresenter offers its view. */
public interface AppointmentContract {

    void loadMaintenancePage(int pageNum);

    void cancelAppointment(String id);
}
