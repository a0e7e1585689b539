package com.landavo.base.app;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.landavo.base.inject.HasFragmentInjector;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base activity: injected by the application's activity injector, shows its layout, binds its
 * views and holds the injectors of the fragments it hosts.
 */
public abstract class BaseActivity extends AppCompatActivity implements HasFragmentInjector {

    DispatchingAndroidInjector<Fragment> fragmentInjector;

    private final BehaviorSubject<Lifecycle.Event> lifecycleEvents = BehaviorSubject.create();

    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        lifecycleEvents.onNext(Lifecycle.Event.ON_CREATE);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        lifecycleEvents.onNext(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public AndroidInjector<Fragment> fragmentInjector() {
        return fragmentInjector;
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    /** Ends a request when this activity is destroyed. */
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bindUntilEvent(lifecycleEvents, Lifecycle.Event.ON_DESTROY);
    }
}
