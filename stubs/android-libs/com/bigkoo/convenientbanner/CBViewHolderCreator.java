/*
 * CBViewHolderCreator: part of a small replacement for the ConvenientBanner library
 * (com.bigkoo.convenientbanner), which no package registry serves, written for this app; only the members
 * the app calls. The banner asks it for a new holder for each page it builds.
 */
package com.bigkoo.convenientbanner;

public interface CBViewHolderCreator<H> {

    H createHolder();
}
