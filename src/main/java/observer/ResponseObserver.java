package observer;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for one request. Failures go to onFailure(throwable, isNetworkError); subclasses that
 * override onError(throwable, isNetworkError) instead receive them there.
 */
public abstract class ResponseObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e, e instanceof IOException);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);

    public void onFailure(Throwable throwable, boolean isNetworkError) {
        onError(throwable, isNetworkError);
    }

    public void onError(Throwable throwable, boolean isNetworkError) {
    }
}
