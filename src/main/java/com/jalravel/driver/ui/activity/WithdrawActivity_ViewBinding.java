/*
 * Binds the withdrawal screen's fourteen view fields to their layout ids and clears them again.
 * The one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches any given root. unbind nulls every field and the stored target, so the bindings can be
 * cleared exactly once.
 */
package com.jalravel.driver.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalravel.driver.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind detects that state.
     */
    private WithdrawActivity target;

    @UiThread
    public WithdrawActivity_ViewBinding(WithdrawActivity target) {
        // Searching the decor view covers the whole window content, so the layout must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawActivity_ViewBinding(WithdrawActivity target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the field when the id is absent from
        // the hierarchy or the view is not of the requested class. A layout change therefore
        // surfaces here at bind time rather than later as a null.
        target.mBackImageView = Utils.findRequiredViewAsType(source, R.id.title_bar_back_image_view, "field 'mBackImageView'", AppCompatImageView.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_bar_title_text_view, "field 'mTitleTextView'", AppCompatTextView.class);
        target.mRecordTextView = Utils.findRequiredViewAsType(source, R.id.title_bar_right_text_view, "field 'mRecordTextView'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.title_bar_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mDebitCardTv = Utils.findRequiredViewAsType(source, R.id.withdraw_debit_card_tv, "field 'mDebitCardTv'", AppCompatTextView.class);
        target.mDebitCardLl = Utils.findRequiredViewAsType(source, R.id.withdraw_debit_card_ll, "field 'mDebitCardLl'", LinearLayoutCompat.class);
        target.mBankNumberTv = Utils.findRequiredViewAsType(source, R.id.withdraw_bank_number_tv, "field 'mBankNumberTv'", AppCompatEditText.class);
        target.mBankNumberLl = Utils.findRequiredViewAsType(source, R.id.withdraw_bank_number_ll, "field 'mBankNumberLl'", LinearLayoutCompat.class);
        target.mUserNameEt = Utils.findRequiredViewAsType(source, R.id.withdraw_user_name_et, "field 'mUserNameEt'", AppCompatEditText.class);
        target.mUserNameLl = Utils.findRequiredViewAsType(source, R.id.withdraw_user_name_ll, "field 'mUserNameLl'", LinearLayoutCompat.class);
        target.mBalanceEt = Utils.findRequiredViewAsType(source, R.id.withdraw_balance_et, "field 'mBalanceEt'", AppCompatEditText.class);
        target.mCurBalanceTv = Utils.findRequiredViewAsType(source, R.id.withdraw_cur_balance_tv, "field 'mCurBalanceTv'", AppCompatTextView.class);
        target.mAllWithdrawTv = Utils.findRequiredViewAsType(source, R.id.withdraw_all_withdraw_tv, "field 'mAllWithdrawTv'", AppCompatTextView.class);
        target.mWithdrawBtn = Utils.findRequiredViewAsType(source, R.id.withdraw_withdraw_btn, "field 'mWithdrawBtn'", AppCompatButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references means the activity object no longer holds on to the view
        // hierarchy.
        target.mBackImageView = null;
        target.mTitleTextView = null;
        target.mRecordTextView = null;
        target.mToolbar = null;
        target.mDebitCardTv = null;
        target.mDebitCardLl = null;
        target.mBankNumberTv = null;
        target.mBankNumberLl = null;
        target.mUserNameEt = null;
        target.mUserNameLl = null;
        target.mBalanceEt = null;
        target.mCurBalanceTv = null;
        target.mAllWithdrawTv = null;
        target.mWithdrawBtn = null;
    }
}
