/*
 * requestPermissions keeps only the permissions not yet granted and adds a RequestFragment for
 * them to the activity's fragment manager. The fragment asks in onCreate, maps the grant array to
 * one of three OnRequestPermissionResult callbacks, then clears its callback and removes itself.
 * The permissions and result fields carry the state from the helper to the fragment and must be
 * set before the commit. showExplainDialog and showSettingsGuide show the same dialog, whose OK
 * button opens the app's system settings page.
 */
package permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.cyvonex.app.permissions.iinterface.OnRequestPermissionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions. Permissions already granted (or none asked) succeed at once; the others
 * are requested through a headless fragment of the activity, whose result says granted, denied,
 * or denied for good ("don't ask again").
 */
public class PermissionHelper {
    private static final String TAG = "PermissionHelper";

    /**
     * An empty permissions array leaves the missing list empty, so success is reported at once
     * without any system dialog.
     */
    public static void requestPermissions(Activity activity, String[] permissions, OnRequestPermissionResult result) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            result.onPermissionRequestSuccess();
            return;
        }
        // A plain Activity has no support fragment manager to host the request, so it is reported
        // as denied rather than as never-ask-again.
        if (!(activity instanceof FragmentActivity)) {
            result.onPermissionRequestDenied();
            return;
        }
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.result = result;
        // commitNow runs the transaction before returning, which is why the fragment's fields are
        // set first. Allowing state loss avoids the exception a commit after onSaveInstanceState
        // would throw.
        fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
    }

    /** Explains why a permission is needed, with a way to the app's system settings. */
    public static void showExplainDialog(Activity activity, String message) {
        // A null or finishing activity gets no dialog and no callback.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> openSettings(activity))
                .show();
    }

    /**
     * Shows exactly the dialog of showExplainDialog.
     */
    public static void showSettingsGuide(Activity activity, String message) {
        showExplainDialog(activity, message);
    }

    private static void openSettings(Activity activity) {
        // ACTION_APPLICATION_DETAILS_SETTINGS with a package: URI opens this app's own settings
        // page, where the user can grant by hand a permission that was denied for good.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /** Asks once when added, reports, and removes itself. */
    public static class RequestFragment extends Fragment {
        /**
         * Only results carrying this request code are handled below.
         */
        private static final int REQUEST_CODE = 0x5e;
        /**
         * Both fields are set by requestPermissions before the commit. They are not saved in a
         * bundle, so they are null after the system recreates the fragment.
         */
        String[] permissions;
        OnRequestPermissionResult result;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Recreated by the system without a request: nothing to ask.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // The system's answer comes back to this fragment's onRequestPermissionsResult.
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] grants) {
            // result is null after a reply has been handled, so a second delivery is ignored.
            if (requestCode != REQUEST_CODE || result == null) {
                return;
            }
            // granted starts false for an empty grants array, so a reply with no entries is never
            // taken as success.
            boolean granted = grants.length > 0;
            boolean askAgain = false;
            for (int i = 0; i < grants.length; i++) {
                if (grants[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    // The rationale check is true after a plain denial and false once the user has
                    // chosen don't ask again. A single denial that can still be asked is enough
                    // for Denied. For example, grants {GRANTED, DENIED} with a rationale of true
                    // for the second entry gives Denied.
                    askAgain |= shouldShowRequestPermissionRationale(names[i]);
                }
            }
            if (granted) {
                result.onPermissionRequestSuccess();
            } else if (askAgain) {
                result.onPermissionRequestDenied();
            } else {
                result.onPermissionRequestNeverAskAgain();
            }
            // The callback is cleared before removal, so a late or repeated delivery reaches no
            // callback.
            result = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
