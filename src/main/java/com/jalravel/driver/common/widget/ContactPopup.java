/*
 * Bottom sheet for phoning one of two stored numbers. The constructor keeps both numbers and a
 * mode flag. onCreate wires cancel and two dial rows, then either hides the send row or labels and
 * shows both rows. A dial row closes the sheet and hands its number to callPhone. callPhone shows
 * a centered toast for an empty number and otherwise starts an ACTION_CALL intent. getMaxHeight
 * limits the height.
 */
package com.jalravel.driver.common.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.jalravel.common.widget.toast.ToastHelper;
import com.jalravel.driver.R;

public class ContactPopup extends BottomPopupView {

    /**
     * 联系电话
     */
    private String sendPhone, takePhone;

    /**
     * 是否只需要联系客服
     */
    private boolean contactOnly;

    /**
     * The parameters run take then send, while the fields are declared send first. Swapping the
     * two string arguments at a call site makes each row dial the other number.
     */
    public ContactPopup(@NonNull Context context, boolean contactOnly, String takePhone, String sendPhone) {
        super(context);
        this.contactOnly = contactOnly;
        this.takePhone = takePhone;
        this.sendPhone = sendPhone;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_contact_bottom;
    }

    @Override
    protected void onDismiss() {
    }

    /**
     * 自定义Toast
     */
    private void showToast(String msg) {
        // Returns quietly when there is no context or no text, so callers need not check either.
        if (getContext() == null || TextUtils.isEmpty(msg)) {
            return;
        }
        ToastHelper.getInstance(getContext()).setGravity(Gravity.CENTER, 0, 0).showMessage(msg);
    }

    /**
     * 打电话
     *
     * @param phone 要打的电话号码
     */
    private void callPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号为空!");
        } else {
            // ACTION_CALL places the call directly instead of opening the dialer, which Android
            // permits only when the app holds the call-phone permission. FLAG_ACTIVITY_NEW_TASK
            // lets the intent start from a context that need not be an Activity.
            Uri uri = Uri.parse("tel:" + phone);
            Intent intent = new Intent(Intent.ACTION_CALL, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Cancel closes the sheet and dials nothing.
        findViewById(R.id.contact_popup_cancel_tv).setOnClickListener((v) -> {
            dismiss();
        });
        // In both dial handlers dismiss() runs before the call is placed.
        findViewById(R.id.contact_popup_contact_take_address_tv).setOnClickListener((v) -> {
            dismiss();
            callPhone(takePhone);
        });
        findViewById(R.id.contact_popup_contact_send_address_tv).setOnClickListener((v) -> {
            dismiss();
            callPhone(sendPhone);
        });
        // In contact-only mode the take-address row is relabelled as the service contact but still
        // dials takePhone. The send row and its divider are hidden.
        if (contactOnly) {
            findViewById(R.id.contact_popup_contact_send_address_tv).setVisibility(GONE);
            findViewById(R.id.contact_popup_contact_send_address_v).setVisibility(GONE);

            ((TextView) findViewById(R.id.contact_popup_contact_take_address_tv)).setText(R.string.contact_service);
        } else {
            ((TextView) findViewById(R.id.contact_popup_contact_take_address_tv)).setText(R.string.contact_take_address);
            ((TextView) findViewById(R.id.contact_popup_contact_send_address_tv)).setText(R.string.contact_send_address);

            findViewById(R.id.contact_popup_contact_send_address_tv).setVisibility(VISIBLE);
            findViewById(R.id.contact_popup_contact_send_address_v).setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getMaxHeight() {
        // Height is capped at 70% of XPopupUtils.getAppHeight, e.g. 2000 gives 1400.
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.7f);
    }
}
