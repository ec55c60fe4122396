// Stand-in for AgentWeb's web client settings (com.github.Justson:AgentWeb, not served): only the option the app names.
package com.just.agentweb;

public class DefaultWebClient {
    /** How links that would open another app are handled. */
    public enum OpenOtherPageWays { DERECT, ASK, DISALLOW }
}
