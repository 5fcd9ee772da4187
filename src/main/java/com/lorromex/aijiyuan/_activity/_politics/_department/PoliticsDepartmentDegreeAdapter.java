/*
 * Labels a department with its satisfaction on a second line, for the degree list and the ranking
 * page.
 */
package com.lorromex.aijiyuan._activity._politics._department;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorromex.aijiyuan._activity._politics._select.PoliticsSelectItem;
import com.xsrm.news.neihuang.R;

public class PoliticsDepartmentDegreeAdapter extends BaseQuickAdapter<PoliticsSelectItem, BaseViewHolder> {
    public PoliticsDepartmentDegreeAdapter() {
        super(R.layout.item_politics_degree);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoliticsSelectItem item) {
        // The float prints in Java form, so 95.5 gives 95.5% and 88 gives 88.0%.
        helper.setText(R.id.tv_type, item.getName() + "\n满意度 " + item.getSatisfaction() + "%");
    }
}
