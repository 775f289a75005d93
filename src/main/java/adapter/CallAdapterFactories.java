package adapter;

import retrofit2.CallAdapter;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit calls are returned as RxJava 2 Observables.
 */
public class CallAdapterFactories {
    public static CallAdapter.Factory create() {
        return RxJava2CallAdapterFactory.create();
    }
}
