/*
 * Binds a question row of the department list: title, time, the like and dislike counts, and each
 * toggle, which is checked only when its flag is 1.
 */
package com.lorromex.aijiyuan._activity._politics._department;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xsrm.news.neihuang.R;

public class PoliticsDepartAdapter extends BaseQuickAdapter<PoliticsDepartItem, BaseViewHolder> {
    public PoliticsDepartAdapter() {
        super(R.layout.item_politics_depart);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoliticsDepartItem item) {
        // The two toggles report as child clicks, so whoever owns the adapter handles them, not
        // the row click.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getPushTime())
                .setText(R.id.tv_star, "赞 " + item.getPariseNum())
                .setText(R.id.tv_unstar, "踩 " + item.getStampNum())
                .setChecked(R.id.tv_star, item.getIsLike() == 1)
                .setChecked(R.id.tv_unstar, item.getIsUnlike() == 1)
                .addOnClickListener(R.id.tv_star)
                .addOnClickListener(R.id.tv_unstar);
    }
}
