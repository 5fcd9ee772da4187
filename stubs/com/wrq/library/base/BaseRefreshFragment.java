// Stand-in for com.wrq.library, which no registry serves: a fragment with a presenter and paged,
// pull-to-refresh loading.
package com.wrq.library.base;

import android.os.Bundle;
import android.view.*;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.*;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wrq.library.widget.RefreshLayout;

import java.util.List;

public abstract class BaseRefreshFragment<T, P extends BasePresenter> extends Fragment implements BaseView {
    public static final int PAGE_SIZE = 10;

    protected P presenter;
    protected RefreshLayout refreshLayout;
    protected int pageIndex = 1;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void createPresenter();

    public abstract void initView(Bundle savedInstanceState);

    protected abstract void loadData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        createPresenter();
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initView(savedInstanceState);
        onInitData();
        refreshLayout.autoRefresh();
    }

    public void onInitData() {
    }

    public void initRefreshLayout(int id) {
        refreshLayout = getView().findViewById(id);
        refreshLayout.setOnRefreshListener(() -> {
            pageIndex = 1;
            loadData();
        });
    }

    public void showPageData(BaseQuickAdapter<T, ?> adapter, List<T> list) {
        if (pageIndex == 1) {
            adapter.setNewData(list);
            adapter.setOnLoadMoreListener(() -> {
                pageIndex++;
                loadData();
            });
        } else {
            adapter.addData(list);
        }
        refreshLayout.setRefreshing(false);
        if (list.size() < PAGE_SIZE) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
