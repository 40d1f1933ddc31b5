package org.cocos2dx.javascript.ad;

/**
 * What each ad wrapper offers MImoManager: create its SDK object, load an ad, show the loaded ad.
 */
public interface MImoInterface {
    void createAdWorker();

    void loadAD();

    void showAD();
}
