/*
 * Lists the second-level types of the selected group, each with a checked toggle. convert only
 * draws the state; toggle clicks go to the child click listener, where the fragment flips it and
 * copies it to its flat list.
 */
package com.lorromex.aijiyuan._activity._politics._department;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wangsu.muf.plugin.ModuleAnnotation;
import com.xsrm.news.neihuang.R;

@ModuleAnnotation("APP")
public class PoliticsSecondAdapter extends BaseQuickAdapter<PoliticsTypeGroup.PoliticsTypeItem, BaseViewHolder> {
    public PoliticsSecondAdapter() {
        super(R.layout.item_politics_second);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoliticsTypeGroup.PoliticsTypeItem item) {
        helper.addOnClickListener(R.id.iv_select);
        helper.setText(R.id.tv_type, item.getTypeName());
        helper.setChecked(R.id.iv_select,item.isChecked());
    }
}
