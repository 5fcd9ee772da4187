/*
 * Shows a paged, pull-to-refresh list of department entries. In mode 0 it adds a header with a
 * degree row, a banner, a grid of convenient links, answer tabs and a type-filter dialog. initView
 * reads flag, otherID and keyword from the arguments, registers on EventBus and sets up the list;
 * onInitData then adds the header and asks the presenter for the header data, and loadData asks
 * for each page with the current filters. The presenter answers through the PoliticsDepartmentView
 * methods, which fill the adapters. Filter choices live in filterState and typeIds, are saved to
 * KeyValueStorage and take effect through refreshLayout.autoRefresh.
 */
package com.lorromex.aijiyuan._activity._politics._department;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.lorromex.aijiyuan._activity._politics._department._detail.PoliticsDepartDetailActivity;
import com.lorromex.aijiyuan._activity._politics._department._rank.SatisfactionActivity;
import com.lorromex.aijiyuan._activity._politics._select.PoliticsSelectItem;
import com.lorromex.aijiyuan._activity._publish._text.PublishTextActivity;
import com.lorromex.aijiyuan._activity._search._input.SearchInputActivity;
import com.lorromex.aijiyuan._activity._subscribe._user.UserHomepageActivity;
import com.lorromex.aijiyuan._activity._web.WebActivity;
import com.lorromex.aijiyuan._fragment._convenient.ConvenientAdapter;
import com.lorromex.aijiyuan._fragment._convenient.ConvenientSection;
import com.wangsu.apm.agent.impl.instrumentation.cub.WsActionMonitor;
import com.wangsu.muf.plugin.ModuleAnnotation;
import com.wrq.library.base.BaseApplication;
import com.wrq.library.base.BaseRefreshFragment;
import com.wrq.library.helper.RecycleViewDivider;
import com.wrq.library.helper.ScreenHelper;
import com.wrq.library.storage.KeyValueStorage;
import com.wrq.library.widget.WBanner;
import com.xsrm.news.neihuang.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ModuleAnnotation("APP")
public class PoliticsDepartmentFragment extends BaseRefreshFragment<PoliticsDepartItem, PoliticsDepartmentPresenter>
        implements BaseQuickAdapter.OnItemClickListener, PoliticsDepartmentView,
        BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    @BindView(R.id.rv_department)
    RecyclerView rvDepartment;

    WBanner<PoliticsBannerItem> banner;
    PoliticsDepartmentDegreeAdapter degreeAdapter;
    ConvenientAdapter.ConvenientChildAdapter convenientAdapter;
    PoliticsDepartAdapter departAdapter;

    CheckedTextView filtrateView, answerView;
    CheckedTextView noAnswerView;

    /**
     * Mode from the arguments: 0 shows the header and filters and newSearchInstance sets 4;
     * newInstanceWithOtherId takes the caller's value, and every mode is passed on to
     * loadDepartments.
     */
    private int flag = 0;
    /**
     * Column count of the convenient grid; showConvenientItems pads the item list up to a multiple
     * of it.
     */
    private int spanCount = 3;
    private String keyword;             // 搜索关键词
    private int filterState = 0;        // 回答筛选 1:未回答 2:已回答
    /**
     * Filled by the tv_confirm branch as comma-separated ids with a trailing comma, such as
     * "3,7,"; an empty string means no type filter and leaves the filtrate tab unchecked.
     */
    private String typeIds = "";        // 筛选内容类型

    /**
     * Stays null until showTypes builds it, so a tv_type_filter click does nothing before the
     * types arrive.
     */
    AlertDialog confirmDialog;

    /**
     * Default mode, flag 0, with header, banner and filters.
     */
    public static Fragment newInstance() {
        Fragment fragment = new PoliticsDepartmentFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("flag", 0);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Search mode, flag 4, listing entries for keyword; flag is put after setArguments and still
     * reaches initView, because the fragment keeps this same Bundle object.
     */
    public static Fragment newSearchInstance(String keyword) {
        Fragment fragment = new PoliticsDepartmentFragment();

        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        fragment.setArguments(bundle);

        bundle.putInt("flag", 4);
        return fragment;
    }

    /**
     * Sent with every page request; null for the two factory methods that don't put otherID.
     */
    private String otherId;

    /**
     * Mode chosen by the caller with an id; only flag 0 gets the header.
     */
    public static Fragment newInstanceWithOtherId(String otherId, int flag) {
        Fragment fragment = new PoliticsDepartmentFragment();

        Bundle bundle = new Bundle();
        bundle.putString("otherID", otherId);
        bundle.putInt("flag", flag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void createPresenter() {
        presenter = new PoliticsDepartmentPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_department;
    }

    /**
     * loadData uses degreeAdapter, banner and convenientAdapter in mode 0, and only
     * createHeaderView, called here in that mode, creates them.
     */
    @Override
    public void onInitData() {
        super.onInitData();
        if (flag == 0) {
            departAdapter.addHeaderView(createHeaderView());
            presenter.loadDegreeList();
            presenter.loadBanner();
            presenter.loadConvenient();
            presenter.loadTypes();
        }
    }

    @Override
    public void onLoadFailed(int code, String msg) {
        showToast(msg);
    }

    @Override
    protected void loadData() {
        // On page 1 in mode 0, reloads only the header parts that are still empty, so a
        // pull-to-refresh tries failed header loads again without fetching loaded ones twice.
        if (pageIndex == 1 && flag == 0) {
            if (degreeAdapter.getItemCount() == 0) {
                presenter.loadDegreeList();
            }
            if (banner.getData().size() == 0) {
                presenter.loadBanner();
            }
            if (convenientAdapter.getItemCount() == 0) {
                presenter.loadConvenient();
            }
        }
        // Every page request carries the current filterState, keyword and typeIds, so the refresh
        // that follows a filter change uses the new values.
        presenter.loadDepartments(pageIndex, otherId, flag,filterState,keyword,typeIds);
    }

    @Override
    public void showDegreeList(List<PoliticsSelectItem> datas) {
        degreeAdapter.setNewData(datas);
    }

    @Override
    public void showBanner(List<PoliticsBannerItem> bannerItems) {
        // An empty list leaves the banner as it was.
        if (bannerItems.size() == 0) {
            return;
        }
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        // Height is one sixth of the screen width, to match the 1/6 ratio set next; a 1080 px wide
        // screen gives a 180 px banner.
        params.height = ScreenHelper.getScreenWidth() / 6;
        banner.setLayoutParams(params);
        banner.setRatio(1.0 / 6);
        banner.setData(bannerItems);
        banner.setScrollDelay(6);
        banner.setItemClickListener(new WBanner.OnItemClickListener<PoliticsBannerItem>() {
            @Override
            public void onItemClick(List<PoliticsBannerItem> data, int i) {
                PoliticsBannerItem item = data.get(i);
                WebActivity.start(getContext(), item.getHrefUrl());
            }
        });
        banner.start();
    }

    @Override
    public void showDepartments(List<PoliticsDepartItem> list) {
        showPageData(departAdapter, list);
        // The filter tabs exist only in mode 0, so they are updated only then.
        if (flag == 0) {
            updateFilterViews();
        }
    }

    @Override
    public void onRefreshFailed(int code, String msg) {
        showToast(msg);
    }

    @Override
    public void onDataEmpty() {

    }

    /**
     * Called back with the type and position given to changeLikeState; type 1 toggles the like and
     * any other value toggles the stamp. A count moves with its flag: isLike 0 with pariseNum 5
     * becomes isLike 1 with pariseNum 6.
     */
    @Override
    public void updateLikeState(int type, int position) {
        PoliticsDepartItem item = departAdapter.getItem(position);
        if (type == 1) {    // 点赞
            item.setPariseNum(item.getIsLike() == 0 ? item.getPariseNum() + 1 : item.getPariseNum() - 1);
            item.setIsLike(item.getIsLike() == 0 ? 1 : 0);
        } else {    // 点踩
            item.setStampNum(item.getIsUnlike() == 0 ? item.getStampNum() + 1 : item.getStampNum() - 1);
            item.setIsUnlike(item.getIsUnlike() == 0 ? 1 : 0);
        }
        // position indexes the data, while adapter rows include the header, so the header count is
        // added; with one header, item 2 is row 3.
        departAdapter.notifyItemChanged(position + departAdapter.getHeaderLayoutCount());
    }

    @Override
    public void onClick(View v) {
        // The enter and exit calls bracket the whole handler, so each branch ends in break rather
        // than return to reach onClickEventExit.
        WsActionMonitor.onClickEventEnter(this,
                "com.lorromex.aijiyuan._activity._politics._department.PoliticsDepartmentFragment", v);
        switch (v.getId()) {
            // Answered tab: saves the type ids and the state to KeyValueStorage, then autoRefresh
            // reloads the list with them.
            case R.id.tv_answer:
                filterState = 2;
                //筛选条件都存入轻存储
                KeyValueStorage.put("politicsTypeId", typeIds);
                KeyValueStorage.put("politicsType",String.valueOf(filterState));

                refreshLayout.autoRefresh();
                break;
            // Same as the answered tab, with filterState 1 for unanswered.
            case R.id.tv_no_answer:
                filterState = 1;
                //筛选条件都存入轻存储
                KeyValueStorage.put("politicsTypeId", typeIds);
                KeyValueStorage.put("politicsType",String.valueOf(filterState));

                refreshLayout.autoRefresh();
                break;
            case R.id.tv_rank:
                SatisfactionActivity.start(getActivity());
                break;
            case R.id.tv_filtrate:
                SearchInputActivity.start(getContext(), 1);
                break;
            case R.id.tv_type_filter:
                if (confirmDialog != null) {
                    confirmDialog.show();
                }
                break;
            // Unchecks every type in secondTypes and redraws the shown list, but saves nothing and
            // does not refresh, so the emptied typeIds takes effect at the next confirm or
            // refresh.
            case R.id.tv_reset:
                for(int i=0;i<secondTypes.size();i++){
                    if(secondTypes.get(i).isChecked()){
                        secondTypes.get(i).setChecked(false);
                    }
                }
                secondAdapter.notifyDataSetChanged();

                typeIds = "";

                break;
            case R.id.tv_confirm:
                // Only reached from the dialog's own button, so confirmDialog exists here.
                confirmDialog.cancel();
                typeIds = "";
                StringBuffer buffer=new StringBuffer();
                // secondTypes holds the items of every group, so checks made under groups no
                // longer shown are collected too; checked ids 3 and 7 give "3,7,".
                for(PoliticsTypeGroup.PoliticsTypeItem item:secondTypes){
                    if(item.isChecked()){
                        buffer.append(item.getTypeId()+",");
                    }
                }
                typeIds = buffer.toString();

                //筛选条件都存入轻存储
                KeyValueStorage.put("politicsTypeId", typeIds);
                KeyValueStorage.put("politicsType",String.valueOf(filterState));

                refreshLayout.autoRefresh();
                break;
            default:
                break;
        }
        WsActionMonitor.onClickEventExit(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in initView, so a destroyed view gets no RefreshListView
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // EventBus throws when a subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle bundle = getArguments();
        // Every factory method sets a Bundle, so getArguments is not null here.
        otherId = bundle.getString("otherID");
        flag = bundle.getInt("flag");
        keyword = bundle.getString("keyword");

        //初始化默认已回答
        filterState = 2;

        initRefreshLayout(R.id.refreshLayout);
        initDepartAdapter();
    }

    /**
     * One listener serves four adapters, told apart by type: list rows open detail, degree items
     * open a user's homepage after a login check, convenient items open a web page, and
     * first-level types switch the second list.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof PoliticsDepartAdapter) {
            PoliticsDepartItem item = departAdapter.getItem(position);
            PoliticsDepartDetailActivity.start(getActivity(), item.getProliticsId());
        } else if (adapter instanceof PoliticsDepartmentDegreeAdapter) {
            // An empty token means not logged in, so the login page opens instead.
            if (BaseApplication.getInstance().getToken().length() == 0) {
                LoginActivity.start(getContext());
                return;
            }
            UserHomepageActivity.start(getContext(), degreeAdapter.getItem(position).getPersonId(), 1);
        } else if (adapter instanceof ConvenientAdapter) {
            if (position == 0 && spanCount == 4) {
                if (BaseApplication.getInstance().getToken().length() == 0) {
                    LoginActivity.start(getContext());
                    return;
                }
                PublishTextActivity.start(getActivity(),2);
                return;
            }

            // Only type 1 items are cast and opened; the type 2 fillers added by
            // showConvenientItems do nothing on tap.
            if (convenientAdapter.getItem(position).getItemType() == 1) {
                ConvenientSection.ConvenientGroup.ConvenientItem item =
                        ((ConvenientSection.ConvenientGroup.ConvenientItem) adapter.getItem(position));
                WebActivity.startWithTitle(getContext(), item.getUrl(), item.getTitle());
            }
        }else if(adapter instanceof PoliticsFirstAdapter){
            // Stores the group and redraws every row so the old highlight goes away. Then it shows
            // that group's items, which are the same objects as in secondTypes, so their checked
            // state carries over.
            firstAdapter.setSelectedPosition(position);
            firstAdapter.notifyDataSetChanged();

            secondAdapter.setNewData(firstTypes.get(position).getSubList());
        }
    }

    PoliticsFirstAdapter firstAdapter;

    PoliticsSecondAdapter secondAdapter;

    /**
     * Serves both the department list and the dialog's second list, both behind the login check.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (BaseApplication.getInstance().getToken().length() == 0) {
            LoginActivity.start(getContext());
            return;
        }
        PoliticsDepartItem item = departAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.tv_star:
                // A like is sent only while no stamp is set and the reverse for a stamp, so an
                // entry never holds both.
                if (item.getIsUnlike() == 0) {
                    presenter.changeLikeState(position, item.getProliticsId(), 1, 1);
                } else {
                    showToast("已选择~");
                }
                break;
            case R.id.tv_unstar:
                if (item.getIsLike() == 0) {
                    presenter.changeLikeState(position, item.getProliticsId(), 2, 1);
                } else {
                    showToast("已选择~");
                }
                break;
            case R.id.iv_select:
                //重新赋值，刷新
                secondAdapter.getItem(position).setChecked(!secondAdapter.getItem(position).isChecked());
                secondAdapter.notifyItemChanged(position);

                //记得把里面主列表中的对象也重新赋值
                secondTypes.get(secondAdapter.getItem(position).getNum()).setChecked(
                        secondAdapter.getItem(position).isChecked());
            default:
                break;
        }
    }

    /**
     * Gets every posted object on the main thread; only the string RefreshListView starts a
     * refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(Object event) {
        if (event.equals("RefreshListView")) {
            refreshLayout.autoRefresh();
        }
    }

    private void initDepartAdapter() {
        departAdapter = new PoliticsDepartAdapter();
        departAdapter.setOnItemClickListener(this);
        departAdapter.setOnItemChildClickListener(this);
        departAdapter.bindToRecyclerView(rvDepartment);
    }

    /**
     * Inflated with no parent and added as the list header by onInitData. It creates
     * degreeAdapter, banner and convenientAdapter and wires the tabs, the rank link and the
     * type-filter link to onClick.
     */
    private View createHeaderView() {
        View headerView = LayoutInflater.from(getContext())
                .inflate(R.layout.item_politics_department_header, null, false);

        RecyclerView rvDegree = headerView.findViewById(R.id.rv_degree);
        banner = headerView.findViewById(R.id.banner);
        rvDegree.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvDegree.setAdapter(degreeAdapter = new PoliticsDepartmentDegreeAdapter());
        degreeAdapter.setOnItemClickListener(this);
        RecyclerView rvConvenient = headerView.findViewById(R.id.rv_convenient);
        rvConvenient.setVisibility(View.VISIBLE);
        convenientAdapter = new ConvenientAdapter.ConvenientChildAdapter(getContext(), 0);
        rvConvenient.setLayoutManager(new GridLayoutManager(rvConvenient.getContext(), spanCount));
        // Dividers in both directions draw the lines between grid cells.
        rvConvenient.addItemDecoration(new RecycleViewDivider(rvConvenient.getContext(),
                LinearLayoutManager.HORIZONTAL, R.color.gray_e2));
        rvConvenient.addItemDecoration(new RecycleViewDivider(rvConvenient.getContext(),
                LinearLayoutManager.VERTICAL, R.color.gray_e2));
        rvConvenient.setAdapter(convenientAdapter);
        convenientAdapter.setOnItemClickListener(this);

        LinearLayout llTab = headerView.findViewById(R.id.ll_type);
        llTab.setVisibility(View.VISIBLE);
        filtrateView = headerView.findViewById(R.id.tv_filtrate);
        answerView = headerView.findViewById(R.id.tv_answer);
        noAnswerView = headerView.findViewById(R.id.tv_no_answer);

        filtrateView.setOnClickListener(this);
        answerView.setOnClickListener(this);
        noAnswerView.setOnClickListener(this);

        headerView.findViewById(R.id.tv_rank).setOnClickListener(this);
        headerView.findViewById(R.id.tv_type_filter).setOnClickListener(this);

        return headerView;
    }

    private void updateFilterViews() {
        //修改选中状态
        if(filterState == 2){
            answerView.setChecked(true);
            noAnswerView.setChecked(false);
        }else if(filterState == 1){
            answerView.setChecked(false);
            noAnswerView.setChecked(true);
        }

        if(typeIds.equals("")){
            filtrateView.setChecked(false);
        }else{
            filtrateView.setChecked(true);
        }
    }

    @Override
    public void showConvenientItems(ConvenientSection item) {
        // With no groups the grid keeps its previous items.
        if (item.getGroup().size() == 0) {
            return;
        }
        List list = new ArrayList<>();
        list.addAll(item.getGroup().get(0).getList());
        // Pads the first group's items with type 2 fillers to fill the last grid row: with
        // spanCount 3, 7 items leave remainder 1 and get 2 fillers for 9 cells, while 6 items get
        // none.
        int remainer = list.size() % spanCount;
        for (int i = 0; i < spanCount - remainer; i++) {
            if (remainer == 0) {
                break;
            }
            list.add(new MultiItemEntity() {
                @Override
                public int getItemType() {
                    return 2;
                }
            });
        }
        convenientAdapter.setNewData(list);
    }

    //初始化筛选弹窗
    List<PoliticsTypeGroup> firstTypes=new ArrayList<>();
    List<PoliticsTypeGroup.PoliticsTypeItem> secondTypes=new ArrayList<>();

    @Override
    public void showTypes(List<PoliticsTypeGroup> types) {
        firstTypes = types;
        // Flattens every group's sub items into secondTypes and numbers each with its index there;
        // with groups of 2 and 3 items, the second group's items get 2, 3 and 4.
        for (PoliticsTypeGroup group : types) {
            for (PoliticsTypeGroup.PoliticsTypeItem item : group.getSubList()) {
                item.setNum(secondTypes.size());
                secondTypes.add(item);
            }
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_politics_type, null, false);
        firstAdapter = new PoliticsFirstAdapter();
        firstAdapter.setOnItemClickListener(this);
        firstAdapter.bindToRecyclerView(view.findViewById(R.id.rv_first));
        firstAdapter.setNewData(firstTypes);
        secondAdapter = new PoliticsSecondAdapter();
        secondAdapter.setOnItemChildClickListener(this);
        secondAdapter.bindToRecyclerView(view.findViewById(R.id.rv_second));
        // Starts by showing the first group, matching PoliticsFirstAdapter's default selected
        // position 0; get(0) throws on an empty types list.
        secondAdapter.setNewData(firstTypes.get(0).getSubList());
        view.findViewById(R.id.tv_reset).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        // The dialog is built only here; the tv_type_filter click shows it.
        confirmDialog = new AlertDialog.Builder(getContext()).setView(view).create();
    }
}
