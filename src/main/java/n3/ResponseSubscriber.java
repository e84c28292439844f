package n3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melderio.cyvonex.engine.network.response.BaseResponse;

import errors.ErrorMessages;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for one request whose failures come as two texts: the message to show (the server's
 * localMsg, or the default message) and a detail for the log (the server's msg or the exception's
 * message). A response whose code is not 200 is a failure too.
 */
public abstract class ResponseSubscriber<T> implements Observer<T> {
    public static final int CODE_SUCCESS = 200;

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onNext(@NonNull T t) {
        if (t instanceof BaseResponse && ((BaseResponse<?>) t).getCode() != CODE_SUCCESS) {
            BaseResponse<?> response = (BaseResponse<?>) t;
            String localMsg = response.getLocalMsg();
            onError(localMsg == null || localMsg.isEmpty() ? defaultErrorMessage() : localMsg, response.getMsg());
            return;
        }
        onSuccess(t);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        onError(defaultErrorMessage(), e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(@NonNull T t);

    public abstract void onError(@NonNull String localMsg, @Nullable String detail);

    public String defaultErrorMessage() {
        return ErrorMessages.getDefaultMessage();
    }
}
