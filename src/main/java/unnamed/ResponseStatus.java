/*
 * Carries a numeric response code and a success flag, both fixed when constructed and read through
 * getters.
 */
package unnamed;

public class ResponseStatus {

    private int code;
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public ResponseStatus(int code, boolean success) {

        this.code = code;
        this.success = success;
    }

    public int getCode() {
        return code;
    }

}
