// Stand-in for the RxPermissions 0.9 library (not served by any registry): answers from the Android permission state; a missing permission is asked of the system and reported as it stands when subscribed (under Robolectric a test grants with ShadowApplication.grantPermissions).
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class RxPermissions {
    private static final int REQUEST_CODE = 42;
    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** One Permission per name, read when subscribed. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Permission>>() {
            @Override
            public ObservableSource<Permission> call() {
                List<Permission> answers = new ArrayList<Permission>();
                List<String> missing = new ArrayList<String>();
                for (String name : permissions) {
                    if (!isGranted(name)) missing.add(name);
                }
                if (!missing.isEmpty()) {
                    ActivityCompat.requestPermissions(mActivity, missing.toArray(new String[0]), REQUEST_CODE);
                }
                for (String name : permissions) {
                    boolean granted = isGranted(name);
                    answers.add(new Permission(name, granted,
                            !granted && ActivityCompat.shouldShowRequestPermissionRationale(mActivity, name)));
                }
                return Observable.fromIterable(answers);
            }
        });
    }

    /** true only when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).toList().toObservable().map(new Function<List<Permission>, Boolean>() {
            @Override
            public Boolean apply(List<Permission> answers) {
                for (Permission permission : answers) {
                    if (!permission.granted) return false;
                }
                return true;
            }
        });
    }
}
