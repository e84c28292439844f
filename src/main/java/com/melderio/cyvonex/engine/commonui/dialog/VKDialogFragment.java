/*
 * A DialogFragment whose dialog comes from a caller-supplied OnCallDialog factory. When no factory
 * is set, it falls back to a ProgressDialog in the helper's style. newInstance stores the factory,
 * cancel listener and cancelable flag directly on the instance. Show and dismiss failures are
 * logged rather than thrown, onStart clears the window dim, and several lifecycle callbacks also
 * report to an analytics tracker.
 */
package com.melderio.cyvonex.engine.commonui.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util2.Logger;

public class VKDialogFragment extends DialogFragment {
	public static final String TAG = "VKDialogFragment";
	/**
	 * Called only when the dialog is cancelled, after the framework's own cancel handling, not on
	 * every dismiss.
	 */
	private OnDialogCancelListener mCancelListener;
	/**
	 * Dialog factory; when null, onCreateDialog returns a ProgressDialog.
	 */
	private OnCallDialog mOnCallDialog;

	public interface OnDialogCancelListener {
		void onCancel();
	}

	public interface OnCallDialog {
		 Dialog getDialog(Context context);
	}

	/**
	 * Two-argument form with no cancel listener.
	 */
	public static VKDialogFragment newInstance(OnCallDialog listener, boolean cancelable) {
		return newInstance(listener, cancelable, null);
	}

	@Override
	public void dismiss() {
		// Exceptions from the framework dismiss, such as those after state is saved, are logged
		// and swallowed, so callers never see them.
		try {
			super.dismiss();
		} catch (Exception e) {
			Logger.e(TAG,"dismiss error:" + e.getMessage());
		}
	}

	@Override
	public void dismissAllowingStateLoss() {
		try {
			super.dismissAllowingStateLoss();
		} catch (Exception e) {
			Logger.e(TAG,"dismissAllowingStateLoss error:" + e.getMessage());
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		Logger.d(TAG,"onCancel");
		if (mCancelListener != null) {
			mCancelListener.onCancel();
		}
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		if (mOnCallDialog != null) {
			// The factory receives the host activity, which is null if the fragment is not
			// attached.
			return mOnCallDialog.getDialog(getActivity());
		} else {
			return new ProgressDialog(getContext(), DialogHelper.dialogStyle);
		}
	}

	@Override
	public void onDismiss(@NonNull DialogInterface dialog) {
		super.onDismiss(dialog);
		Logger.d(TAG,"onDismiss");
	}

	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		Logger.i(TAG,"onStart,dialog=" + dialog);
		// Runs on every start, so the dim is cleared again each time the fragment comes back to
		// the foreground.
		if (dialog != null) {
			Window window = getDialog().getWindow();
			final WindowManager.LayoutParams lpWindow = window.getAttributes();
			// remove dim
			lpWindow.dimAmount = 0.0f;
			window.setAttributes(lpWindow);
			// A ProgressDialog, which onCreateDialog returns when no factory is set, is dismissed
			// as soon as the fragment starts, so only factory-built dialogs stay visible.
			if (dialog instanceof ProgressDialog) {
				dialog.dismiss();
			}
		}
	}

	@Override
	public int show(@NonNull FragmentTransaction transaction,  @Nullable String tag) {
		try {
			return super.show(transaction, tag);
		} catch (Exception e) {
			Logger.e(TAG,"dismiss error:" + e.getMessage());
		}
		// -1 signals that showing threw, in place of the framework's back-stack id.
		return -1;
	}

	public static VKDialogFragment newInstance(OnCallDialog callDialog,
																						 boolean cancelable, OnDialogCancelListener cancelListener) {
		VKDialogFragment fragment = new VKDialogFragment();
		// The cancelable flag set on the fragment decides whether back or an outside touch can
		// cancel its dialog and reach onCancel.
		fragment.setCancelable(cancelable);
		fragment.mCancelListener = cancelListener;
		fragment.mOnCallDialog = callDialog;
		return fragment;
	}

	@SensorsDataInstrumented
	@Override
	public void onHiddenChanged(boolean hidden) {
		// Each tracked callback runs the framework call first, then reports the same event to
		// FragmentTrackHelper.
		super.onHiddenChanged(hidden);
		FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
	}

	@SensorsDataInstrumented
	@Override
	public void onPause() {
		super.onPause();
		FragmentTrackHelper.trackFragmentPause(this);
	}

	@SensorsDataInstrumented
	@Override
	public void onResume() {
		super.onResume();
		FragmentTrackHelper.trackFragmentResume(this);
	}

	@SensorsDataInstrumented
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
	}

	@SensorsDataInstrumented
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
	}

}
