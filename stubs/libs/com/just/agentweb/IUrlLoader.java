// Stand-in for AgentWeb's IUrlLoader (com.just.agentweb, not served): loads a URL in the AgentWeb's
// WebView with the headers given for it. Written from this project's callers only.
package com.just.agentweb;

public interface IUrlLoader {

    void loadUrl(String url);
}
