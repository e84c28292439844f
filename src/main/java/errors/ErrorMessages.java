package errors;

import app.util2.AppContext;

import com.melderio.cyvonex.engine.language.R;

/** The message shown when a request fails without a message of its own. */
public class ErrorMessages {
    public static String getDefaultMessage() {
        return AppContext.get().getString(R.string.net_error);
    }
}
