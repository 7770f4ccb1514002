package app.network.model;

/**
 * Envelope of every VCK server answer: ecode 0 is success, anything else an error with its emsg;
 * data is the operation's result.
 */
public class VckResponse<T> {
    private int ecode;
    private String emsg;
    private T data;

    public int getEcode() {
        return ecode;
    }

    public String getEmsg() {
        return emsg;
    }

    public T getData() {
        return data;
    }
}
