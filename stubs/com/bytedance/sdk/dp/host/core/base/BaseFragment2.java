// Stand-in for the content SDK's internals: a page that runs as an androidx or a platform fragment, whichever the host has.
package com.bytedance.sdk.dp.host.core.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public abstract class BaseFragment2 {
    protected Fragment fragment;
    protected android.app.Fragment appFragment;
    protected View rootView;
    private Bundle arguments;

    protected abstract Object getLayoutId();

    protected abstract void onFragmentCreated(@Nullable Bundle savedInstanceState);

    protected abstract void onInitViews(View rootView);

    protected abstract void onLoadData();

    public void onDestroyView() {
    }

    public Fragment getFragment() {
        if (fragment == null) {
            fragment = new SupportFragment();
            ((SupportFragment) fragment).page = this;
        }
        return fragment;
    }

    public android.app.Fragment getAppFragment() {
        if (appFragment == null) {
            appFragment = new AppFragment();
            ((AppFragment) appFragment).page = this;
        }
        return appFragment;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public Activity getActivity() {
        return fragment != null ? fragment.getActivity() : appFragment != null ? appFragment.getActivity() : null;
    }

    public Context getContext() {
        return getActivity();
    }

    public Resources getResources() {
        return getActivity().getResources();
    }

    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    /** The manager this page was added to, when it runs as an androidx fragment. */
    public FragmentManager getFragmentManager() {
        return fragment == null ? null : fragment.getFragmentManager();
    }

    /** The manager of this page's own children, when it runs as a platform fragment. */
    public android.app.FragmentManager getChildFragmentManager() {
        return appFragment == null ? null : appFragment.getChildFragmentManager();
    }

    public boolean isFullScreen() {
        Activity activity = getActivity();
        return activity != null
                && (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    private View createView(LayoutInflater inflater, ViewGroup container) {
        Object layout = getLayoutId();
        rootView = layout instanceof View ? (View) layout : inflater.inflate((Integer) layout, container, false);
        onInitViews(rootView);
        return rootView;
    }

    public static class SupportFragment extends Fragment {
        private BaseFragment2 page;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            page.onFragmentCreated(savedInstanceState);
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return page.createView(inflater, container);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            page.onLoadData();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            page.onDestroyView();
        }
    }

    public static class AppFragment extends android.app.Fragment {
        private BaseFragment2 page;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            page.onFragmentCreated(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return page.createView(inflater, container);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            page.onLoadData();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            page.onDestroyView();
        }
    }
}
