package com.landavo.base.app;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.landavo.base.inject.HasFragmentInjector;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base fragment: injected on attach by the nearest host that holds fragment injectors (a parent
 * fragment, the activity, then the application), inflates its layout, binds its views and ends
 * bound requests when its view goes. It tells its subclass when it comes into the user's sight
 * (resumed and not hidden: onVisible, and lazyLoad the first time for each view) and leaves it
 * (onInvisible).
 */
public abstract class BaseFragment extends Fragment implements HasFragmentInjector {

    DispatchingAndroidInjector<Fragment> childFragmentInjector;

    private final BehaviorSubject<Lifecycle.Event> lifecycleEvents = BehaviorSubject.create();

    /** The view made from getLayoutResId(), kept for the list bases. */
    protected View rootView;

    private Unbinder unbinder;

    private ProgressDialog progressDialog;

    /** Whether the user sees this fragment now (resumed and not hidden). */
    private boolean visibleToUser;

    /** Whether lazyLoad ran for the current view. */
    private boolean lazyLoaded;

    @Override
    public void onAttach(@NonNull Context context) {
        inject(this);
        super.onAttach(context);
    }

    /** Injects a fragment through the injector of the nearest parent fragment, activity or application that has one. */
    static void inject(Fragment fragment) {
        for (Fragment parent = fragment.getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (parent instanceof HasFragmentInjector) {
                ((HasFragmentInjector) parent).fragmentInjector().inject(fragment);
                return;
            }
        }
        if (fragment.getActivity() instanceof HasFragmentInjector) {
            ((HasFragmentInjector) fragment.getActivity()).fragmentInjector().inject(fragment);
        } else if (fragment.getActivity() != null && fragment.getActivity().getApplication() instanceof HasFragmentInjector) {
            ((HasFragmentInjector) fragment.getActivity().getApplication()).fragmentInjector().inject(fragment);
        }
    }

    @Override
    public AndroidInjector<Fragment> fragmentInjector() {
        return childFragmentInjector;
    }

    protected abstract int getLayoutResId();

    protected void initView() {
    }

    protected void initData() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        rootView = view;
        unbinder = ButterKnife.bind(this, view);
        lifecycleEvents.onNext(Lifecycle.Event.ON_CREATE);
        initView();
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            setVisibleToUser(true);
        }
    }

    @Override
    public void onPause() {
        setVisibleToUser(false);
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            setVisibleToUser(!hidden);
        }
    }

    private void setVisibleToUser(boolean visible) {
        if (visible == visibleToUser) {
            return;
        }
        visibleToUser = visible;
        if (visible) {
            if (!lazyLoaded) {
                lazyLoaded = true;
                lazyLoad();
            }
            onVisible();
        } else {
            onInvisible();
        }
    }

    /** Runs the first time the user sees this fragment's view, before onVisible. */
    protected void lazyLoad() {
    }

    /** Runs each time the fragment comes into the user's sight. */
    protected void onVisible() {
    }

    /** Runs each time the fragment leaves the user's sight. */
    protected void onInvisible() {
    }

    @Override
    public void onDestroyView() {
        lazyLoaded = false;
        lifecycleEvents.onNext(Lifecycle.Event.ON_DESTROY);
        hideLoading();
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /** Runs a request on the io threads and hands its result to the main thread. */
    public <T> ObservableTransformer<T, T> ioScheduler() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Ends a request when this fragment's view is destroyed. */
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bindUntilEvent(lifecycleEvents, Lifecycle.Event.ON_DESTROY);
    }

    /** Shows a plain progress dialog with the given message. */
    public void showLoading(@StringRes int msgResId, boolean cancelable) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(requireContext());
        }
        progressDialog.setMessage(getString(msgResId));
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    /** Hides the progress dialog if it is shown. */
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
