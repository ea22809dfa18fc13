/*
 * Shows the user's bank cards in a vertical list and passes the tapped one to EventBus listeners.
 * onCreate binds the views and injects WalletPresenter through the withdraw subcomponent. initView
 * then builds the list and asks the presenter for the cards, which arrive in showBankCards.
 * setListener must run after initView, because it attaches to the adapter created there. The
 * bankCards list goes to the adapter when the adapter is created and is filled later.
 */
package com.jalravel.driver.ui.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding4.view.RxView;
import com.jalravel.common.base.BaseBean;
import com.jalravel.common.base.BaseConstant;
import com.jalravel.common.event.EventMessage;
import com.jalravel.driver.R;
import com.jalravel.driver.common.base.CommonBackActivity;
import com.jalravel.driver.common.bean.BankCardListBean;
import com.jalravel.driver.common.bean.MyWalletBean;
import com.jalravel.driver.module.WithdrawModule;
import com.jalravel.driver.presenter.WalletPresenter;
import com.jalravel.driver.mvp.view.BankCardView;
import com.jalravel.driver.ui.adapter.SelectBankAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SelectBankActivity extends CommonBackActivity implements BankCardView {

    @Inject
    WalletPresenter bankPresenter;
    @BindView(R.id.title_bar_back_image_view)
    AppCompatImageView mBackImageView;
    @BindView(R.id.title_bar_title_text_view)
    AppCompatTextView mTitleTextView;
    @BindView(R.id.select_bank_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Backing list given to SelectBankAdapter. showBankCards only appends to it, and this class
     * calls loadBankCards once, from initView.
     */
    private List<BankCardListBean.ListBean> bankCards = new ArrayList<>();
    private SelectBankAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_bank);
        ButterKnife.bind(this);

        // Injection must finish before initView, which calls bankPresenter.loadBankCards.
        getAppComponent()
                .withdrawSubcomponent(new WithdrawModule(this))
                .injectSelectBankActivity(this);

        initView();

        setListener();
    }

    @Override
    protected void initView() {
        mTitleTextView.setText(R.string.select_bank);

        initRecyclerView();

        bankPresenter.loadBankCards();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // getDimension returns pixels as a float and the int cast drops the fraction, so 27.5 px
        // becomes a 27 px gap.
        mRecyclerView.addItemDecoration(new SpacingItemDecoration((int) getResources().getDimension(R.dimen.dp_10)));

        adapter = new SelectBankAdapter(bankCards);
        adapter.setEmptyView(R.layout.empty_view);
        mRecyclerView.setAdapter(adapter);
    }

    private View createEmptyView() {
        // Passing the recycler view as parent gives the inflated view its layout params; false
        // keeps it from being attached.
        return getLayoutInflater().inflate(R.layout.empty_view, mRecyclerView, false);
    }

    @Override
    protected void setListener() {
        RxView.clicks(mBackImageView)
                .subscribe(v -> finish()).isDisposed();

        // Whoever subscribes to EventMessage code 1001 receives the card at the tapped position. The
        // screen closes right after posting.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            EventMessage dataHolder = new EventMessage(1001);
            // The lambda's adapter parameter shadows the field, and position indexes that
            // adapter's current data.
            dataHolder.setData(adapter.getData().get(position));
            EventBus.getDefault().post(dataHolder);
            finish();
        });
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base class tears down.
        bankPresenter.onDestroy();

        super.onDestroy();
    }

    @Override
    public void netDisconnection(String tag) {
        showToast(getString(R.string.common_network_unavailable));
    }

    @Override
    public void onError(String tag, String message) {

    }

    @Override
    public void netDisconnection(Boolean isRefresh) {

    }

    @Override
    public void onError(String tag, String message, Boolean isRefresh) {

    }

    @Override
    public void onError(String tag, Throwable throwable) {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void showBankCards(BaseBean<BankCardListBean> bankCardListBeanBaseBean) {
        // On SUCCESS, a null data object or a null list leaves the cards
        // unchanged. A non-null list is appended, not swapped in.
        if (bankCardListBeanBaseBean.getCode() == BaseConstant.SUCCESS) {
            BankCardListBean data = bankCardListBeanBaseBean.getData();
            if (data != null && data.getList() != null) {
                bankCards.addAll(data.getList());
                adapter.setList(bankCards);
            }
        } else if (bankCardListBeanBaseBean.getCode() == BaseConstant.NOT_LOGIN) {
            saveLoginState(false);
            logout();
        } else {
            showToast(bankCardListBeanBaseBean.getMessage());
        }
    }

    @Override
    public void showWallet(BaseBean<MyWalletBean> myWalletBeanBaseBean) {

    }

    private static class SpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int offset;

        private SpacingItemDecoration(int offset) {
            this.offset = offset;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Only the top edge gets the offset, so the gap also appears above the first card and
            // none is added below the last.
            outRect.top = offset;
        }
    }
}
