package rx_activity_result;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import rx.Emitter;
import rx.Observable;

/**
 * Stand-in for RxActivityResult (package rx_activity_result, RxJava 1), which no registry here
 * serves. A fragment starts an activity for a result through a headless child fragment, and the
 * result is emitted once that activity finishes; the headless fragment then removes itself.
 */
public final class RxActivityResult {
    private RxActivityResult() {
    }

    public static <T extends Fragment> Builder<T> on(T fragment) {
        return new Builder<>(fragment);
    }

    public static final class Builder<T extends Fragment> {
        private final T ui;

        Builder(T ui) {
            this.ui = ui;
        }

        /** Starts the activity on subscription; onPreResult, when given, runs before the result is emitted. */
        public Observable<Result<T>> startIntent(Intent intent, OnPreResult<?> onPreResult) {
            return Observable.create(emitter -> {
                HolderFragment holder = new HolderFragment();
                holder.intent = intent;
                holder.listener = (resultCode, data) -> {
                    Observable<?> before = onPreResult == null ? Observable.empty() : onPreResult.response(resultCode, data);
                    before.subscribe(ignored -> { }, emitter::onError, () -> {
                        emitter.onNext(new Result<>(resultCode));
                        emitter.onCompleted();
                    });
                };
                ui.getChildFragmentManager().beginTransaction().add(holder, null).commitNow();
            }, Emitter.BackpressureMode.BUFFER);
        }
    }

    interface ResultListener {
        void onResult(int resultCode, Intent data);
    }

    /** Starts the activity when created and hands its result on. */
    public static final class HolderFragment extends Fragment {
        Intent intent;
        ResultListener listener;

        @Override public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // After a restore the intent and listener are gone: the result has no one to go to.
            if (intent != null) {
                startActivityForResult(intent, 1);
            }
        }

        @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (listener != null) {
                listener.onResult(resultCode, data);
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
