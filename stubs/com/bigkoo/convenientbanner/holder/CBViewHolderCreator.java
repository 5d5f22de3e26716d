// Stand-in for ConvenientBanner 2.0.x (com.bigkoo.convenientbanner), which no registry serves.
package com.bigkoo.convenientbanner.holder;

/** Gives a new page Holder for each banner page. */
public interface CBViewHolderCreator<H> {
    H createHolder();
}
