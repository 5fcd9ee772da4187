// Stand-in for com.wrq.library, which no registry serves.
package com.wrq.library.base;

public class BasePresenter<V extends BaseView> {
    protected V view;

    public void attachView(V view) {
        this.view = view;
    }
}
