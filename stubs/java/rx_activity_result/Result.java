package rx_activity_result;

/**
 * Stand-in for RxActivityResult's Result: the result code that the started activity set, for the
 * UI of type T that asked.
 */
public class Result<T> {
    /**
     * Unlike the library's Result, there is no data() or targetUI() here, so the returned Intent
     * is not kept.
     */
    private final int resultCode;

    Result(int resultCode) {
        this.resultCode = resultCode;
    }

    public int resultCode() {
        return resultCode;
    }
}
