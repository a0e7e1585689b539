package com.landavo.base.app;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.landavo.base.R;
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

    private ProgressDialog progressDialog;

    /** Loading / error state laid over the content, made on first use. */
    private View stateView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        lifecycleEvents.onNext(Lifecycle.Event.ON_CREATE);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initTitle();
        initView();
        requestPermissions();
        initData();
        loadData();
    }

    @Override
    protected void onDestroy() {
        lifecycleEvents.onNext(Lifecycle.Event.ON_DESTROY);
        hideLoading();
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

    /** Sets the screen's title; runs first after the views are bound. */
    protected void initTitle() {
    }

    protected void initView() {
    }

    /** Asks for the permissions the screen needs once its views are set up, before its data. */
    protected void requestPermissions() {
    }

    protected void initData() {
    }

    /** Starts loading the screen's data; runs last in onCreate. */
    protected void loadData() {
    }

    /** This activity as a Context, for views and presenters that ask their host for one. */
    public Context getContext() {
        return this;
    }

    /** Ends a request when this activity is destroyed. */
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bindUntilEvent(lifecycleEvents, Lifecycle.Event.ON_DESTROY);
    }

    /** Lays a loading spinner over the content. */
    public void showLoading() {
        showState(true);
    }

    /** Lays a load-failed message over the content; a tap on it hides it and calls onReload(). */
    public void showLoadError() {
        showState(false);
    }

    /** Called when the user taps the load-failed message to try again. */
    protected void onReload() {
    }

    /** Shows a plain progress dialog with the given message. */
    public void showLoading(@StringRes int msgResId, boolean cancelable) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(getString(msgResId));
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    /** Hides the loading state over the content and the progress dialog. */
    public void hideLoading() {
        if (stateView != null) {
            stateView.setVisibility(View.GONE);
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void showState(boolean loading) {
        if (stateView == null) {
            ViewGroup content = findViewById(android.R.id.content);
            stateView = LayoutInflater.from(this).inflate(R.layout.base_layout_load_state, content, false);
            content.addView(stateView);
            stateView.setOnClickListener(v -> {
                if (stateView.findViewById(R.id.base_state_error_tv).getVisibility() == View.VISIBLE) {
                    stateView.setVisibility(View.GONE);
                    onReload();
                }
            });
        }
        stateView.findViewById(R.id.base_state_progress).setVisibility(loading ? View.VISIBLE : View.GONE);
        stateView.findViewById(R.id.base_state_error_tv).setVisibility(loading ? View.GONE : View.VISIBLE);
        stateView.setVisibility(View.VISIBLE);
        stateView.bringToFront();
    }
}
