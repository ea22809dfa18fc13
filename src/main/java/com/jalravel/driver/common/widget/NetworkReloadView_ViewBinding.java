/*
 * Looks up NetworkReloadView's reload button, icon image and hint text view by id in a source
 * view, stores them in the target's fields, and clears them again on unbind(). The two-argument
 * constructor does the lookups. The one-argument form uses the target itself as the source.
 * unbind() may run only once per binding.
 */
package com.jalravel.driver.common.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalravel.driver.R;

public class NetworkReloadView_ViewBinding implements Unbinder {
    /**
     * Kept so unbind() knows which view's fields to clear; it is set to null once unbind() has
     * run.
     */
    private NetworkReloadView target;

    @UiThread
    public NetworkReloadView_ViewBinding(NetworkReloadView target) {
        this(target, target);
    }

    @UiThread
    public NetworkReloadView_ViewBinding(NetworkReloadView target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, when the id is missing or the view has
        // another type, so a changed layout fails at bind time rather than later.
        target.mReloadButton = Utils.findRequiredViewAsType(source, R.id.connected_to_network_reload_button, "field 'mReloadButton'", AppCompatButton.class);
        target.mIconImageView = Utils.findRequiredViewAsType(source, R.id.reload_network_icon_image_view, "field 'mIconImageView'", AppCompatImageView.class);
        target.mHintImageView = Utils.findRequiredViewAsType(source, R.id.reload_network_hint_image_view, "field 'mHintImageView'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NetworkReloadView target = this.target;
        // A second unbind() call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mReloadButton = null;
        target.mIconImageView = null;
        target.mHintImageView = null;
    }
}
