// Stand-in for XXPermissions (com.hjq.permissions): checks runtime permissions, asks for the missing ones through a headless Fragment's permission launcher, and opens the app's settings screen.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class XXPermissions {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor;

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            if (!this.permissions.contains(permission)) {
                this.permissions.add(permission);
            }
        }
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        IPermissionInterceptor hook = interceptor != null ? interceptor : new IPermissionInterceptor() {};
        Activity activity = findActivity(context);
        List<String> all = new ArrayList<>(permissions);
        List<String> missing = new ArrayList<>();
        for (String permission : all) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            hook.grantedPermissionRequest(activity, all, all, true, callback);
            return;
        }
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            // Nothing to ask the user from: report what is missing as refused.
            hook.deniedPermissionRequest(activity, all, missing, false, callback);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.setRequest(all, missing, hook, callback);
        ((FragmentActivity) activity).getSupportFragmentManager()
                .beginTransaction()
                .add(fragment, RequestFragment.class.getName())
                .commitAllowingStateLoss();
    }

    public static void startPermissionActivity(Context context, List<String> permissions) {
        Activity activity = findActivity(context);
        if (activity != null) {
            startPermissionActivity(activity, permissions);
            return;
        }
        Intent intent = settingsIntent(context);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * This stub ignores permissions and always opens the app's details screen; XXPermissions uses
     * the list to pick a settings page that suits those permissions.
     */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        activity.startActivity(settingsIntent(activity));
    }

    private static Intent settingsIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Asks the system for the missing permissions once, reports the answer and removes itself. */
    public static final class RequestFragment extends Fragment {

        private List<String> all;
        private List<String> missing;
        private IPermissionInterceptor hook;
        private OnPermissionCallback callback;

        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        void setRequest(List<String> all, List<String> missing, IPermissionInterceptor hook,
                        OnPermissionCallback callback) {
            this.all = all;
            this.missing = missing;
            this.hook = hook;
            this.callback = callback;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null || savedInstanceState != null) {
                // Recreated by the system without its request: nothing to report to.
                removeSelf();
                return;
            }
            // Every missing permission goes to the system dialog here; XXPermissions sends special
            // permissions, such as drawing over other apps, to their settings pages instead.
            launcher.launch(missing.toArray(new String[0]));
        }

        private void onResult(Map<String, Boolean> result) {
            Activity activity = getActivity();
            if (activity == null || callback == null) {
                removeSelf();
                return;
            }
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (String permission : all) {
                boolean ok = missing.contains(permission)
                        ? Boolean.TRUE.equals(result.get(permission))
                        : ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
                if (ok) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    // Refused without the system offering to explain: the user chose "don't ask again".
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        never = true;
                    }
                }
            }
            OnPermissionCallback target = callback;
            callback = null;
            removeSelf();
            if (denied.isEmpty()) {
                hook.grantedPermissionRequest(activity, all, granted, true, target);
                return;
            }
            if (!granted.isEmpty()) {
                hook.grantedPermissionRequest(activity, all, granted, false, target);
            }
            hook.deniedPermissionRequest(activity, all, denied, never, target);
        }

        private void removeSelf() {
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
