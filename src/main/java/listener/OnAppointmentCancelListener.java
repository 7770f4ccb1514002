package listener;

/**
 * Told when the user cancels a booking (or a rescue request) from a list; gets its number.
 */
public interface OnAppointmentCancelListener {
    void onCancelApply(String appointmentNum);
}
