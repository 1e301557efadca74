package com.dralabex.baselib.utils.notify;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * String-keyed event bus: register(tag) gives a stream, post(tag, content) sends content to every
 * stream registered under that tag, and OnEvent delivers it on the main thread.
 */
public class RxBus {

    private static final String TAG = "RxBus";
    private static volatile RxBus instance;

    private final Map<String, List<Subject<Object>>> mSubjects = new HashMap<>();

    public static RxBus $() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    private RxBus() {
    }

    public synchronized Observable<Object> register(String tag) {
        List<Subject<Object>> subjects = mSubjects.get(tag);
        if (subjects == null) {
            subjects = new ArrayList<>();
            mSubjects.put(tag, subjects);
        }
        Subject<Object> subject = PublishSubject.create().toSerialized();
        subjects.add(subject);
        return subject;
    }

    /**
     * Ends the stream registered last under the tag, for a tag that one screen at a time holds.
     */
    public synchronized void unregister(String tag) {
        List<Subject<Object>> subjects = mSubjects.get(tag);
        if (subjects != null && !subjects.isEmpty()) {
            unregister(tag, subjects.get(subjects.size() - 1));
        }
    }

    /**
     * Ends this stream of the tag, for screens that share a tag and may close in any order.
     */
    public synchronized void unregister(String tag, Observable<Object> observable) {
        List<Subject<Object>> subjects = mSubjects.get(tag);
        int index = subjects == null ? -1 : subjects.indexOf(observable);
        if (index < 0) {
            return;
        }
        subjects.remove(index).onComplete();
        if (subjects.isEmpty()) {
            mSubjects.remove(tag);
        }
    }

    public Disposable OnEvent(Observable<Object> observable, Consumer<Object> onNext) {
        return observable.observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e(TAG, "event handler failed", throwable);
            }
        });
    }

    public void post(String tag) {
        post(tag, tag);
    }

    public void post(String tag, Object content) {
        List<Subject<Object>> subjects;
        synchronized (this) {
            List<Subject<Object>> registered = mSubjects.get(tag);
            if (registered == null) {
                return;
            }
            subjects = new ArrayList<>(registered);
        }
        for (Subject<Object> subject : subjects) {
            subject.onNext(content);
        }
    }
}
