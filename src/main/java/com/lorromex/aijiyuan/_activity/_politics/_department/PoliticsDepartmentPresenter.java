/*
 * Loads each part of the department page through Api and hands the results to the attached view,
 * always later and on the main thread. The header loads pass no failure handler, so an error
 * leaves their part unchanged. The method references read view when a load starts, while the
 * lambdas read it when the answer arrives.
 */
package com.lorromex.aijiyuan._activity._politics._department;

import com.google.gson.reflect.TypeToken;
import com.lorromex.aijiyuan._activity._politics._select.PoliticsSelectItem;
import com.lorromex.aijiyuan._api.Api;
import com.lorromex.aijiyuan._fragment._convenient.ConvenientSection;
import com.wrq.library.base.BasePresenter;

import java.util.List;

public class PoliticsDepartmentPresenter extends BasePresenter<PoliticsDepartmentView> {

    public void loadDegreeList() {
        Api.get("politics/degree", new TypeToken<List<PoliticsSelectItem>>() {}.getType(),
                view::showDegreeList, null);
    }

    public void loadBanner() {
        Api.get("politics/banner", new TypeToken<List<PoliticsBannerItem>>() {}.getType(),
                view::showBanner, null);
    }

    public void loadConvenient() {
        Api.get("politics/convenient", ConvenientSection.class, view::showConvenientItems, null);
    }

    public void loadTypes() {
        Api.get("politics/types", new TypeToken<List<PoliticsTypeGroup>>() {}.getType(),
                view::showTypes, null);
    }

    /**
     * A null keyword or typeIds drops out of the query. Page 1 is a refresh: its failure goes to
     * onRefreshFailed, and an empty answer also calls onDataEmpty after showDepartments. Later
     * pages fail into onLoadFailed.
     */
    public void loadDepartments(int pageIndex, String otherId, int flag, int filterState, String keyword,
                                String typeIds) {
        Api.get("politics/list", new TypeToken<List<PoliticsDepartItem>>() {}.getType(),
                (List<PoliticsDepartItem> data) -> {
                    view.showDepartments(data);
                    if (pageIndex == 1 && data.isEmpty()) {
                        view.onDataEmpty();
                    }
                }, (code, msg) -> {
                    if (pageIndex == 1) {
                        view.onRefreshFailed(code, msg);
                    } else {
                        view.onLoadFailed(code, msg);
                    }
                }, "pageIndex", pageIndex, "otherId", otherId, "flag", flag, "filterState", filterState,
                "keyword", keyword, "typeIds", typeIds);
    }

    public void changeLikeState(int position, String id, int type, int state) {
        // The view flips the row from type and position alone; the answer's data is not read.
        Api.get("politics/like", Object.class, data -> view.updateLikeState(type, position), view::onLoadFailed,
                "id", id, "type", type, "state", state);
    }
}
