package com.oblanor.shanxiu.listener;

/**
 * Notified when the current index changes.
 */
public interface IndexChangeListener {
    /**
     * Receives the index from before the change first, then the new one.
     */
    void onIndexChanged(int oldIndex, int newIndex);
}
