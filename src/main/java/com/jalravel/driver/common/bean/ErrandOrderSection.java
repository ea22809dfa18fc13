package com.jalravel.driver.common.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;

/**
 * One row of the errand order history: a header carrying its title, or an order
 * (ErrandOrderListBean.ListBean).
 */
public class ErrandOrderSection extends JSectionEntity {
    private final boolean header;
    private final Object object;

    public ErrandOrderSection(boolean header, Object object) {
        this.header = header;
        this.object = object;
    }

    @Override
    public boolean isHeader() {
        return header;
    }

    public Object getObject() {
        return object;
    }
}
