/*
 * Shows short toasts and snackbars from literal text, a resource id or a format string, and
 * throttles rapid clicks through one static timestamp. showToast(int) and showToastText skip
 * non-positive ids and empty text, and the text overloads all route through showToastText. The
 * action snackbar stays up indefinitely and is returned so the caller can dismiss it.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.Snackbar;

public class ToastUtils {


    public static boolean isRapidClick(){
        // Returns true when called within 1200 ms of the last accepted call. Rapid calls leave
        // lastClickTime unchanged, so the window counts from the last accepted call. For example,
        // after a call accepted at 10,000 ms, a call at 11,000 is rapid and one at 11,300 is
        // accepted. A diff of zero or less is never rapid.
        long firstClickTime = System.currentTimeMillis();
        long diff = firstClickTime - lastClickTime;
        if(0 < diff && diff < THRESHOLD){
            return true;
        }
        lastClickTime = firstClickTime;
        return false;
    }

    /**
     * 提示特殊事件的 Action
     *
     * @param view
     * @param message
     * @param action
     * @param onClickListener
     */
    public static Snackbar showSnackbarAction(@NonNull View view, String message, String action, View.OnClickListener onClickListener) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(action, onClickListener);
        snackbar.show();
        return snackbar;
    }
    public static void showSnackbar(@NonNull View v,int resMsg,String msg,Snackbar.Callback callback){
        int len = Snackbar.LENGTH_SHORT;
        String showMsg = "";
        // A value of -1 selects the literal msg; any other value is read as a string resource id.
        if(resMsg!= -1) {
            showMsg = v.getContext().getString(resMsg);
        }else{
            showMsg = msg;
        }
        Snackbar snackbar = Snackbar.make(v,showMsg,len);
        snackbar.setCallback(callback);
        snackbar.show();
    }

    public static void showToast(Context context, int resId) {
        if (resId <= 0)
            return;
        Toast toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        toast.show();
    }
    public static void showToastText(Context context,CharSequence text){
        // Null or empty text shows nothing.
        if(TextUtils.isEmpty(text))
            return;
        Toast toast = Toast.makeText(context, text,Toast.LENGTH_SHORT);
        toast.show();
    }
    public static void show(Context context, CharSequence text) {
        showToastText(context, text);
    }

    public static void showToast(Context context, String text) {
        showToastText(context, text);
    }

    public static void showText(Context context, CharSequence text) {
        showToastText(context, text);
    }

    public static void showToastFormatted(Context context,int resId,String param) {
        Toast toast = null;
        // -1 shows param as is, and nothing when param is empty. Otherwise the resource string is
        // a format with param as its one argument, so a resource of Hi %s with Bo shows Hi Bo, and
        // a null param shows the resource string unformatted.
        if (resId == -1) {

                if(param!=null && !TextUtils.isEmpty(param))
                    toast = Toast.makeText(context, param, Toast.LENGTH_SHORT);


        }  else {

            if (param != null){
                String msg = String.format(context.getString(resId), param);
                toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            }else
                toast = Toast.makeText(context, context.getString(resId), Toast.LENGTH_SHORT);

        }

        if (toast != null)
            toast.show();
    }
    /**
     * Public and static, so a single click window is shared by every caller.
     */
    public static long lastClickTime;
    private static final int THRESHOLD = 1200;

}
