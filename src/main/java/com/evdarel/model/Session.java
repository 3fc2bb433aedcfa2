/*
 * Holds a session id string, written only through its single setter.
 */
package com.evdarel.model;

public final class Session {
    private String sessionId;

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
