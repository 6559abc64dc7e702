/*
 * Single no-argument callback, onCommitClick, for a commit click.
 */
package com.lorrovex.bluetooth_recorder.view.versionCheck.callback;

public interface CommitClickListener {
    void onCommitClick();
}
