package com.hjq.permissions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * Stand-in for XXPermissions' PermissionFragment: a headless fragment that makes the platform
 * permission request for XXPermissions, hands the answer on and removes itself.
 */
public final class PermissionFragment extends Fragment {

    interface Listener {
        void onResult(String[] permissions, int[] grantResults);
    }

    private static final int REQUEST_CODE = 1025;

    private String[] permissions;
    private Listener listener;

    static void request(FragmentActivity activity, List<String> permissions, Listener listener) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions.toArray(new String[0]);
        fragment.listener = listener;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) {
            // recreated by the system without its request: nothing to answer
            remove();
            return;
        }
        // Only runtime permissions pass through this fragment. XXPermissions' own fragment also
        // starts the settings page for a special permission and reports what the user chose there.
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE || listener == null) {
            return;
        }
        Listener answer = listener;
        listener = null;
        remove();
        answer.onResult(this.permissions, grantResults);
    }

    private void remove() {
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
