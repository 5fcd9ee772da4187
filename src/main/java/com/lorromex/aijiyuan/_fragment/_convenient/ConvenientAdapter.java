/*
 * Fills the convenient grid with one cell layout: a ConvenientItem shows its title, and any other
 * entry, such as a blank, shows empty text.
 */
package com.lorromex.aijiyuan._fragment._convenient;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.xsrm.news.neihuang.R;

public class ConvenientAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public ConvenientAdapter() {
        super(R.layout.item_focus_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The instanceof test lets entries that are not items through without a
        // ClassCastException.
        helper.setText(R.id.tv_type, item instanceof ConvenientSection.ConvenientGroup.ConvenientItem
                ? ((ConvenientSection.ConvenientGroup.ConvenientItem) item).getTitle() : "");
    }

    public static class ConvenientChildAdapter extends ConvenientAdapter {
        public ConvenientChildAdapter(Context context, int groupIndex) {
            super();
        }
    }
}
