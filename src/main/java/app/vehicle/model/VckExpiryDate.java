/*
 * Holds a span as separate day, hour and minute counts, with plain accessors and a bracketed
 * toString. Each value is stored as given, so nothing keeps hours below 24 or minutes below 60.
 * For example, setHours(30) stays 30 hours.
 */
package app.vehicle.model;

public class VckExpiryDate {
    public long days;
    public long hours;
    public long minutes;

    public long getDays() {
        return days;
    }


    public long getHours() {return hours;}


    public long getMinutes() {return minutes;}


    public void setDays(long days) {
        this.days = days;
    }


    public void setHours(long hours) {this.hours = hours;}


    public void setMinutes(long minutes) {this.minutes = minutes;}


    @Override
    public String toString() {
        return "VckExpiryDate [days=" + days + ", hours=" + hours + ", minutes=" + minutes + "]";
    }
}
