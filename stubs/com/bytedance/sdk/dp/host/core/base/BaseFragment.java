// Stand-in for the content SDK's internals: base of its screens, shown through an androidx fragment it owns.
package com.bytedance.sdk.dp.host.core.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment {
    protected IPresenter presenter;
    private View rootView;
    private final Host host = new Host();

    public BaseFragment() {
        host.owner = this;
    }

    public Fragment getFragment() {
        return host;
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
    }

    protected abstract Object getLayoutResId();

    protected abstract IPresenter createPresenterView();

    protected abstract void initView(View rootView);

    protected void onShow() {
    }

    protected void onResume() {
    }

    protected void onPause() {
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    public void destroy() {
    }

    public void onDetach() {
    }

    protected void addLuckView(View luckView) {
        if (luckView != null && rootView instanceof ViewGroup) {
            ((ViewGroup) rootView).addView(luckView);
        }
    }

    protected View findViewById(int id) {
        return rootView.findViewById(id);
    }

    public Activity getHostActivity() {
        return host.getActivity();
    }

    public Context getContext() {
        return host.getContext();
    }

    public Resources getResources() {
        return host.getResources();
    }

    public static class Host extends Fragment {
        private BaseFragment owner;

        @Override
        @SuppressWarnings("unchecked")
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            owner.onCreate(savedInstanceState);
            owner.presenter = owner.createPresenterView();
            owner.presenter.setView(owner);
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            owner.rootView = inflater.inflate((Integer) owner.getLayoutResId(), container, false);
            return owner.rootView;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            owner.initView(view);
            owner.onShow();
        }

        @Override
        public void onResume() {
            super.onResume();
            owner.onResume();
            owner.onVisible();
        }

        @Override
        public void onPause() {
            super.onPause();
            owner.onPause();
            owner.onInvisible();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            owner.presenter.detach();
            owner.destroy();
        }

        @Override
        public void onDetach() {
            super.onDetach();
            owner.onDetach();
        }
    }
}
