/*
 * Fills each news_list_item row with a banner image, a title, HTML-rendered content and a release
 * time.
 */
package com.jalravel.driver.ui.adapter;

import android.os.Build;
import android.text.Html;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalravel.driver.R;
import com.jalravel.driver.common.bean.NewsListBean;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NewsAdapter extends BaseQuickAdapter<NewsListBean.ListBean, BaseViewHolder> {



    public NewsAdapter(List<NewsListBean.ListBean> listBeans) {
        super(R.layout.news_list_item, listBeans);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @NotNull NewsListBean.ListBean bean) {
        AppCompatImageView appCompatImageView = holder.getView(R.id.news_list_item_banner_image_view);
        // Glide shows the icon_banner mipmap while loading and rounds the image's corners. The
        // radius is the dp_4 dimension converted to pixels, with the int cast dropping any
        // fraction, and the second argument 0 is the margin.
        Glide.with(getContext()).load(bean.getImgUrl()).apply(RequestOptions.placeholderOf(R.mipmap.icon_banner).transform(new RoundedCornersTransformation((int) getContext().getResources().getDimension(R.dimen.dp_4), 0))).into(appCompatImageView);
        holder.setText(R.id.news_list_item_title_text_view, bean.getTitle());
        // Html.fromHtml with a flags argument exists only from API 24 (N); older devices use the
        // single-argument form. Either way the content is shown as styled text rather than raw
        // markup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.setText(R.id.news_list_item_content_text_view, Html.fromHtml(bean.getContent(), Html.FROM_HTML_MODE_LEGACY));
        } else {

            holder.setText(R.id.news_list_item_content_text_view, Html.fromHtml(bean.getContent()));
        }

        holder.setText(R.id.news_list_item_date_text_view, bean.getReleaseTime());
    }
}
