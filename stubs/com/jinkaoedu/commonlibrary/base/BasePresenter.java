// Stand-in for the maker's common library (com.jinkaoedu.commonlibrary), which no registry serves.
package com.jinkaoedu.commonlibrary.base;

/**
 * The presenter side of an MVP contract.
 */
public interface BasePresenter {
    void start();
}
