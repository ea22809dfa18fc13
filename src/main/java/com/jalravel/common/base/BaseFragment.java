/*
 * Fragments extend this class for the host context, a subscription bag and loading calls. The
 * loading calls are forwarded to the host activity's dialog when that activity implements
 * BaseView. mContext is only set once onAttach runs, so it is null before attachment. onDestroy
 * disposes the subscriptions if a subclass has created them.
 */
package com.jalravel.common.base;

import android.content.Context;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Base of the fragments: the host context (set on attach), subscriptions, and the host screen's
 * loading dialog.
 */
public abstract class BaseFragment extends Fragment implements BaseView {
    protected Context mContext;
    /**
     * Never created here; a subclass must assign it, and onDestroy skips the dispose while it is
     * null.
     */
    protected CompositeDisposable mCompositeDisposable;

    protected abstract void initView();

    protected abstract void setListener();

    public abstract void setEditTextCursorLocation(EditText editText);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    /**
     * Errors are only printed unless a screen shows them.
     */
    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void showLoading(String message) {
        // Before attach or after detach getActivity() is null, which fails instanceof, so the call
        // is silently dropped.
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).showLoading(message);
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).hideLoading();
        }
    }
}
