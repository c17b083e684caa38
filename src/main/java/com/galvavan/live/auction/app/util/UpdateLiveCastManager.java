package com.galvavan.live.auction.app.util;

import com.galvavan.live.auction.app.iface.IUpdateLiveCast;
import com.galvavan.live.auction.app.models.LiveCastInfoObject;

import java.util.ArrayList;

/**
 * Screens outside the tab stacks (popups, live room) register here to get each live cast update
 * that MainActivity receives.
 */
public class UpdateLiveCastManager {
    private ArrayList<IUpdateLiveCast> mListeners = new ArrayList<>();

    public void register(IUpdateLiveCast listener) {
        mListeners.add(listener);
    }

    public void unregister(IUpdateLiveCast listener) {
        mListeners.remove(listener);
    }

    /**
     * Hands the update to every registered screen, in the order they registered.
     */
    public void process(LiveCastInfoObject liveCastInfoObject) {
        for (IUpdateLiveCast listener : mListeners) {
            listener.updateLiveCast(liveCastInfoObject);
        }
    }
}
