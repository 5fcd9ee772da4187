/*
 * Callbacks that PoliticsDepartmentFragment implements to get each kind of loaded data: degree
 * list, banner, department pages, convenient grid, type groups and the like change, plus failure
 * and empty-result notices.
 */
package com.lorromex.aijiyuan._activity._politics._department;

import com.lorromex.aijiyuan._activity._politics._select.PoliticsSelectItem;
import com.lorromex.aijiyuan._fragment._convenient.ConvenientSection;
import com.wangsu.muf.plugin.ModuleAnnotation;
import com.wrq.library.base.BaseView;

import java.util.List;

@ModuleAnnotation("APP")
interface PoliticsDepartmentView extends BaseView {
    void onLoadFailed(int code, String msg);

    void showDegreeList(List<PoliticsSelectItem> list);

    void showBanner(List<PoliticsBannerItem> bannerItems);

    void showDepartments(List<PoliticsDepartItem> list);

    void onRefreshFailed(int code, String msg);

    void onDataEmpty();

    void showConvenientItems(ConvenientSection item);

    /**
     * type and position are the values the fragment passed to changeLikeState.
     */
    void updateLikeState(int type, int position);

    void showTypes(List<PoliticsTypeGroup> types);
}
