// Stand-in for the maker's common library (com.jinkaoedu.commonlibrary), which no registry serves.
package com.jinkaoedu.commonlibrary.base;

/**
 * The view side of an MVP contract. T is left unbounded, so contracts may also use it raw and
 * implementers may declare setPresenter(Object).
 */
public interface BaseView<T> {
    void setPresenter(T presenter);
}
