// Stand-in for AgentWeb's PreAgentWeb (com.just.agentweb, not served): the built AgentWeb before its
// first URL. Written from this project's callers only.
package com.just.agentweb;

public final class PreAgentWeb {

    private final AgentWeb agentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        return this;
    }

    /** Loads the URL (with its headers) and hands back the AgentWeb; an empty URL loads nothing. */
    public AgentWeb go(String url) {
        return agentWeb.go(url);
    }
}
