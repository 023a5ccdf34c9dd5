package com.evvemex.yoga.widget;

/**
 * An EventBus message between screens: a code saying what happened and, for some codes, a value.
 */
public class MessageEvent {

    private final int code;
    /**
     * Stays 0 when built with the code-only constructor. Receivers read it only for codes that
     * carry a value.
     */
    private int value;

    public MessageEvent(int code) {
        this.code = code;
    }

    public MessageEvent(int code, int value) {
        this.code = code;
        this.value = value;
    }

    public int getCode() {
        return code;
    }

    public int getValue() {
        return value;
    }
}
