// Stand-in for AgentWeb's WebViewClient (com.just.agentweb, not served): the platform client, which
// the app subclasses for the links it opens outside. Written from this project's callers only.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
