// Part of the RxPermissions stand-in (com.github.tbruyelle:rxpermissions, not served by the Maven
// registry): the headless fragment that makes the platform request and receives its result.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

/**
 * The library's fragment calls setRetainInstance(true) so it survives a configuration change; this
 * one does not, so if the activity is recreated while a request is open, the new fragment has no
 * pending answer for it and the result is skipped.
 */
public class RxPermissionsFragment extends Fragment {

    private static final int REQUEST_CODE = 42;

    /** Pending answers by permission name. */
    private final Map<String, ReplaySubject<Permission>> pending = new HashMap<>();

    boolean isGranted(String name) {
        return ContextCompat.checkSelfPermission(requireContext(), name) == PackageManager.PERMISSION_GRANTED;
    }

    Observable<Permission> answerOf(String name) {
        ReplaySubject<Permission> subject = pending.get(name);
        if (subject == null) {
            subject = ReplaySubject.create();
            pending.put(name, subject);
        }
        return subject;
    }

    void request(String[] names) {
        requestPermissions(names, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            ReplaySubject<Permission> subject = pending.remove(permissions[i]);
            if (subject == null) {
                continue;
            }
            boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            subject.onNext(new Permission(permissions[i], granted,
                    shouldShowRequestPermissionRationale(permissions[i])));
            subject.onComplete();
        }
    }
}
