/*
 * Lists the first-level type groups in the filter dialog, giving the row at selectedPosition a
 * white background and the others white_f5. setSelectedPosition only stores the index, so the
 * caller must redraw, as the fragment does with notifyDataSetChanged.
 */
package com.lorromex.aijiyuan._activity._politics._department;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wangsu.muf.plugin.ModuleAnnotation;
import com.xsrm.news.neihuang.R;

@ModuleAnnotation("APP")
public class PoliticsFirstAdapter extends BaseQuickAdapter<PoliticsTypeGroup, BaseViewHolder> {
    public PoliticsFirstAdapter() {
        super(R.layout.item_focus_type);
    }

    /**
     * Starts at 0 to match the first group the fragment shows.
     */
    private int selectedPosition = 0;

    @Override
    protected void convert(BaseViewHolder helper, PoliticsTypeGroup item) {
        helper.setText(R.id.tv_type, item.getTypeName());

        helper.setBackgroundColor(R.id.tv_type,helper.getView(R.id.tv_type).getContext().getResources()
                .getColor(selectedPosition == helper.getLayoutPosition()?R.color.white:R.color.white_f5));
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
