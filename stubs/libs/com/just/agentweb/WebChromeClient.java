// Stand-in for AgentWeb's WebChromeClient (com.just.agentweb, not served): the platform client, which
// the app subclasses for progress and title. Written from this project's callers only.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
