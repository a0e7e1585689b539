package com.sydara.tech.beans;

/**
 * What a web page asks to share (JS showShareDialog / showShareMenu). The app reads none of its
 * fields: sharing itself (WebViewFragment.shareContent) is empty.
 */
public class ShareInfo {
}
