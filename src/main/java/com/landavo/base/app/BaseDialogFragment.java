package com.landavo.base.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.landavo.base.inject.HasFragmentInjector;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Base dialog fragment: injected on attach by the nearest host that holds fragment injectors (a
 * parent fragment, the activity, then the application), inflates its layout into the dialog,
 * binds its views, then sets up its listeners and shows its data.
 */
public abstract class BaseDialogFragment extends DialogFragment implements HasFragmentInjector {

    DispatchingAndroidInjector<Fragment> childFragmentInjector;

    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        BaseFragment.inject(this);
        super.onAttach(context);
    }

    @Override
    public AndroidInjector<Fragment> fragmentInjector() {
        return childFragmentInjector;
    }

    protected abstract int getLayoutId();

    /** Sets the listeners of the bound views and of the dialog (getDialog() is made by now). */
    protected void initListeners() {
    }

    /** Fills the bound views with the fragment's data. */
    protected void bindViewData() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initListeners();
        bindViewData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /** Shows the dialog; once the host's state is saved (after onStop) it is added without the state check. */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        if (manager.isStateSaved()) {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } else {
            show(manager, tag);
        }
    }
}
