package rx_activity_result;

import android.content.Intent;

import rx.Observable;

/**
 * Stand-in for RxActivityResult's OnPreResult: work to finish on the result before it is emitted.
 */
public interface OnPreResult<T> {
    Observable<T> response(int resultCode, Intent data);
}
