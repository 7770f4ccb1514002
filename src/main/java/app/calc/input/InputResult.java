package app.calc.input;

/**
 * What the plate keyboard has typed so far: the plate number and whether every field is filled.
 */
public class InputResult {

    public final String number;
    public final boolean completed;

    public InputResult(String number, boolean completed) {
        this.number = number;
        this.completed = completed;
    }
}
