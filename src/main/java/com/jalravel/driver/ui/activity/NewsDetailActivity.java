/*
 * Reads the news item passed in the intent, binds the views, gets a presenter from the news
 * subcomponent, then fills the title, date and content. The presenter is used only to release it
 * on destroy. Of the NewsListView callbacks, only the tag-based disconnection does anything: it
 * shows a toast.
 */
package com.jalravel.driver.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalravel.common.base.BaseBean;
import com.jalravel.driver.R;
import com.jalravel.driver.common.base.CommonBackActivity;
import com.jalravel.driver.common.bean.NewsListBean;
import com.jalravel.driver.module.OrderListModule;
import com.jalravel.driver.mvp.view.NewsListView;
import com.jalravel.driver.presenter.NewsPresenter;

import javax.inject.Inject;

/**
 * Shows the news item the list opened it with (extra "NewsBean"): its title in the title bar,
 * its release time and its HTML content.
 */
public class NewsDetailActivity extends CommonBackActivity implements NewsListView {

    @BindView(R.id.title_bar_back_image_view)
    AppCompatImageView mBackImageView;
    @BindView(R.id.title_bar_title_text_view)
    AppCompatTextView mTitleTextView;
    @BindView(R.id.news_detail_date_text_view)
    AppCompatTextView mDateTextView;
    @BindView(R.id.news_detail_content_text_view)
    AppCompatTextView mContentTextView;

    /**
     * Set by the news subcomponent during onCreate. This screen calls it only in onDestroy.
     */
    @Inject
    NewsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        // Binding must come before initView, which writes text into these views.
        ButterKnife.bind(this);
        // Injection comes before initView so presenter is already set if initView finishes early,
        // because onDestroy still calls presenter.onDestroy in that case.
        getAppComponent().newsSubcomponent(new OrderListModule(this)).injectNewsDetailActivity(this);
        initView();
        setListener();
    }

    @Override
    protected void initView() {
        NewsListBean.ListBean bean = (NewsListBean.ListBean) getIntent().getSerializableExtra("NewsBean");
        // Without an item there is nothing to show, so the screen closes at once and leaves the
        // views empty.
        if (bean == null) {
            finish();
            return;
        }
        mTitleTextView.setText(bean.getTitle());
        mDateTextView.setText(bean.getReleaseTime());
        // A missing body becomes empty text instead of being handed to Html.fromHtml as null.
        String content = bean.getContent() == null ? "" : bean.getContent();
        // The flags overload of fromHtml exists from API 24 (N). FROM_HTML_MODE_LEGACY keeps the
        // older separation of block elements by blank lines, so both branches render alike.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mContentTextView.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY));
        } else {
            mContentTextView.setText(Html.fromHtml(content));
        }
    }

    @Override
    protected void setListener() {
        mBackImageView.setOnClickListener(v -> finish());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    /**
     * This screen loads no list; it shows the item it was started with.
     */
    @Override
    public void showNewsList(BaseBean<NewsListBean> bean, boolean isMore) {
    }

    @Override
    public void onError(Throwable ex) {
    }

    @Override
    public void onError(String tag, Throwable throwable) {
    }

    @Override
    public void onError(String tag, String message) {
    }

    @Override
    public void onError(String tag, String message, Boolean isRefresh) {
    }

    @Override
    public void netDisconnection(Boolean isRefresh) {
    }

    /**
     * Losing the network is the only callback the user hears about on this screen. The other error
     * and disconnection callbacks are empty.
     */
    @Override
    public void netDisconnection(String tag) {
        showToast(getString(R.string.common_network_unavailable));
    }
}
