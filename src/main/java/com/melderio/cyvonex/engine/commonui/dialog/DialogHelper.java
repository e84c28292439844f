/*
 * Tracks one dialog fragment at a time in a static field. Every show overload resolves its text,
 * either from a string resource or given directly, and passes it to showDialog. showDialog first
 * dismisses the current fragment. It then builds a new fragment whose dialog is an
 * ActivityLifecycleAdapter titled with that text, and shows it under progressTag. dismissDialog
 * clears the static reference, so a repeat call does nothing.
 */
package com.melderio.cyvonex.engine.commonui.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentManager;

import com.melderio.cyvonex.engine.commonui.R;

import widget.ActivityLifecycleAdapter;
import app.util2.AppContext;
import app.util2.Logger;

public class DialogHelper {
	public static final String TAG = "a";
	/**
	 * VKDialogFragment uses this style for its ProgressDialog when no OnCallDialog is set.
	 */
	public static final int dialogStyle = R.style.Base_AlertDialog;


	/**
	 * Fragment tag shared by every dialog shown through showDialog.
	 */
	public static final String progressTag = DialogHelper.class.getSimpleName() + ":progress";
	/**
	 * Fragment last shown by showDialog, or null after dismissDialog. It is static, so all callers
	 * share it, and it stays held until dismissed.
	 */
	public static VKDialogFragment dialogFragment;
	public static long lastShowTime = 0;

	public static void dismissDialog(){
		// A fragment whose show is still pending is dismissed too: the removal runs after the
		// pending add, so a dialog closed in the frame it was opened does not stay on screen.
		if(dialogFragment != null){
			Logger.e( "VKDialogFragment","closeDialog,dialogFragment parent" + dialogFragment.getParentFragment());
			dialogFragment.dismissAllowingStateLoss();
			dialogFragment = null;
		}
	}

	public static void showLegacy(android.app.FragmentManager fm, int style, boolean cancelable, Object object) {

	}



	public static VKDialogFragment showDefault(FragmentManager fm){
		return showDialog(fm,"",true,null);
	}


	public static VKDialogFragment showResIdDialog(final FragmentManager fm, @StringRes final int strResId) {
		return showResIdDialogWithListener(fm, strResId, true, null);

	}

	/**
	 * 显示一个Dialog，设置是否允许点击其他界面取消退出
	 *
	 */
	public static VKDialogFragment showResIdDialogCancelable(FragmentManager fm, @StringRes int strResId, boolean cancelable) {
		return showResIdDialogWithListener(fm, strResId, cancelable, null);
	}


	public static VKDialogFragment showResIdDialogWithListener(final FragmentManager fm, @StringRes final int strResId,
															   boolean cancelable, VKDialogFragment.OnDialogCancelListener cancelListener) {

		// Resolved through the application context, so strResId must name a string resource of the
		// app.
		String str = AppContext.getInstance().getString(strResId);
		return showDialog(fm,str,cancelable,cancelListener);
	}



	public static VKDialogFragment showTextDialog(FragmentManager fm, final String text) {

		return showDialog(fm, text, true, null);

	}

	public static VKDialogFragment showTextDialogCancelable(FragmentManager fm, final String text, boolean cancelable) {

		return showDialog(fm, text, cancelable, null);

	}

	public static VKDialogFragment showDialog(FragmentManager fm, final String text,
			boolean cancelable, VKDialogFragment.OnDialogCancelListener cancelListener) {
		// Dismissing first matters because the field is overwritten below. Without it, the
		// previous dialog would stay open with no reference left in this helper to close it.
		dismissDialog();
		dialogFragment = VKDialogFragment.newInstance(new VKDialogFragment.OnCallDialog() {
			@Override
			public Dialog getDialog(Context context) {

				// Runs only when the fragment creates its dialog, using the Context that
				// VKDialogFragment passes in.
				Dialog dialog = new ActivityLifecycleAdapter(context);
				dialog.setTitle(text);
				return dialog;
			}
		}, cancelable, cancelListener);
		dialogFragment.show(fm, progressTag);
		// The returned fragment is the same object held in dialogFragment.
		return dialogFragment;
	}

}
