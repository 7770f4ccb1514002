package com.just.agentweb;

/**
 * Stand-in for AgentWeb's back-key interceptor (see {@link AgentWeb}): true when it used the key.
 */
public interface EventInterceptor {
    boolean event();
}
