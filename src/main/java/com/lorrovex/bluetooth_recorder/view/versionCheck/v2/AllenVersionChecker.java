package com.lorrovex.bluetooth_recorder.view.versionCheck.v2;

import com.lorrovex.bluetooth_recorder.view.versionCheck.v2.builder.RequestVersionBuilder;

/**
 * Entry point of the version checker: requestVersion() starts the description of one check.
 */
public class AllenVersionChecker {

    /**
     * The single instance holds no state.
     */
    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    private AllenVersionChecker() {
    }

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    /**
     * Every call starts a fresh builder, so separate checks share no settings.
     */
    public RequestVersionBuilder requestVersion() {
        return new RequestVersionBuilder();
    }
}
